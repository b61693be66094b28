/*
 * Binds one level cell from a LevelsClickListener (variable 1) and a LevelItem (variable 2). Views
 * are found by view id: the mask container at index 1, the icon at 2 and the lock at 3, with the
 * root frame at 0. Dirty bit 0x1 marks a new listener, 0x2 a new item and 0x4 a full rebind. The
 * two ClickListeners on the cell and on the icon both lead to _internalCallbackOnClick, which
 * tells them apart by source id.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem;
import com.aldatra.apps.secretbrain.ui.levels.models.LevelViewItem;
import com.aldatra.brain.over.R;

/**
 * Draws one redesigned Find Differences level: its icon, the lock of a locked level and the mask
 * over a level not yet passed. A tap on the cell or on its icon goes to the click listener.
 */
public class ItemFdLevelRedesignBindingImpl extends ItemFdLevelRedesignBinding implements ClickListener.OnClickHandler {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.lockView, 3);
    }
    public final FrameLayout mboundView0;
    /**
     * Source id 1 is the whole cell, 2 the icon.
     */
    public final ClickListener cellClickListener;
    public final ClickListener iconClickListener;
    public long mDirtyFlags = -1L;

    public ItemFdLevelRedesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemFdLevelRedesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (FrameLayout) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        cellClickListener = new ClickListener(this, 1);
        iconClickListener = new ClickListener(this, 2);
        // Only 0x4 is set at first, so the first pass attaches both listeners and, if an item is
        // already set, draws it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the click listener, 2 the level item, as in the other level rows.
        if (1 == variableId) {
            this.mClickListener = (LevelsClickListener) variable;
            synchronized(this) {
                // A new listener alone redraws nothing: 0x1 & 0x6 is zero, and the click handler
                // reads the listener only when a click comes.
                mDirtyFlags |= 0x1L;
            }
        } else if (2 == variableId) {
            this.mLevelItem = (LevelBaseItem.LevelItem) variable;
            synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(cellClickListener);
            this.iconView.setOnClickListener(iconClickListener);
        }
        LevelBaseItem.LevelItem levelItem = mLevelItem;
        // With a null item the views keep what they last showed.
        if ((dirtyFlags & 0x6L) != 0 && levelItem != null) {
            LevelViewItem item = levelItem.getItem();
            // An icon id of 0 clears the icon.
            this.iconView.setImageResource(item.getLevelIconResId());
            this.lockView.setVisibility(item.isLockImageVisible() ? View.VISIBLE : View.GONE);
            // GONE takes the mask out of the layout when the level's mask is off; the transparency
            // is applied as alpha either way.
            this.containerView.setVisibility(item.isLevelMaskEnabled() ? View.VISIBLE : View.GONE);
            this.containerView.setAlpha(item.getLevelMaskTransparency());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LevelsClickListener clickListener = mClickListener;
        LevelBaseItem.LevelItem levelItem = mLevelItem;
        // Clicks that come before both variables are set are dropped.
        if (clickListener == null || levelItem == null) return;
        // Any source id other than 2, which here means the cell, goes to onLevelClick; the icon
        // click also passes the icon view itself.
        if (sourceId == 2) {
            clickListener.onLevelImageClick(this.iconView, levelItem.getItem());
        } else {
            clickListener.onLevelClick(levelItem.getItem());
        }
    }
}
