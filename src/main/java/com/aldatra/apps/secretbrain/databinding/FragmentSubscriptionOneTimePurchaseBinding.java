/*
 * Declares the typed handles for the one-time purchase screen: a logo image, an action button,
 * title, subtitle and price texts, and the mViewModel variable.
 * FragmentSubscriptionOneTimePurchaseBindingImpl fills them from the inflated layout, and bind()
 * casts the binding created for an already inflated view of that layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.subscriptions.iap.SubscriptionInAppViewModel;

public abstract class FragmentSubscriptionOneTimePurchaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button actionButton;

    public final ImageView logoView;

    public final TextView priceView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Assigned through setVariable() with variable id 4 in the Impl.
     */
    public SubscriptionInAppViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSubscriptionOneTimePurchaseBinding(Object _bindingComponent, View _root, ImageView logoView,
            Button actionButton, TextView titleView, TextView subtitleView, TextView priceView) {
        // 3 observable slots, one for each LiveData the subclass watches: title, label description
        // and price.
        super(_bindingComponent, _root, 3);
        this.logoView = logoView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public static FragmentSubscriptionOneTimePurchaseBinding bind(View view) {
        // No binding component is passed, only the view and this screen's layout id.
        return (FragmentSubscriptionOneTimePurchaseBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_subscription_one_time_purchase);
    }
}
