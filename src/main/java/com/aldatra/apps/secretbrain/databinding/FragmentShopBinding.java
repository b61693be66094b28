/*
 * Declares the shop screen's binding, which holds a close icon, the item RecyclerView and a
 * ShopViewModel. bind casts the result of ViewDataBinding.bind for the fragment_shop layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.apps.secretbrain.ui.shop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {

    public static final int bindingId;

    public ShopViewModel viewModel;

    public final ImageView closeIcon;

    public final RecyclerView itemList;

    static {
        bindingId = 0;
    }

    public FragmentShopBinding(Object component, View view, ImageView closeIcon, RecyclerView itemList) {
        // Reserves one local observable field slot for the implementing subclass.
        super(component, view, 1);
        this.closeIcon = closeIcon;
        this.itemList = itemList;
    }

    public static FragmentShopBinding bind(View view) {
        // A null component falls back to the default DataBindingComponent.
        return (FragmentShopBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_shop);
    }
}
