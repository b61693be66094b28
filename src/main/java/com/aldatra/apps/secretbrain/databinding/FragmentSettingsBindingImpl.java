/*
 * Binds the settings screen to SettingsViewModel. A LiveData list fills the RecyclerView, three
 * LiveData flags show or hide the social bar and its two hint marks, and three click callbacks
 * send back, Facebook and Instagram taps to the model. mDirtyFlags records what changed:
 * invalidateAll, setVariable and the LiveData observers set bits, and executeBindings later takes
 * them and updates only the affected views. The items and the social flags carry separate bits, so
 * a flag change never resubmits the list.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.settings.SettingsViewModel;
import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem;
import app.generated.callback.ClickListener;

import com.aldatra.brain.over.R;

import androidx.databinding.DataBindingComponent;

import java.util.List;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements ClickListener.OnClickHandler {

  /**
   * Views with no expression are still needed by index: the toolbar lands at slot 3 and the level
   * number text at slot 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.levelNumberTextView, 4);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public final View.OnClickListener mCallback2;

  public final View socialsLayout;
  public final View facebookButton;
  public final View facebookHint;
  public final View instagramButton;
  public final View instagramHint;
  public final View.OnClickListener facebookClick;
  public final View.OnClickListener instagramClick;

  public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Index 0 is the root ConstraintLayout, 1 the back image and 2 the list; 5 to 9 the social
    // pages' bar, buttons and hint marks. 4 observed fields: the items and the three socials flags.
    super(bindingComponent, view, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.backImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.levelsRecyclerView.setTag(null);
    // Clears the tags on the five social views at slots 5 to 9 before they are stored.
    for (int i = 5; i < 10; i++) ((View) bindings[i]).setTag(null);
    this.socialsLayout = (View) bindings[5];
    this.facebookButton = (View) bindings[6];
    this.facebookHint = (View) bindings[7];
    this.instagramButton = (View) bindings[8];
    this.instagramHint = (View) bindings[9];
    // _internalCallbackOnClick picks out ids 2 and 3 first; id 1, created below, is the back tap.
    this.facebookClick = new ClickListener(this, 2);
    this.instagramClick = new ClickListener(this, 3);
    view.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    // Schedules the first pass, which attaches all three listeners and reads the model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone hits every mask executeBindings tests (0x7, 0x4 and 0xE), so a full pass
        // follows.
        mDirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item list with bit 0x1; slots 1 to 3, registered in executeBindings, all map
    // onto bit 0x8.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLevels(fieldId);
        case 1 :
        case 2 :
        case 3 :
            // the socials flags are read again together
            if (fieldId == 0) {
              synchronized (this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
            }
    }
    return false;
  }
  // field id 0 stands for a change of all properties
  public final boolean onChangeViewModelLevels(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so bits set during the pass cause another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.util.List<SettingsViewItem> viewModelLevelsGetValue = null;
    SettingsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<SettingsViewItem>> viewModelLevels1 = null;

    // 0x7 joins the item bit, the model bit 0x2 and the full-refresh bit 0x4; the social bit 0x8
    // lies outside it.
    if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null ? viewModel.levels : null
                viewModelLevels1 = (viewModel != null) ? viewModel.getSettingsAdapterItems() : null;
                // Registered under slot 0, so a new list value reaches onChangeViewModelLevels.
                updateLiveDataRegistration(0, viewModelLevels1);


                if (viewModelLevels1 != null) {
                    // read the value of viewModel.levels
                    viewModelLevelsGetValue = viewModelLevels1.getValue();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // Listeners are attached only on a full refresh.
        this.backImageView.setOnClickListener(mCallback2);
        this.facebookButton.setOnClickListener(facebookClick);
        this.instagramButton.setOnClickListener(instagramClick);
    }
    // 0xE joins the model, full-refresh and social bits. Each view is shown only when its flag is
    // exactly TRUE, and a null model, LiveData or value hides it. For example, socialsVisible
    // false with facebookHintsVisible true hides the bar but shows the Facebook mark.
    if ((dirtyFlags & 0xEL) != 0) {
        androidx.lifecycle.LiveData<Boolean> socials = viewModel != null ? viewModel.getSocialsVisible() : null;
        androidx.lifecycle.LiveData<Boolean> facebookHint = viewModel != null ? viewModel.getFacebookHintsVisible() : null;
        androidx.lifecycle.LiveData<Boolean> instagramHint = viewModel != null ? viewModel.getInstagramHintsVisible() : null;
        updateLiveDataRegistration(1, socials);
        updateLiveDataRegistration(2, facebookHint);
        updateLiveDataRegistration(3, instagramHint);
        com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.socialsLayout, socials != null && Boolean.TRUE.equals(socials.getValue()));
        com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.facebookHint, facebookHint != null && Boolean.TRUE.equals(facebookHint.getValue()));
        com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.instagramHint, instagramHint != null && Boolean.TRUE.equals(instagramHint.getValue()));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null list is passed on as is when there is no model or no value.
        com.aldatra.core.adapter.DataBindingsKt.submitAdapterItems(this.levelsRecyclerView, viewModelLevelsGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int __internalCallbackId, android.view.View view) {
    // localize variables for thread safety
    SettingsViewModel viewModel = mViewModel;
    // 2 and 3 are the social pages' buttons
    if (viewModel != null && __internalCallbackId == 2) {
        viewModel.onFacebookClick();
        return;
    }
    if (viewModel != null && __internalCallbackId == 3) {
        viewModel.onInstagramClick();
        return;
    }
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Any id other than 2 or 3, which among the listeners built here is only 1, calls
    // navigateBack; nothing happens without a model.
    if (viewModelJavaLangObjectNull) {


        viewModel.navigateBack();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      this.mViewModel = (SettingsViewModel) variable;
      synchronized(this) {
          // Bit 0x2 makes the next pass read the items and all three flags from the new model
          // without reattaching listeners.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      // Any other id is rejected with false.
      variableSet = false;
    }
    return variableSet;
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.getSettingsAdapterItems()
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.socialsVisible, facebookHintsVisible, instagramHintsVisible
    flag mapping end*/
}
