/*
 * Makes a find-differences card forward taps to the mClickListener variable. The constructor
 * builds one ClickListener with source id 1, and invalidateAll() sets the full-rebind bit 0x2 so
 * the first executeBindings() pass attaches it to the card. A tap then runs
 * _internalCallbackOnClick(), which reads mClickListener at that moment, so setVariable() only
 * needs to mark 0x1.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;
import com.aldatra.brain.over.R;

public class ItemFindDifferencesBindingImpl extends ItemFindDifferencesBinding implements ClickListener.OnClickHandler {

    /**
     * Ids of the card's child views at indexes 1 to 4; none is kept in a field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragonImageView, 1);
        sViewsWithIds.put(com.aldatra.brain.over.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    public long mDirtyFlags = -1L;
    public final CardView mCardView;
    public final ClickListener mClickCallback;

    public ItemFindDifferencesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 entries: the card root at 0 and the four children listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemFindDifferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once; the source id 1 comes back to _internalCallbackOnClick(), which does not
        // branch on it.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener; no mask in executeBindings() tests its bit 0x1, so
        // the pass that follows changes no view.
        if (1 == variableId) {
            this.mClickListener = (LevelsClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the callback; a later listener change needs no new callback
        // because the click reads mClickListener live.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mCardView.setOnClickListener(mClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        LevelsClickListener clickListener = mClickListener;

        // Taps before a listener is set, or after it is set to null, do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onFindDifferencesClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
