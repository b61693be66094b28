/*
 * Declares the typed binding for the new-game dialog: the two buttons and a view model field that
 * the generated subclass fills. bind attaches it to a view already inflated from that layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsNewGameViewModel;

public abstract class DialogMergeDragonsNewGameBinding extends ViewDataBinding {

    public static final int bindingFlags;

    static {
        bindingFlags = 0;
    }

    public MergeDragonsNewGameViewModel viewModel;
    public final Button firstButton;
    public final Button secondButton;
    public DialogMergeDragonsNewGameBinding(Object obj, View view, Button button, Button button2) {
        // Zero observable local fields, so no field change callbacks ever arrive.
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
    }

    public static DialogMergeDragonsNewGameBinding bind(View view) {
        return (DialogMergeDragonsNewGameBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_new_game);
    }
}
