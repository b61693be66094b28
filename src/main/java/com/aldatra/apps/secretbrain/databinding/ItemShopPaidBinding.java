/*
 * Holds the price button, picture and title of a paid shop entry, passed in by a subclass, plus
 * fields for its click listener and PaidHints item.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.shop.ShopBaseItem;
import com.aldatra.apps.secretbrain.ui.shop.ShopItemClickListeners;

/**
 * Base for a paid shop entry: its title, picture and price button.
 */
public abstract class ItemShopPaidBinding extends ViewDataBinding {
    public final Button priceView;
    public final ImageView imageView;
    public final TextView titleView;
    /**
     * Set and read by subclasses; nothing in this class uses them.
     */
    public ShopItemClickListeners shopItemClickListeners;
    public ShopBaseItem.PaidHints mPaidHints;

    public ItemShopPaidBinding(View root, Button priceView, ImageView imageView, TextView titleView, Object bindingComponent) {
        // 0 local fields: this base watches no observable values.
        super(bindingComponent, root, 0);
        this.priceView = priceView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
