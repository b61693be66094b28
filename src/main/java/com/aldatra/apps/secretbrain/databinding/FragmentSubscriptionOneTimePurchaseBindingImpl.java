/*
 * Keeps three text views in step with three LiveData strings on SubscriptionInAppViewModel.
 * onFieldChange() turns a LiveData change in slots 0 to 2 into a dirty bit, setVariable() marks
 * 0x8 for a new view model and invalidateAll() sets 0x10. executeBindings() then takes and clears
 * the flags under the lock, re-reads and re-registers only the LiveData whose masks match, and
 * writes each value to its view. Slot 0 feeds titleView, slot 1 subtitleView and slot 2 priceView.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.aldatra.apps.secretbrain.ui.subscriptions.iap.SubscriptionInAppViewModel;
import com.aldatra.brain.over.R;

/**
 * Shows passedLevelsTitle, labelDescription and price from the view model. actionButton gets no
 * text or listener here.
 */
public class FragmentSubscriptionOneTimePurchaseBindingImpl extends FragmentSubscriptionOneTimePurchaseBinding  {

    /**
     * Views found by resource id; index 4 becomes logoView and index 13, the view with id
     * btnStartPurchase, becomes actionButton, while the others are kept in no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.ivBrainLogo, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.priceLabel, 7);
        sViewsWithIds.put(R.id.ivOptionOne, 8);
        sViewsWithIds.put(R.id.tvOptionOne, 9);
        sViewsWithIds.put(R.id.ivOptionTwo, 10);
        sViewsWithIds.put(R.id.tvOptionTwo, 11);
        sViewsWithIds.put(R.id.rightTextOptionsGuideline, 12);
        sViewsWithIds.put(R.id.btnStartPurchase, 13);
    }
    /**
     * The constructor's call to invalidateAll() replaces this start value with only the full-rebind bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentSubscriptionOneTimePurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 entries: the root at 0, the three views with expressions at 1 to 3, and indexes 4 to
        // 13 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * titleView is bindings[1], priceView bindings[2] and subtitleView bindings[3]; only these
     * three and the root carried binding tags, so only they are cleared below.
     */
    private FragmentSubscriptionOneTimePurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (Button) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        // Registers this binding on the root view so looking up the root's binding yields this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Called after all fields are set because it schedules the first executeBindings() pass.
        invalidateAll();
    }

    /**
     * Slot 1, labelDescription, marks 0x2, which drives subtitleView; other field ids return false
     * and cause no rebind.
     */
    public final boolean onChangeViewModelLabelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the view model's price LiveData; its bit 0x4 drives priceView.
     */
    public final boolean onChangeViewModelPriceDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every mask in executeBindings(), so
                // other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true after construction until the first pass clears the 0x10 bit.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 passedLevelsTitle 0x1, 1 labelDescription 0x2, 2 price 0x4. Only field id 0
        // counts as a change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelLabelDescription(fieldId);
            case 2 :
                return onChangeViewModelPriceDescription(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; 0x8 is in all three read masks, so a new model re-reads
        // and re-registers every slot.
        if (4 == variableId) {
            this.mViewModel = (SubscriptionInAppViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelLabelDescription = null;
        SubscriptionInAppViewModel viewModel = mViewModel;
        String viewModelPriceDescriptionGetValue = null;
        String viewModelLabelDescriptionGetValue = null;
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelPriceDescription = null;
        LiveData<String> viewModelTitle = null;

        // 0x1f covers all five bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 full rebind | 0x8 view model | 0x1 title. For example, a
            // price change gives 0x4 & 0x19 = 0, so the title is neither re-read nor
            // reset.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null view model leaves the local null; slot 0's registration is then
                    // dropped and titleView gets null text.
                    if (viewModel != null) {
                        // read viewModel.passedLevelsTitle
                        viewModelTitle = viewModel.getPassedLevelsTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.passedLevelsTitle.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. For example, a title change gives 0x1 & 0x1a = 0, so the
            // subtitle is left as is.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelDescription
                        viewModelLabelDescription = viewModel.getLabelDescription();
                    }
                    updateLiveDataRegistration(1, viewModelLabelDescription);

                    if (viewModelLabelDescription != null) {
                        // read viewModel.labelDescription.getValue()
                        viewModelLabelDescriptionGetValue = viewModelLabelDescription.getValue();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the price bit plus the two shared bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPriceDescription = viewModel.getPrice();
                    }
                    updateLiveDataRegistration(2, viewModelPriceDescription);

                    if (viewModelPriceDescription != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceDescriptionGetValue = viewModelPriceDescription.getValue();
                    }
            }
        }
        // Writes use the same masks as reads, so a view is set only when its value was read in
        // this pass; an unread local is null and would blank the view.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelLabelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter skips the write when the new text equals what priceView
            // already shows.
            TextViewBindingAdapter.setText(this.priceView, viewModelPriceDescriptionGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passedLevelsTitle
        flag 1 (0x2L): viewModel.labelDescription
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
