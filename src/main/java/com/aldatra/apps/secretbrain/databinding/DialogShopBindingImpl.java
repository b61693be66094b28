/*
 * Wires the need-hint dialog's three buttons to a ShopDialogViewModel and keeps the first button's
 * enabled state in step with the view model's rewardedAvailable LiveData. Each button gets a
 * ClickListener with its own source id, and the one _internalCallbackOnClick sorts clicks by that
 * id. Dirty bits record what changed: 0x1 the LiveData value, 0x2 the view model, 0x4 a full
 * rebind. executeBindings reads and clears them under the lock and redraws only the matching
 * parts.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.NavGraphDirections;
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent;
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import com.aldatra.apps.secretbrain.ui.shop.ShopDialogViewModel;

/**
 * The need-hint dialog: a hint for a video (enabled while one is available), the shop, close.
 */
public class DialogShopBindingImpl extends DialogShopBinding implements ClickListener.OnClickHandler {

    /**
     * Binding index 4 is the title, found by its view id; the root at 0 and the buttons at 1 to 3
     * are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.aldatra.brain.over.R.id.title, 4);
    }

    private final ClickListener addClickListener;
    private final ClickListener shopClickListener;
    private final ClickListener closeClickListener;

    private long mDirtyFlags = -1L;

    public DialogShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (TextView) bindings[4], (Button) bindings[2], (Button) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);
        addClickListener = new ClickListener(this, 1);
        shopClickListener = new ClickListener(this, 2);
        closeClickListener = new ClickListener(this, 3);
        // invalidateAll replaces the initial all-ones flags with 0x4 alone, so the first
        // executeBindings both attaches the listeners and computes the enabled state.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.viewModel = (ShopDialogViewModel) variable;
            synchronized (this) {
                // Example: a new view model sets 0x2; in executeBindings 0x2 & 0x7 is nonzero, so
                // the enabled state is recomputed, while 0x2 & 0x4 is zero, so the listeners stay
                // as they are.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rewardedAvailable LiveData registered in executeBindings; a change
        // to its value marks 0x1, and returning true asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> available = viewModel != null ? viewModel.getRewardedAvailable() : null;
            // Registering before reading moves the observation to the current LiveData, so a new
            // view model's LiveData replaces the old one's; passing null unregisters field 0.
            updateLiveDataRegistration(0, available);
            // safeUnbox turns a null value, or a missing view model, into false, which disables
            // the button.
            this.firstButton.setEnabled(ViewDataBinding.safeUnbox(available != null ? available.getValue() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(addClickListener);
            this.secondButton.setOnClickListener(shopClickListener);
            this.thirdButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShopDialogViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // A click before the view model is set does nothing, not even the analytics event.
            return;
        }
        switch (sourceId) {
            case 1:
                BaseViewModel.logEvent(MonitoringEvent.ClickNeedHintAdd.Companion.getInstance());
                // Setting null on showAdEvent only signals the view model's observers; the value
                // carries no data.
                viewModel.getShowAdEvent().setValue(null);
                break;
            case 2:
                BaseViewModel.logEvent(MonitoringEvent.ClickNeedHintOpenShop.Companion.getInstance());
                viewModel.navigate(NavGraphDirections.Companion.toShopFragment(viewModel.getJsGame()));
                break;
            case 3:
                BaseViewModel.logEvent(MonitoringEvent.ClickNeedHintClose.Companion.getInstance());
                viewModel.dismiss();
                break;
        }
    }
}
