/*
 * Keeps the subscription screen's four text views in step with four LiveData strings on
 * SubscriptionViewModel. A LiveData change arrives through onFieldChange(), which maps its
 * observer slot to a dirty bit, while setVariable() and invalidateAll() set the wider view-model
 * and full-rebind bits. executeBindings() then takes and clears the flags, re-reads and
 * re-registers only the LiveData whose masks match, and writes each value to its view. The slots
 * feed views as follows: slot 0 labelDescription to subtitleView, slot 1 hintsText to titleView,
 * slot 2 buttonText to actionButton, slot 3 priceLabelText to priceView.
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

import com.aldatra.apps.secretbrain.ui.subscriptions.SubscriptionViewModel;
import com.aldatra.brain.over.R;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding  {

    /**
     * Views found by resource id rather than by binding tag, each with its index in the bindings
     * array; index 5, the view with id back, becomes logoView, and indexes 6 to 14 are kept in no
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.ivBrainLogo, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.ivOptionOne, 9);
        sViewsWithIds.put(R.id.tvOptionOne, 10);
        sViewsWithIds.put(R.id.ivOptionTwo, 11);
        sViewsWithIds.put(R.id.ivOptionThree, 12);
        sViewsWithIds.put(R.id.tvOptionThree, 13);
        sViewsWithIds.put(R.id.rightTextOptionsGuideline, 14);
    }
    /**
     * The constructor's call to invalidateAll() replaces this start value with only the full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 15 entries: the root at index 0, the four views with expressions at 1 to
        // 4, and indexes 5 to 14 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the binding tags mapBindings used to locate the views at indexes 1 to 4; logoView
        // was found by id, so it has no tag to clear.
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        // Stores this object on the root under R.id.dataBinding so a later lookup of the root's
        // binding returns it rather than a new one.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every field is assigned, because it schedules the executeBindings() pass
        // that reads those fields.
        invalidateAll();
    }

    /**
     * Slot 2, buttonText, marks 0x4 so actionButton is re-read and re-set; a field id other than 0
     * is not a value change and causes no rebind.
     */
    public final boolean onChangeViewModelAction(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is hintsText; its bit 0x2 drives titleView.
     */
    public final boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, priceLabelText, marks 0x8, which drives priceView.
     */
    public final boolean onChangeViewModelPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because 0x20 alone already passes every mask in
                // executeBindings().
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings() pass, since invalidateAll()
        // leaves 0x20 set.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration(); returning true
        // makes the base class schedule a rebind, false leaves the views as they are.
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
                return onChangeViewModelDescription(fieldId);
            case 2 :
                return onChangeViewModelAction(fieldId);
            case 3 :
                return onChangeViewModelPrice(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. Its bit 0x10 is in every read mask in executeBindings(), so all four
        // LiveData are re-read and re-registered.
        if (4 == variableId) {
            this.mViewModel = (SubscriptionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        // Read and cleared under the lock, so changes made during executeBindings() stay marked for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelLabelDescription = null;
        SubscriptionViewModel viewModel = mViewModel;
        String viewModelDescriptionGetValue = null;
        String viewModelActionGetValue = null;
        LiveData<String> viewModelPrice = null;
        LiveData<String> viewModelDescription = null;
        String viewModelPriceGetValue = null;
        LiveData<String> viewModelAction = null;
        String viewModelLabelDescriptionGetValue = null;

        // 0x3f is all six bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is full rebind 0x20, view model 0x10 and labelDescription 0x1. For example, a
            // buttonText change gives 0x4 & 0x31 = 0, so this LiveData is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model the LiveData local stays null, registering null drops
                    // slot 0's old observer, and subtitleView is set to null text.
                    if (viewModel != null) {
                        // read viewModel.labelDescription
                        viewModelLabelDescription = viewModel.getLabelDescription();
                    }
                    // The slot index here must match the onFieldChange() case that marks the same bit.
                    updateLiveDataRegistration(0, viewModelLabelDescription);

                    if (viewModelLabelDescription != null) {
                        // read viewModel.labelDescription.getValue()
                        viewModelLabelDescriptionGetValue = viewModelLabelDescription.getValue();
                    }
            }
            // 0x32 adds hintsText 0x2 to the two shared bits; its value feeds titleView.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintsText
                        viewModelDescription = viewModel.getHintsText();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.hintsText.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            // 0x34 pairs buttonText 0x4 with the shared bits; only this block reads the button's
            // text.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelAction = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelAction);

                    if (viewModelAction != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelActionGetValue = viewModelAction.getValue();
                    }
            }
            // 0x38 pairs priceLabelText 0x8 with the shared bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLabelText
                        viewModelPrice = viewModel.getPriceLabelText();
                    }
                    updateLiveDataRegistration(3, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.priceLabelText.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is set only in a pass that actually
        // read its value; otherwise the null default of an unread local would blank the view.
        if ((dirtyFlags & 0x34L) != 0) {

            // A Button is a TextView, so the TextView adapter applies; it skips the write when the
            // text is unchanged.
            TextViewBindingAdapter.setText(this.actionButton, viewModelActionGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // subtitleView shows labelDescription, slot 0.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelLabelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // titleView shows hintsText, slot 1.
            TextViewBindingAdapter.setText(this.titleView, viewModelDescriptionGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.labelDescription
        flag 1 (0x2L): viewModel.hintsText
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.priceLabelText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
