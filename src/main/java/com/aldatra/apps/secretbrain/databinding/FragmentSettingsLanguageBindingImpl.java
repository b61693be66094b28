/*
 * Binds the language settings screen. The view model's items LiveData feeds the RecyclerView
 * adapter, and the back button calls navigateBack. setVariable and LiveData changes set dirty
 * bits. executeBindings clears them under the lock, re-registers and reads the items, then submits
 * them to the list. The click listener is attached only on the static pass.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.settings.language.SettingsLanguageViewModel;
import com.aldatra.apps.secretbrain.ui.settings.language.models.SettingsLanguageViewItem;
import com.aldatra.brain.over.R;
import com.aldatra.core.adapter.DataBindingsKt;

import java.util.List;

public class FragmentSettingsLanguageBindingImpl extends FragmentSettingsLanguageBinding implements ClickListener.OnClickHandler {

    /**
     * Slots 3 and 4 come from these ids. Slots 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.levelNumberTextView, 4);
    }

    public final View.OnClickListener backClickListener;

    // 0x1: language items, 0x2: view model, 0x4: static bindings
    public long dirtyFlags = -1L;

    public FragmentSettingsLanguageBindingImpl(DataBindingComponent component, View view) {
        // Five slots cover indices 0 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdToIndex));
    }

    private FragmentSettingsLanguageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the back button and slot 2 the language list.
        super(component, view, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.languageList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener's id of 1 is ignored by _internalCallbackOnClick.
        this.backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the static pass, which lies in mask 7, so the items are also read.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData. Field id 0 means its value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            // Only variable id 4 is accepted; bit 2 triggers a re-read of the items from the new
            // model.
            this.viewModel = (SettingsLanguageViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsLanguageViewModel viewModel = this.viewModel;
        List<SettingsLanguageViewItem> itemList = null;
        // Mask 7 covers all three bits, so any change re-registers and re-reads the items.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<List<SettingsLanguageViewItem>> items = viewModel != null ? viewModel.getItems() : null;
            // Moves the observer to the current LiveData, or drops it when the value is null, so
            // later changes arrive through onFieldChange slot 0.
            updateLiveDataRegistration(0, items);
            if (items != null) {
                itemList = items.getValue();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // itemList stays null when there is no model, no LiveData or no value yet.
            DataBindingsKt.submitAdapterItems(this.languageList, itemList);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Every click id calls navigateBack; a null model ignores the click.
        SettingsLanguageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }
}
