package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsNewGameViewModel;

/**
 * Holds the two buttons of the new-game dialog. viewModel stays null until the subclass receives
 * variable id 4.
 */
public abstract class DialogMergeDragonsNewGameBinding extends ViewDataBinding {

    public static final int bindingFlags;

    static {
        bindingFlags = 0;
    }

    public MergeDragonsNewGameViewModel viewModel;
    public final Button firstButton;
    public final Button secondButton;
    public DialogMergeDragonsNewGameBinding(Object obj, View view, Button button, Button button2) {
        super(0, view, obj);
        this.firstButton = button;
        this.secondButton = button2;
    }
}
