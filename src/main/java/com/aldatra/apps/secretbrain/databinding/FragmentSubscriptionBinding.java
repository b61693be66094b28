/*
 * Declares the typed handles for the subscription screen: a logo image, an action button, title,
 * subtitle and price texts, and the mViewModel variable. FragmentSubscriptionBindingImpl assigns
 * these from the inflated layout and writes the view model's strings into them, while bind() turns
 * an already inflated view of that layout into this type.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.subscriptions.SubscriptionViewModel;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button actionButton;

    public final ImageView logoView;

    public final TextView priceView;

    public final TextView subtitleView;

    public final TextView titleView;

    public SubscriptionViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSubscriptionBinding(Object _bindingComponent, View _root, ImageView logoView,
                                          Button actionButton, TextView titleView, TextView subtitleView, TextView priceView) {
        // The 4 is the number of observable slots, matching the four LiveData slots 0 to 3 that
        // the subclass registers and watches.
        super(_bindingComponent, _root, 4);
        this.logoView = logoView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public static FragmentSubscriptionBinding bind(View view) {
        return (FragmentSubscriptionBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_subscription);
    }
}
