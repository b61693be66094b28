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
import com.aldatra.apps.secretbrain.ui.shop.ShopViewModel;
import com.aldatra.brain.over.R;
import com.aldatra.core.adapter.DataBindingsKt;

import java.util.List;

/**
 * Binds the shop screen. The close icon calls the view model's onCloseClick, and the item list
 * shows viewModel.shopItemsLiveData.
 */
public class FragmentShopBindingImpl extends FragmentShopBinding implements ClickListener.OnClickHandler {

    /**
     * Views with no binding expression that mapBindings still collects. Indexes 3 and 4 follow the
     * bound views at 0 to 2, which gives the array size of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.levelNumberTextView, 4);
    }
    /**
     * The constructor's call to invalidateAll() replaces this start value, leaving only the full-rebind bit
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mClickCallback;

    public FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onClick. Only the close icon uses this callback.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Slot 0 is the items LiveData registered in executeBindings(). A change with field id 0 marks
        // 0x1 so the next pass re-reads the list; any other field id is reported as no change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id is not stored, and false is returned.
        if (4 == variableId) {
            this.viewModel = (ShopViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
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
        // Flags are read and cleared under the lock, so a change that lands while executeBindings() runs sets
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List javaUtilListViewModelLevels = null;
        ShopViewModel viewModel = this.viewModel;
        MutableLiveData viewModelLevels = null;

        // 0x7 covers the items (0x1), viewModel (0x2) and full rebind (0x4). For example, setting a
        // new view model gives 0x2 & 0x7 != 0, so the items are re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopItemsLiveData
                    viewModelLevels = viewModel.getShopItemsLiveData();
                }
                // Runs even when the value is null, so slot 0 always follows the current view
                // model's items.
                updateLiveDataRegistration(0, viewModelLevels);

                if (viewModelLevels != null) {
                    // read viewModel.shopItemsLiveData.getValue()
                    javaUtilListViewModelLevels = (List) viewModelLevels.getValue();
                }
        }
        // Set only on a full rebind. The callback reads viewModel at click time, so swapping the
        // view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null items value passes a null list.
            DataBindingsKt.submitAdapterItems(this.itemList, javaUtilListViewModelLevels);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no view model set, the click is ignored.
        ShopViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCloseClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shopItemsLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
