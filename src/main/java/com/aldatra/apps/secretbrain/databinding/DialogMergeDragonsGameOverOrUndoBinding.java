/*
 * Abstract data-binding holder for the undo-or-finish dialog layout. It keeps the finish-game and
 * undo buttons and the view model that their click handlers use.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsUndoFinishGameViewModel;

public abstract class DialogMergeDragonsGameOverOrUndoBinding extends ViewDataBinding {

    /**
     * button becomes finishGameButton and button1 becomes undoButton; the subclass passes slot 2,
     * then slot 1.
     */
    public DialogMergeDragonsGameOverOrUndoBinding(Object _bindingComponent, View _root, Button button, Button button1){
        super(_bindingComponent, _root, 0);
        finishGameButton = button;
        undoButton = button1;
    }

    public static final int DEFAULT_ID = 0;

    public final Button finishGameButton;
    public final Button undoButton;
    public MergeDragonsUndoFinishGameViewModel viewModel;


    /**
     * Binds an inflated view of this layout with no binding component and casts it to this type.
     */
    public static DialogMergeDragonsGameOverOrUndoBinding bind(View view) {
        return (DialogMergeDragonsGameOverOrUndoBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_game_over_or_undo);
    }
}
