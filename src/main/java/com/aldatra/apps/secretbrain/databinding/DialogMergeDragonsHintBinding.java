/*
 * Abstract data-binding holder for the hint dialog layout, with one OK button and the view model
 * that its click handler dismisses.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsHintViewModel;

public abstract class DialogMergeDragonsHintBinding extends ViewDataBinding {

    /**
     * Unlike the other bindings here, this constructor takes the root first and the binding
     * component last, so callers must pass arguments in that order.
     */
    public DialogMergeDragonsHintBinding(View _root, Button button, Object _bindingComponent){
        super(_bindingComponent, _root, 0);
        okButton = button;
    }

    public static final int DEFAULT_ID = 0;

    public final Button okButton;
    public MergeDragonsHintViewModel viewModel;


    /**
     * Binds an inflated hint dialog view with no binding component and casts it to this type.
     */
    public static DialogMergeDragonsHintBinding bind(View view) {
        return (DialogMergeDragonsHintBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_hint);
    }
}
