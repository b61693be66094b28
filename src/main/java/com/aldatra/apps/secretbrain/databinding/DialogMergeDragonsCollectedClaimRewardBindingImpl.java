/*
 * Concrete binding for the reward-claim dialog. The constructor maps seven view slots, creates a
 * single click listener and requests a full rebind. After that, executeBindings attaches the
 * listener to the close button. The click handler ignores its source id and, when a view model is
 * set, sets a fixed result string and dismisses.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.core.view.booster.BoosterView;

public class DialogMergeDragonsCollectedClaimRewardBindingImpl extends DialogMergeDragonsCollectedClaimRewardBinding implements ClickListener.OnClickHandler {

    public final ClickListener closeClickListener;

    /**
     * Slots 2 to 6 come from these ids, including the image in slot 3, the booster in slot 5 and
     * the claim button in slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The value -1L lasts only until
     * invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.aldatra.brain.over.R.id.title, 2);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.dragonImageView, 3);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 4);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.booster, 5);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.btnPlay, 6);

    }

    public DialogMergeDragonsCollectedClaimRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 the close button, and 2 to 6 the views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogMergeDragonsCollectedClaimRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1 as close, 5 as the booster, 6 as claim and 3 as the image, matching the
        // base constructor's order.
        super(bindingComponent, root,
                ((Button) bindings[1]),
                ((BoosterView) bindings[5]),
                ((Button) bindings[6]),
                ((android.widget.ImageView) bindings[3]));

        this.closeButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);

        // The only listener this binding creates, so 1 is the only source id its click handler
        // receives from here.
        closeClickListener = new ClickListener(this, 1);

        // Sets the flags to 0x2 and requests the rebind that attaches the listener created above.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4: it stores the view model, sets bit 0x1, notifies and requests a
     * rebind. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward.MergeDragonsClaimRewardDialogViewModel) variable;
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
        // Reads and zeroes the flags under the lock. Example: a fresh binding given a view model
        // holds 0x3, and 0x3 & 0x2 is nonzero, so the close listener is attached.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    /**
     * Assigns 0x2, replacing any pending 0x1, then requests a rebind.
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
     * Zero observed fields were registered, so there is never a change to report.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No switch on sourceId is needed because there is one listener. A click with no view model
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward.MergeDragonsClaimRewardDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The result value is set before dismiss is called in the same click.
            viewModel.getResultEvent().setValue("MergeDragonsAfterRewardDialog");
            viewModel.dismiss();
        }
    }
}
