/*
 * Concrete binding for the booster dialog. Construction maps eight view slots, creates three click
 * listeners with source ids 1 to 3 and requests a full rebind. executeBindings clears the
 * lock-guarded dirty flags and, when bit 0x2 is set, attaches the listeners to the close, shop and
 * watch-ad buttons. _internalCallbackOnClick switches on the source id and reads the current view
 * model. It then either logs a monitoring event and sets a view-model event, or dismisses.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent;
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import app.generated.callback.ClickListener;
import com.aldatra.core.view.booster.BoosterView;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsAddBoosterBindingImpl extends DialogMergeDragonsAddBoosterBinding implements ClickListener.OnClickHandler {

    public final ClickListener shopClickListener;
    public final ClickListener watchAdClickListener;
    public final ClickListener closeClickListener;

    /**
     * Slots 4 to 7 are found by these view ids. The view in slot 6 is mapped but not passed to any
     * field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The starting value -1L is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.boosterZone, 5);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.rays, 6);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.booster, 7);

    }

    public DialogMergeDragonsAddBoosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root layout, 1 the watch-ad button, 2 the shop button, 3 the close
        // button, and 4 to 7 the views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogMergeDragonsAddBoosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: 3 is close, 7 the booster,
        // 5 its frame, 2 shop, 1 watch ad and 4 the title.
        super(bindingComponent, root,
                ((Button) bindings[3]),
                ((BoosterView) bindings[7]),
                ((android.widget.FrameLayout) bindings[5]),
                ((Button) bindings[2]),
                ((Button) bindings[1]),
                ((TextView) bindings[4]));

        this.closeButton.setTag(null);
        ((Button) bindings[2]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding key.
        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);

        // Source ids are 3 for close, 1 for watch ad and 2 for shop. They must match the cases in
        // _internalCallbackOnClick; an id with no case does nothing.
        closeClickListener = new ClickListener(this, 3);

        watchAdClickListener = new ClickListener(this, 1);

        shopClickListener = new ClickListener(this, 2);

        // Runs last, so the rebind it requests finds all three listeners already created.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4. It stores the view model, sets bit 0x1 and notifies id 4 before
     * asking for a rebind; other ids return false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogViewModel) variable;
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
        // The flags are copied and zeroed under the lock, so later changes set fresh bits and
        // trigger another pass. Example: a fresh binding given a view model holds 0x3; 0x3 & 0x2
        // is 2, so the listeners are attached.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 on its own does not reattach the listeners; the handlers pick up the new view
        // model when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
            this.shopButton.setOnClickListener(shopClickListener);
            this.watchAdButton.setOnClickListener(watchAdClickListener);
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
     * Returns true while any bit is set, even 0x1, which executeBindings only clears.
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
     * No observable fields are registered (the base constructor got a count of 0), so there is
     * nothing to handle.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each case copies viewModel once and does nothing if it is null, so clicks before setVariable
     * are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The monitoring event is logged before the view-model event is set, and only
                    // when a view model is present.
                    BaseViewModel.logEvent(MonitoringEvent.ClickBoosterDialogWatchAd.Companion.getInstance());
                    viewModel.getWatchAdsEvent().setValue(null);
                }
                break;
            }
            case 2: {
                com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BaseViewModel.logEvent(MonitoringEvent.ClickBoosterDialogShop.Companion.getInstance());
                    viewModel.getGoToShopEvent().setValue(null);
                }
                break;
            }
            case 3: {
                com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Close only dismisses; unlike the other two cases it logs no event.
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
