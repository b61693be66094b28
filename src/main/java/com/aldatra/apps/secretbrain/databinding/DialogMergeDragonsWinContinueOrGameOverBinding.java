/*
 * Declares the typed binding for the win dialog that offers to continue or finish: two buttons and
 * a view model field that the generated subclass fills. bind attaches it to a view already
 * inflated from that layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsWinContinueOrFinishGameViewModel;

public abstract class DialogMergeDragonsWinContinueOrGameOverBinding extends ViewDataBinding {

    public static final int bindingFlags;

    static {
        bindingFlags = 0;
    }

    public MergeDragonsWinContinueOrFinishGameViewModel viewModel;
    public final Button firstButton;
    public final Button secondButton;
    public DialogMergeDragonsWinContinueOrGameOverBinding(Object obj, View view, Button button, Button button2) {
        // Zero observable local fields, so changes reach the views only through dirty flags that
        // subclasses set.
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
    }

    public static DialogMergeDragonsWinContinueOrGameOverBinding bind(View view) {
        return (DialogMergeDragonsWinContinueOrGameOverBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_win_continue_or_game_over);
    }
}
