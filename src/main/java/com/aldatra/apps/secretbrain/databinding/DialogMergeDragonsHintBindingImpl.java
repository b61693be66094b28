/*
 * Concrete binding for the hint dialog. The constructor maps four view slots, creates one click
 * listener and requests a full rebind, after which executeBindings attaches the listener to the OK
 * button. The click handler ignores its source id and dismisses the current view model when one is
 * set.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsHintViewModel;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsHintBindingImpl extends DialogMergeDragonsHintBinding implements ClickListener.OnClickHandler {

    public final ClickListener okClickListener;

    /**
     * Slots 2 and 3 are found by these ids; no field keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The value -1L holds only until
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.aldatra.brain.over.R.id.hintImageView, 2);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 3);

    }

    public DialogMergeDragonsHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the OK button, and 2 and 3 the views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogMergeDragonsHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root, the OK button from slot 1 and then the binding component, the order the
        // base constructor declares.
        super(root,
                ((Button) bindings[1]),
                bindingComponent);

        ((Button) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);

        // The only listener this binding creates, with source id 1.
        okClickListener = new ClickListener(this, 1);

        // Runs once the listener exists, setting the flags to 0x2 and requesting a rebind.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4, stores the view model, sets bit 0x1 and requests a rebind; other
     * ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (MergeDragonsHintViewModel) variable;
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
    protected final void executeBindings() {
        // Reads and zeroes the flags under the lock, so a change made mid-pass sets new bits for
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 attaches the listener; bit 0x1 on its own needs no work, because the
        // handler reads viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.okButton.setOnClickListener(okClickListener);
        }
    }

    /**
     * Assigns 0x2, replacing any pending bits, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set.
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
     * Zero observed fields were registered with the base class, so nothing is handled here.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With one listener there is no switch on sourceId; a click before a view model is set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MergeDragonsHintViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }
}
