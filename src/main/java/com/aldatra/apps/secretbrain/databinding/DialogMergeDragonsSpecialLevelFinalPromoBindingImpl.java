/*
 * Wires the final special-level promo dialog's two buttons to its view model. The constructor
 * creates two ClickListener instances with source ids 1 and 2 and calls invalidateAll. The
 * resulting rebind attaches the listeners once, through dirty bit 2. On a click,
 * _internalCallbackOnClick switches on the source id. Id 1 navigates to the gameplay screen and
 * logs a play click, and id 2 closes the dialog. Both paths need a non-null view model at click
 * time.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.NavGraphDirections;
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent;
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.finalpromo.MergeDragonsFinalPromoLevelDialogViewModel;

public class DialogMergeDragonsSpecialLevelFinalPromoBindingImpl extends DialogMergeDragonsSpecialLevelFinalPromoBinding implements ClickListener.OnClickHandler {

    /**
     * Views with no bindings; slot 0 is the root and slots 1 and 2 are the buttons, found by their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldatra.brain.over.R.id.title, 3);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.description, 4);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.dragonImageView, 5);
    }

    public long dirtyFlags = -1L;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;

    public DialogMergeDragonsSpecialLevelFinalPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the two buttons and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogMergeDragonsSpecialLevelFinalPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        // Slot 2 becomes firstButton and slot 1 becomes secondButton.
        super(bindingComponent, root, (Button) v[2], (Button) v[1]);
        TextView description = (TextView)v[4];
        ImageView dragonImageView = (ImageView)v[5];
        TextView title = (TextView)v[3];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) v[0]).setTag(null);
        root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);
        // clickListener1 carries source 1 (play) and clickListener2 carries source 2 (back).
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                BaseViewModel currentViewModel = this.viewModel;
                if (currentViewModel != null) {
                    // Navigation runs before logging, and with a null view model neither runs, so
                    // no click is logged without the view model.
                    currentViewModel.navigate(NavGraphDirections.Companion.toMergeDragonsGamePlayFragment(false));
                    BaseViewModel.logEvent(MonitoringEvent.ClickDragonsPlayFinalSpecialLevel.Companion.getInstance());
                    return;
                }
                return;
            case 2:
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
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
            // firstButton gets clickListener2, so source 2 closes the dialog. secondButton gets
            // clickListener1, so source 1 starts the game and logs the click.
            this.firstButton.setOnClickListener(clickListener2);
            this.secondButton.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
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
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 4 sets the view model. The bit 1 it records does not change the listeners, which
        // read the field at click time.
        if (4 == variableId) {
            viewModel = (MergeDragonsFinalPromoLevelDialogViewModel) value;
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
