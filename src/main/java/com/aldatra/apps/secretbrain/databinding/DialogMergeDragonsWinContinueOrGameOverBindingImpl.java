/*
 * Wires the win dialog's two buttons to its view model's continue and finish events. The
 * constructor creates ClickListener instances with source ids 1 and 2 and calls invalidateAll, and
 * the resulting rebind attaches them once through dirty bit 2. On a click,
 * _internalCallbackOnClick switches on the source id. Id 1 sets the continue event and id 2 sets
 * the finish event, each with null as the value. Nothing happens while the view model is null.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsWinContinueOrFinishGameViewModel;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsWinContinueOrGameOverBindingImpl extends DialogMergeDragonsWinContinueOrGameOverBinding implements ClickListener.OnClickHandler {

    /**
     * Views with no bindings; slot 0 is the root and slots 1 and 2 are the buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 4);
    }
    public long dirtyFlags = -1L;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public DialogMergeDragonsWinContinueOrGameOverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the two buttons and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogMergeDragonsWinContinueOrGameOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        // Slot 2 becomes firstButton and slot 1 becomes secondButton.
        super(bindingComponent, root, (Button) v[2], (Button) v[1]);
        TextView description = (TextView)v[4];
        TextView title = (TextView)v[3];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) v[0]).setTag(null);
        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                MergeDragonsWinContinueOrFinishGameViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The value set is null, so the emission itself is the signal.
                    viewModel.getContinueEvent().setValue(null);
                    return;
                }
                return;
            case 2:
                MergeDragonsWinContinueOrFinishGameViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.getFinishEvent().setValue(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // firstButton gets clickListener2, so its source 2 sets the finish event. secondButton
            // gets clickListener1, so its source 1 sets the continue event.
            this.firstButton.setOnClickListener(clickListener2);
            this.secondButton.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags; after only setVariable this is 1.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 4 sets the view model. The bit 1 it records leaves the listeners unchanged,
        // since they read the field at click time.
        if (4 == variableId) {
            viewModel = (MergeDragonsWinContinueOrFinishGameViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return variableSet;
        }
        return false;
    }
}
