/*
 * Concrete binding for the internet dialog. The constructor maps the inflated views into slots,
 * creates one click listener per button and requests a full rebind. A dirty-flag word, guarded by
 * the instance lock, records pending work. executeBindings reads and clears that word and attaches
 * the listeners when bit 0x2 is set. The click handlers read viewModel when a click happens, so
 * they use whichever view model setVariable stored last.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.internet.InternetSettingsViewModel;
import com.aldatra.brain.over.R;

/**
 * Internet dialog binding. It attaches two click listeners on a full rebind and sends each click
 * to _internalCallbackOnClick by its source id.
 */
public class DialogInternetBindingImpl extends DialogInternetBinding implements ClickListener.OnClickHandler {

    public final ClickListener primaryClickListener;
    public final ClickListener secondaryClickListener;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 3 to 5 come from these
     * ids, and the remaining slots are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-work bits: 0x1 marks a new view model and 0x2 a full rebind. The starting value -1L
     * lasts only until the constructor calls invalidateAll, which replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
        sViewsWithIds.put(R.id.imageView, 5);

    }

    public DialogInternetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the primary and secondary
        // buttons, and 3 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes primaryButton and slot 2 becomes secondaryButton, matching the base
        // constructor's parameter order.
        super(bindingComponent, root,
                ((Button) bindings[1]),
                ((Button) bindings[2]));

        ((Button) bindings[1]).setTag(null);
        ((Button) bindings[2]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // found from the view.
        root.setTag(R.id.dataBinding, this);

        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick.
        primaryClickListener = new ClickListener(this, 1);

        secondaryClickListener = new ClickListener(this, 2);

        // Runs after both listeners exist: it sets the flags to 0x2 and requests the rebind that
        // attaches them.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4; any other id changes nothing and returns false. A value that is
     * not an InternetSettingsViewModel makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (InternetSettingsViewModel) variable;
            synchronized (this) {
                // On a fresh binding this ORs 0x1 into a pending 0x2, giving 0x3, so the listeners
                // are still attached. 0x1 on its own does not reattach them, because the handlers
                // read viewModel at click time.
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
        // The flags are copied and zeroed under the lock, so bits set by setVariable or
        // invalidateAll during a pass survive for the next pass. Example: after construction and
        // setVariable the flags are 0x3; 0x3 & 0x2 is 2, so both buttons get their listeners and
        // the flags become 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

    /**
     * Assigns 0x2 rather than ORing it, which replaces any pending 0x1; the full rebind path does
     * not read the view model anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including 0x1 on its own.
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
     * The base constructor was given zero observed fields, so there is never a field change to
     * handle and false is returned.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Source 1 (primary) sets the open-settings event and then dismisses, while source 2
     * (secondary) only dismisses. With no view model set, or with any other source id, a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                InternetSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getOpenSettingsEvent().setValue(null);
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                InternetSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
