/*
 * Binds the shop's free-hint entry to a ShopBaseItem.FreeHint and sends taps on its watch button
 * to a ShopItemClickListeners. Views are found by binding tags; dirty bit 0x1 marks a new click
 * listener, 0x2 a new item and 0x4 a full rebind.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.shop.ShopBaseItem;
import com.aldatra.apps.secretbrain.ui.shop.ShopItemClickListeners;
import com.aldatra.brain.over.R;

/**
 * The shop's free hint: its title, and a video button enabled while a video is available; a tap
 * goes to the click listener (variable 1) with the item (variable 2).
 */
public class ItemShopFreeBindingImpl extends ViewDataBinding implements ClickListener.OnClickHandler {
    public final TextView titleView;
    public final View watchButton;
    public final View.OnClickListener clickListener;
    public ShopItemClickListeners mClickListener;
    public ShopBaseItem.FreeHint mFreeHint;
    public long mDirtyFlags = -1L;

    public ItemShopFreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemShopFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so only setVariable and invalidateAll make it rebind.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.watchButton = (View) bindings[2];
        this.watchButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass attaches the listener to the watch button, the only clickable view
            // bound here.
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
            this.mClickListener = (ShopItemClickListeners) variable;
            synchronized (this) {
                // When only the listener changes, 0x1 & 0x6 is zero, so nothing is redrawn, and
                // the click handler picks up the new listener on the next tap.
                mDirtyFlags |= 0x1L;
            }
        } else if (2 == variableId) {
            this.mFreeHint = (ShopBaseItem.FreeHint) variable;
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
            this.watchButton.setOnClickListener(clickListener);
        }
        ShopBaseItem.FreeHint item = mFreeHint;
        // A null item leaves the title and the button as they were.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            this.titleView.setText(item.getTitle());
            // A disabled button delivers no clicks, so no tap reaches the listener while
            // isRewardAvailable is false.
            this.watchButton.setEnabled(item.isRewardAvailable());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShopItemClickListeners clickListener = mClickListener;
        // Passes the item bound at tap time; without a listener or an item the tap is dropped.
        if (clickListener != null && mFreeHint != null) {
            clickListener.onShopItemClick(mFreeHint);
        }
    }
}
