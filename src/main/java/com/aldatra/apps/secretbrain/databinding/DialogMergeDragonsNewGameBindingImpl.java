/*
 * Wires the new-game dialog's two buttons to its view model through two ClickListener instances.
 * Both use this class as handler and differ only by source id. invalidateAll in the constructor
 * sets dirty bit 2, and executeBindings then attaches each listener to its button once. On a
 * click, _internalCallbackOnClick switches on the source id: id 1 closes the dialog through
 * navigateBack, and id 2 sets the view model's new-game event. Neither path does anything while
 * the view model is null.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsNewGameViewModel;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsNewGameBindingImpl extends DialogMergeDragonsNewGameBinding implements ClickListener.OnClickHandler {

    /**
     * Views with no bindings and their array slots; slot 0 holds the root, and slots 1 and 2 hold
     * the buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 4);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.buttonsGap, 5);
    }

    public long dirtyFlags = -1L;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public DialogMergeDragonsNewGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the two buttons and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogMergeDragonsNewGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        // Slot 2 becomes firstButton and slot 1 becomes secondButton.
        super(bindingComponent, root, (Button) v[2], (Button) v[1]);
        Space buttonsGap = (Space)v[5];
        TextView description = (TextView)v[4];
        TextView title = (TextView)v[3];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) v[0]).setTag(null);
        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);
        // These source ids must match the cases in _internalCallbackOnClick.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MergeDragonsNewGameViewModel viewModel;
        switch (sourceId) {
            case 1:
                BaseViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.navigateBack();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The value set is null, so the emission itself is the whole signal.
                    viewModel.getNewGameEvent().setValue(null);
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
            // firstButton gets source 2, so a tap there sets the new-game event. secondButton gets
            // source 1 and closes the dialog.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 4 sets the view model. Bit 1 is recorded, but executeBindings acts on bit 2
        // alone, so this rebind leaves the listeners as they are.
        if (4 == variableId) {
            viewModel = (MergeDragonsNewGameViewModel) value;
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
