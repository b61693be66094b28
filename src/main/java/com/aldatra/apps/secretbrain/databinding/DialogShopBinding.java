/*
 * Declares the shop dialog's binding, which holds a title view, three buttons and a
 * ShopDialogViewModel. bind casts whatever ViewDataBinding.bind returns for the dialog_shop
 * layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.shop.ShopDialogViewModel;

public abstract class DialogShopBinding extends ViewDataBinding {

    public static final int bindingId;

    public ShopDialogViewModel viewModel;

    public final Button firstButton;

    public final TextView titleView;

    public final Button secondButton;

    public final Button thirdButton;

    static {
        bindingId = 0;
    }

    public DialogShopBinding(Object component, View view, Button firstButton, TextView titleView, Button secondButton, Button thirdButton) {
        // The last argument reserves one local observable field slot for a subclass to register.
        super(component, view, 1);
        this.firstButton = firstButton;
        this.titleView = titleView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public static DialogShopBinding bind(View view) {
        // A null component means the default DataBindingComponent is used.
        return (DialogShopBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_shop);
    }
}
