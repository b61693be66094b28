/*
 * Concrete binding for the undo-or-finish dialog. The constructor maps five view slots, creates
 * listeners with source id 2 for finish game and 1 for undo, and requests a full rebind.
 * executeBindings clears the lock-guarded dirty flags and attaches both listeners when bit 0x2 is
 * set. Each click sets one view-model event, and neither handler calls dismiss.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsGameOverOrUndoBindingImpl extends DialogMergeDragonsGameOverOrUndoBinding implements ClickListener.OnClickHandler {

    public final ClickListener finishGameClickListener;
    public final ClickListener undoClickListener;

    /**
     * Slots 3 and 4 are filled from these ids; no field keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The value -1L is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 4);

    }

    public DialogMergeDragonsGameOverOrUndoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the undo button, 2 the finish-game button, and 3 and
        // 4 the views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogMergeDragonsGameOverOrUndoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to finishGameButton and slot 1 to undoButton, matching the base
        // constructor's order.
        super(bindingComponent, root,
                ((Button) bindings[2]),
                ((Button) bindings[1]));

        this.finishGameButton.setTag(null);
        this.undoButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);

        // Source id 2 is finish game and 1 is undo; the switch in _internalCallbackOnClick uses
        // the same numbers.
        finishGameClickListener = new ClickListener(this, 2);

        undoClickListener = new ClickListener(this, 1);

        // Requests the first rebind once both listeners exist.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4. It stores the view model, sets bit 0x1, notifies id 4 and
     * requests a rebind; any other id returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsUndoFinishGameViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock. Example: right after construction the flags
        // are 0x2, and 0x2 & 0x2 is 2, so both listeners are set. A later setVariable alone leaves
        // 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they are.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.finishGameButton.setOnClickListener(finishGameClickListener);
            this.undoButton.setOnClickListener(undoClickListener);
        }
    }

    /**
     * Assigns 0x2, dropping any pending 0x1, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields were registered, so false is always returned.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Source 1 (undo) sets the watch-ads-to-undo event and source 2 (finish) sets the game-over
     * event, both with null as the value. Without a view model, or for any other source id, a
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsUndoFinishGameViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getWatchAdsToUndoEvent().setValue(null);
                }
                break;
            }
            case 2: {
                com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsUndoFinishGameViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getGameOverEvent().setValue(null);
                }
                break;
            }
        }
    }
}
