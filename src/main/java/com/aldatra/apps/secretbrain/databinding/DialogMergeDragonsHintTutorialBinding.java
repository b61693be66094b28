/*
 * Abstract data-binding holder for the hint tutorial dialog layout. It keeps one OK button and a
 * reference of the same view model type as the plain hint dialog.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsHintViewModel;

public abstract class DialogMergeDragonsHintTutorialBinding extends ViewDataBinding {

    /**
     * Passes zero observed fields to the base class; button becomes okButton.
     */
    public DialogMergeDragonsHintTutorialBinding(Object _bindingComponent, View _root, Button button){
        super(_bindingComponent, _root, 0);
        okButton = button;
    }

    public static final int DEFAULT_ID = 0;

    public final Button okButton;

    public MergeDragonsHintViewModel viewModel;


    /**
     * Binds an inflated hint tutorial view with no binding component and casts it to this type.
     */
    public static DialogMergeDragonsHintTutorialBinding bind(View view) {
        return (DialogMergeDragonsHintTutorialBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_hint_tutorial);
    }
}
