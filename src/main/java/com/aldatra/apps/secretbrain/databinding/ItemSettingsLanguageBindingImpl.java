/*
 * Binds one language row to a SettingsLanguageViewItem and hands taps on the row to a
 * SettingsLanguageItemClickListeners. All three views are found by their binding tags, since no
 * view-id map is passed. Dirty bit 0x1 marks a new click handler, 0x2 a new item and 0x4 a full
 * rebind; only 0x4 and 0x2 lead to view changes.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.settings.language.SettingsLanguageItemClickListeners;
import com.aldatra.apps.secretbrain.ui.settings.language.models.SettingsLanguageViewItem;
import com.aldatra.brain.over.R;

/**
 * One language row: its name, with a check mark on the selected one; a tap goes to the click
 * listener (variable 1) with the item (variable 2).
 */
public class ItemSettingsLanguageBindingImpl extends ViewDataBinding implements ClickListener.OnClickHandler {
    public final TextView nameView;
    public final View checkView;
    public final View.OnClickListener clickListener;
    public SettingsLanguageItemClickListeners mClickHandler;
    public SettingsLanguageViewItem mItem;
    public long mDirtyFlags = -1L;

    public ItemSettingsLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSettingsLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, so only setVariable and invalidateAll
        // cause rebinds.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.checkView = (View) bindings[2];
        this.checkView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass has only 0x4, which both attaches the row listener and, if an item is
            // already set, draws it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            this.mClickHandler = (SettingsLanguageItemClickListeners) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (2 == variableId) {
            this.mItem = (SettingsLanguageViewItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(clickListener);
        }
        SettingsLanguageViewItem item = mItem;
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            this.nameView.setText(item.getName());
            // INVISIBLE keeps the check mark's space in the layout, unlike GONE, so selected and
            // unselected rows lay out alike.
            this.checkView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // Also sets the root's selected state, which state-list drawables and colors read.
            getRoot().setSelected(item.isSelected());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsLanguageItemClickListeners clickHandler = mClickHandler;
        // The item is read when the tap comes, so the click reports the item bound at that moment;
        // with no handler or no item the tap is dropped.
        if (clickHandler != null && mItem != null) {
            clickHandler.onLanguageItemClick(mItem);
        }
    }
}
