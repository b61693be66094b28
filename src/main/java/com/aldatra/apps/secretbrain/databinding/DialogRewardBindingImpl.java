/*
 * Connects the reward dialog's views to a RewardDialogViewModel using dirty bits and a deferred
 * rebind. The constructor maps the inflated view tree into a slot array, passes four of the views
 * to the base binding and marks everything dirty. Calls to setVariable and LiveData change
 * callbacks then OR bits into dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, re-reads only the LiveData whose bits are set, and pushes the values
 * into the image and description views. dirtyFlags is shared state, and every access to it
 * synchronizes on this.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.aldatra.apps.secretbrain.ui.win.reward.RewardDialogViewModel;
import com.aldatra.utils.bindings.CommonDataBindingsKt;

public class DialogRewardBindingImpl extends DialogRewardBinding
{
  /**
   * Maps view ids that have no binding expressions to their slots in the bindings array. Slots 0
   * to 2 are filled from the layout's binding tags instead.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  static
  {
    viewIdToIndex.put(com.aldatra.brain.over.R.id.title, 3);
    viewIdToIndex.put(com.aldatra.brain.over.R.id.giftOneLottieImageView, 4);
    viewIdToIndex.put(com.aldatra.brain.over.R.id.btnClaimX2, 5);
    viewIdToIndex.put(com.aldatra.brain.over.R.id.btnClaim, 6);
  }
  
  // 0x1: reward text, 0x2: claim button state, 0x4: view model, 0x8: static bindings
  public long dirtyFlags = -1L;
  
  public DialogRewardBindingImpl(DataBindingComponent parent, View root)
  {
    // The array size of 7 covers slots 0 to 6, and 6 is the highest index put in viewIdToIndex.
    this(parent, root, ViewDataBinding.mapBindings(parent, root, 7, null, viewIdToIndex));
  }
  /**
   * Passes slots 6, 5, 1 and 2 in the base constructor's parameter order. Slots 3 and 4 are mapped
   * but not kept.
   */
  private DialogRewardBindingImpl(DataBindingComponent parent, View root, Object[] bindings)
  {
    // btnClaim is the plain claim link, btnClaimX2 the claim button
    super(parent, root, (TextView) bindings[6], (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
    // Clears the binding tags that were used to locate these views.
    this.rewardImage.setTag(null);
    this.rewardDescription.setTag(null);
    ConstraintLayout rootContainer = (ConstraintLayout) bindings[0];
    rootContainer.setTag(null);
    // Registering this instance under R.id.dataBinding on the root lets a later lookup from the
    // root view return this same binding.
    root.setTag(com.aldatra.brain.over.R.id.dataBinding, this);
    // invalidateAll sets bit 8, which lies in both masks 0xD and 0xE, so the first pass reads both
    // LiveData values and also applies the rounded background.
    invalidateAll();
  }
  
  /**
   * Handles local field 1, the claim-enabled LiveData. Field id 0 means the LiveData value itself
   * changed, so bit 0x2 is set and true is returned to trigger a rebind. Any other id returns
   * false.
   */
  public final boolean onClaimButtonEnabledFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit means executeBindings still has work to do.
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing. Earlier bits are dropped, but nothing is lost because 8 falls
      // inside both re-read masks.
      this.dirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        MutableLiveData reward = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        MutableLiveData claimButtonEnabled = (MutableLiveData) object;
        return onClaimButtonEnabledFieldChanged(fieldId);
      }
    } 
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4, the view model, is accepted; any other id returns false. Bit 0x4 lies in
    // both masks, so both LiveData values are re-read against the new model.
    if (4 == variableId) {
      this.viewModel = (RewardDialogViewModel) variable;
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      // Lets observers of this binding learn that the variable changed.
      notifyPropertyChanged(4);
      requestRebind();
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  protected final void executeBindings() {
    Boolean rewardButtonEnabledViewModelClaimButtonEnabled = null;
    String rewardTextVal = null;
    long dirtyFlags;
    // Copying and zeroing under the lock means a change that arrives during binding sets fresh
    // bits for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    RewardDialogViewModel viewModel = this.viewModel;
    boolean claimButtonEnabled = false;
    if ((0xFL & dirtyFlags) != 0L) {
      // 0xD is 0x1, 0x4 and 0x8 combined. The text is re-read when its LiveData fired, the model
      // changed, or everything was invalidated. With only 0x2 set, this block is skipped.
      if ((dirtyFlags & 0xDL) != 0L) {
        MutableLiveData reward = null;
        if (viewModel != null)
          reward = viewModel.getRewardAmountText(); 
        // Moves the observer to the current LiveData, or drops it when the value is null, so later
        // changes arrive at onFieldChange slot 0.
        updateLiveDataRegistration(0, reward);
        if (reward != null)
          rewardTextVal = (String) reward.getValue(); 
      } 
      // 0xE is 0x2, 0x4 and 0x8 combined, mirroring the text mask for the claim-enabled slot.
      if ((dirtyFlags & 0xEL) != 0L) {
        MutableLiveData claimButtonEnabledData = null;
        if (viewModel != null)
          claimButtonEnabledData = viewModel.getClaimButtonEnabled(); 
        updateLiveDataRegistration(1, claimButtonEnabledData);
        if (claimButtonEnabledData != null)
          rewardButtonEnabledViewModelClaimButtonEnabled = (Boolean) claimButtonEnabledData.getValue(); 
        // A missing model, a missing LiveData or a null value all unbox to false, which hides the
        // views below.
        claimButtonEnabled = ViewDataBinding.safeUnbox(rewardButtonEnabledViewModelClaimButtonEnabled);
      } 
    } 
    // The image and the description both take their visibility and hint animation from the same
    // claim-enabled flag.
    if ((dirtyFlags & 0xEL) != 0L) {
      CommonDataBindingsKt.setVisible(this.rewardImage, claimButtonEnabled);
      CommonDataBindingsKt.startHintGiftAnimation(this.rewardImage, claimButtonEnabled);
      CommonDataBindingsKt.setVisible(this.rewardDescription, claimButtonEnabled);
      CommonDataBindingsKt.startHintGiftAnimation(this.rewardDescription, claimButtonEnabled);
    } 
    if ((dirtyFlags & 0xDL) != 0L)
      TextViewBindingAdapter.setText(this.rewardDescription, rewardTextVal); 
    // Runs only on full invalidation, because its arguments are fixed resource ids.
    if ((dirtyFlags & 0x8L) != 0L)
      CommonDataBindingsKt.setRoundedBackground(this.rewardDescription, com.aldatra.brain.over.R.dimen.m0,
          com.aldatra.brain.over.R.color.text_color_white); 
  }
}
