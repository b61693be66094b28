/*
 * Declares the typed binding for the final special-level promo dialog: two buttons and a view
 * model field that the generated subclass fills. bind attaches it to a view already inflated from
 * that layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.finalpromo.MergeDragonsFinalPromoLevelDialogViewModel;

public abstract class DialogMergeDragonsSpecialLevelFinalPromoBinding extends ViewDataBinding {

    public static final int bindingFlags;

    static {
        bindingFlags = 0;
    }

    public MergeDragonsFinalPromoLevelDialogViewModel viewModel;
    public final Button firstButton;
    public final Button secondButton;
    public DialogMergeDragonsSpecialLevelFinalPromoBinding(Object obj, View view, Button button, Button button2) {
        // Zero observable local fields, so subclasses get no field change callbacks and rebind
        // only when their flags are set directly.
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
    }

    public static DialogMergeDragonsSpecialLevelFinalPromoBinding bind(View view) {
        return (DialogMergeDragonsSpecialLevelFinalPromoBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_special_level_final_promo);
    }
}
