/*
 * Binds one level cell. executeBindings writes the level's visual number into the text view and
 * picks the background and text color from the ordinal of the level state. A click on the frame
 * passes the wrapped level to the click handler. Variables arrive through setVariable (handler bit
 * 0x1, item bit 0x2), and bit 0x4 is the full invalidation that also wires the click listener.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.TextView;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem;

import com.aldatra.brain.over.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import kotlin.NoWhenBranchMatchedException;

public class ItemLevelBindingImpl extends ItemLevelBinding implements ClickListener.OnClickHandler {
    public final android.view.View.OnClickListener clickListener;
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public long mDirtyFlags = -1L;

    public ItemLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 tagged views: the frame at 0 and the number text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // Handler bit 0x1 is in neither mask below, so swapping handlers redraws nothing; the
            // callback reads the handler at click time.
            this.mClickHandler = (LevelsClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (2 == variableId) {
            this.mItem = (LevelBaseItem.LevelItem) variable;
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
        LevelBaseItem.LevelItem item = mItem;
        java.lang.String stringValueOfItemVisualLevelNumber = null;

        // Example: visual number 12 becomes "12"; with no item, the text is "0".
        if ((dirtyFlags & 0x6L) != 0) {
                    // read String.valueOf(item.visualLevelNumber)
                    stringValueOfItemVisualLevelNumber = java.lang.String.valueOf(item != null ? item.getItem().getVisualLevelNumber() : 0);
        }
        // Placed before the early return below, so a full invalidation wires the click listener
        // even while no item is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A row with no item yet gets only its number text; it has no state to show.
            if (item == null) {
                TextViewBindingAdapter.setText(this.mboundView1, stringValueOfItemVisualLevelNumber);
                return;
            }
            // background by level state: passed, active, disabled
            View levelView = this.mboundView0;
            int backgroundResId;
            // Ordinal 0 is passed, 1 active and 2 disabled. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new state needs a branch both here and in the
            // color choice below.
            int stateOrdinal = item.getItem().getLevelState().ordinal();
            if (stateOrdinal != 0) {
                if (stateOrdinal != 1) {
                    if (stateOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    backgroundResId = R.drawable.ic_level_disabled;
                } else {
                    backgroundResId = R.drawable.ic_level_active;
                }
            } else {
                backgroundResId = R.drawable.ic_level_passed;
            }
            levelView.setBackgroundResource(backgroundResId);

            // number text color: normal for passed and active, disabled otherwise
            TextView numberView = this.mboundView1;
            int textColorResId;
            // Passed and active share the normal color; only disabled (ordinal 2) gets the
            // disabled color.
            int colorStateOrdinal = item.getItem().getLevelState().ordinal();
            if (colorStateOrdinal != 0 && colorStateOrdinal != 1) {
                if (colorStateOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                textColorResId = R.color.levels_level_number_disabled_text_color;
            } else {
                textColorResId = R.color.levels_level_number_normal_text_color;
            }
            // The color resource is resolved through the text view's own context before it is set.
            numberView.setTextColor(androidx.core.content.ContextCompat.getColor(numberView.getContext(), textColorResId));
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfItemVisualLevelNumber);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        LevelBaseItem.LevelItem item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        LevelsClickListener clickHandler = mClickHandler;

        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // The item must be set before a click: getItem() is called on it without a null check,
            // while only the handler is checked.
            clickHandler.onLevelClick(item.getItem());
        }
    }
	/* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
