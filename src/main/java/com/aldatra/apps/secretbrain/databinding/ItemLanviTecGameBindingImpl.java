/*
 * Binds one game item row. setVariable stores the click handler (bit 0x1) or the item (bit 0x2)
 * and asks for a rebind, and executeBindings copies the item's name and image into the views. A
 * click on the card root is routed through _internalCallbackOnClick to the handler along with the
 * current item. Nothing is observed, so onFieldChange never schedules work.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;

import app.lanvitec.LanviTecClickListener;
import app.lanvitec.item.LanviTecGameViewItem;
import app.generated.callback.ClickListener;

import com.aldatra.brain.over.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemLanviTecGameBindingImpl extends ItemLanviTecGameBinding implements ClickListener.OnClickHandler {
    /**
     * Built with source id 1; the callback ignores the id because this layout has one clickable
     * view.
     */
    public final android.view.View.OnClickListener clickListener;
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ItemLanviTecGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 tagged views and no viewIndexMap, since every view used here carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemLanviTecGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; it is part of the 0x6 mask, so both the item data
                // and the click listener are applied.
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
        // Id 1 is the click handler and id 2 the item; any other id returns false.
        if (1 == variableId) {
            this.mClickHandler = (LanviTecClickListener) variable;
            synchronized(this) {
                // Bit 0x1 is outside both masks in executeBindings, so a new handler triggers a
                // pass that changes no view; the click callback reads mClickHandler at click time
                // instead.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (2 == variableId) {
            this.mItem = (LanviTecGameViewItem) variable;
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
        java.lang.String itemName = null;
        LanviTecGameViewItem item = mItem;
        int itemImageDrawableResId = 0;

        // With no item, the name stays null and the image id stays 0, and both are still written
        // to the views.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.imageDrawableResId
                    itemImageDrawableResId = item.getImageDrawableResId();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setImageResource(itemImageDrawableResId);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on invalidation: the listener object never changes, so a single assignment
            // is enough.
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        LanviTecGameViewItem item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        LanviTecClickListener clickHandler = mClickHandler;

        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // The item may be null if none was set; it is passed on as is.
            clickHandler.onGameClick(item);
        }
    }
	/* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
