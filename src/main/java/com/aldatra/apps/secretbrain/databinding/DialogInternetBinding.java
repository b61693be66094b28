/*
 * Abstract data-binding holder for the internet dialog layout. It keeps the primary and secondary
 * buttons and a view model reference, and its subclass wires clicks on those buttons to that view
 * model.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.internet.InternetSettingsViewModel;

public abstract class DialogInternetBinding extends ViewDataBinding {

    public DialogInternetBinding(Object _bindingComponent, View _root, Button button, Button button1) {
        super(_bindingComponent, _root, 0);
        primaryButton = button;
        secondaryButton = button1;
    }

    public static final int DEFAULT_ID = 0;

    public final Button primaryButton;
    public final Button secondaryButton;
    public InternetSettingsViewModel viewModel;


    /**
     * Binds an already inflated view of the internet dialog layout with no binding component and
     * casts the result to this type.
     */
    public static DialogInternetBinding bind(View view) {
        return (DialogInternetBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_internet);
    }
}
