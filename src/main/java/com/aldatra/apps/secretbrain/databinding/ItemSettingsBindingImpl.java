/*
 * Binds one settings row. From the item it resolves the title string, the switch state and the
 * item type; the type alone decides whether the music icon and the switch are shown. setVariable
 * stores the handler (bit 0x1) or the item (bit 0x2), and bit 0x4 is the full invalidation that
 * also sets the row's click listener. A click on the row hands the current item to the handler.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.settings.SettingsItemClickListeners;
import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem;

import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType;
import com.aldatra.brain.over.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemSettingsBindingImpl extends ItemSettingsBinding implements ClickListener.OnClickHandler {
    public final android.view.View.OnClickListener clickListener;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 tagged views: row at 0, icon at 1, title at 2, switch at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.iconView.setTag(null);
        this.toggleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mClickHandler = (SettingsItemClickListeners) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (2 == variableId) {
            // Only the item bit 0x2 takes part in the 0x6 mask; a new handler on its own changes
            // no view.
            this.mItem = (SettingsViewItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingItemType itemItemType = null;
        java.lang.String itemName = null;
        SettingsViewItem item = mItem;
        boolean itemIsIconVisible = false;
        boolean itemIsSwitcherSelected;
        boolean itemIsSwitcherVisible;
        int itemIconResId;

        if ((dirtyFlags & 0x6L) != 0) {
                    // The switch state comes from getEnabled, and the title from the item's string
                    // resource, resolved through the root view's context.
                    if (item != null) {
                        // read item.isSwitcherSelected
                        itemIsSwitcherSelected = item.getEnabled();
                        // read item.name
                        itemName = getRoot().getContext().getString(item.getTitleResId());
                        // read item.itemType
                        itemItemType = item.getType();
                    } else {
                        // With no item, the title is null and the switch is off; the type stays
                        // null, which hides both the icon and the switch below.
                        itemName = null;
                        itemIsSwitcherSelected = false;
                    }
                    // only the third item type has the music icon and the switch
                    if (itemItemType != null) {
                        // Example: a type with ordinal 2 gets the music icon and a visible switch;
                        // ordinal 0 or 1 gets icon id 0 and hides both.
                        if (itemItemType.ordinal() != 2) {
                            itemIconResId = 0;
                        } else {
                            itemIconResId = R.drawable.ic_settings_music_24dp;
                        }
                        itemIsSwitcherVisible = itemItemType.ordinal() == 2;
                    } else {
                        itemIsSwitcherVisible = false;
                        itemIconResId = 0;
                    }
                    // Icon visibility is derived from the icon id, not from the type, so any
                    // branch that yields a non-zero icon id also shows the icon.
                    if (itemIconResId != 0) {
                        itemIsIconVisible = true;
                    }
        } else {
            // Defaults for passes without 0x2 or 0x4; no view reads them then, since the view
            // updates use the same mask.
            itemIsSwitcherSelected = false;
            itemIsSwitcherVisible = false;
            itemIconResId = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.iconView, itemIsIconVisible);
            this.iconView.setImageResource(itemIconResId);
            // Compares first, so an unchanged state is not pushed to the switch again.
            if (this.toggleView.isChecked() != itemIsSwitcherSelected) {
                this.toggleView.setChecked(itemIsSwitcherSelected);
            }
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.toggleView, itemIsSwitcherVisible);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        SettingsViewItem item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        SettingsItemClickListeners clickHandler = mClickHandler;

        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // Only the handler is checked; the item is passed as is and may be null if none was
            // set.
            clickHandler.onItemClick(item);
        }
    }
	/* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
