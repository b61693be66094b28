/*
 * Connects the main screen's views to MainViewModel through three LiveData values and five click
 * callbacks. The level label, daily reward duration and level-two flag drive the label text and
 * the gift view, and the callbacks route taps back into the view model. A bit in mDirtyFlags marks
 * each pending update: observers, setVariable and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits and touches only the views whose inputs changed.
 * Clicks arrive in _internalCallbackOnClick with the id each ClickListener was built with, and
 * every branch does nothing while no view model is set.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.navigation.actions.ActionToGamePlayFragment;
import app.generated.callback.ClickListener;

import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel;
import com.aldatra.apps.secretbrain.ui.main.MainViewModel;
import com.aldatra.brain.over.R;

import androidx.databinding.DataBindingComponent;

public class FragmentMainBindingImpl extends FragmentMainBinding implements ClickListener.OnClickHandler {

  /**
   * These views have no binding expression but are still needed by index: mapBindings places the
   * brain image at slot 7 and the title at slot 8 of the bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.brainImageView, 7);
    sViewsWithIds.put(R.id.title, 8);
  }

  /**
   * Starts with every bit set; the constructor then replaces it through invalidateAll, so the
   * first pass runs with only the full-refresh bit 0x10.
   */
  public long mDirtyFlags = -1L;

  /**
   * Stored from slot 1 only so it can receive the click callback with id 1.
   */
  public final ImageView mboundView1;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback6;

  public final View.OnClickListener mCallback5;

  public final View.OnClickListener mCallback3;

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Array slots follow the layout's view indices: 0 root, 1 the tappable image, 2 the level
    // label, 3 settings button, 4 levels button, 5 reward button, 6 gift view, 7 and 8 the extras
    // from sViewsWithIds; 3 is the number of observed LiveData slots.
    super(bindingComponent, view, 3
        , (android.widget.ImageView) bindings[7]
        , (com.aldatra.apps.secretbrain.ui.dailyreward.view.DailyRewardGiftView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    this.dailyRewardGiftView.setTag(null);
    this.levelTextView.setTag(null);
    this.levelsButton.setTag(null);
    this.rootLayout.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.settingsButton.setTag(null);
    this.rewardButton.setTag(null);
    // Stores this binding on the root under the dataBinding key, so later lookups on the same view
    // return it.
    view.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    // Each listener carries the id that _internalCallbackOnClick switches on: 1 image, 2 settings
    // button, 3 levels button, 4 reward button, 5 gift view, as wired in executeBindings.
    mCallback4 = new ClickListener(this, 3);
    mCallback6 = new ClickListener(this, 5);
    mCallback5 = new ClickListener(this, 4);
    mCallback3 = new ClickListener(this, 2);
    // Schedules the first executeBindings, which attaches the listeners and reads whatever the
    // view model holds at that time.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone falls inside every mask executeBindings tests, so
        // one pass redoes all views and re-registers all observers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial 0x10, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the slots given to updateLiveDataRegistration (0 label, 1 duration, 2
    // level-two flag); returning true makes the base class request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle(fieldId);
        case 1 :
            return onChangeViewModelDurationMs(fieldId);
        case 2 :
            return onChangeViewModelRewardReady(fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of all properties
  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDurationMs(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRewardReady(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that lands during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGetValue = null;
    com.aldatra.apps.secretbrain.ui.main.MainViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    boolean viewModelRewardReady = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRewardReady1 = null;
    java.lang.Long viewModelDurationMsGetValue = null;
    java.lang.Boolean viewModelRewardReadyGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Long> viewModelDurationMs = null;
    long viewModelDurationMsUnboxed = 0;

    // 0x1f covers all five bits, and each inner mask adds 0x8 (new model) and 0x10 (full refresh)
    // to one data bit. For example, setVariable sets 0x8, which is nonzero against 0x19, 0x1a and
    // 0x1c, so all three LiveData are fetched again from the new model.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel != null ? viewModel.title : null
            viewModelTitle = (viewModel != null) ? viewModel.getCurrentLevelLabel() : null;
            // Re-registering on every read keeps the observer on whichever LiveData the current
            // model returns; with no model nothing is observed and the label text becomes null.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read the value of viewModel.title
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel != null ? viewModel.durationMs : null
                viewModelDurationMs = (viewModel != null) ? viewModel.getDailyRewardDurationMs() : null;
                updateLiveDataRegistration(1, viewModelDurationMs);


                if (viewModelDurationMs != null) {
                    // read the value of viewModel.durationMs
                    viewModelDurationMsGetValue = viewModelDurationMs.getValue();
                }


                // A missing model, LiveData or value all give a duration of 0.
                viewModelDurationMsUnboxed = (viewModelDurationMsGetValue != null) ? viewModelDurationMsGetValue : 0L;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel != null ? viewModel.rewardReady : null
                viewModelRewardReady1 = (viewModel != null) ? viewModel.getLevelTwoReached() : null;
                updateLiveDataRegistration(2, viewModelRewardReady1);


                if (viewModelRewardReady1 != null) {
                    // read the value of viewModel.rewardReady
                    viewModelRewardReadyGetValue = viewModelRewardReady1.getValue();
                }


                // safeUnbox turns a null Boolean into false, so the gift view stays hidden until
                // the level-two flag is true.
                viewModelRewardReady = ViewDataBinding.safeUnbox(viewModelRewardReadyGetValue);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

        // Only the duration is pushed here; the same view's visibility and click listener are set
        // below under their own bits.
        this.dailyRewardGiftView.setDurationMs(viewModelDurationMsUnboxed);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.dailyRewardGiftView, viewModelRewardReady);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Listeners are attached only on a full refresh; passes caused by data or model changes
        // leave them in place.
        this.dailyRewardGiftView.setOnClickListener(mCallback6);
        this.levelsButton.setOnClickListener(mCallback4);
        this.mboundView1.setOnClickListener(mCallback2);
        this.settingsButton.setOnClickListener(mCallback3);
        this.rewardButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTextView, viewModelTitleGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int __internalCallbackId, android.view.View view) {
    // localize variables for thread safety
    com.aldatra.apps.secretbrain.ui.main.MainViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Every branch checks the model first, so taps that come before setVariable are ignored.
    switch(__internalCallbackId) {
        case 5: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_dailyRewardFragment));
            }
            break;
        }
        case 3: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_levelsFragment));
            }
            break;
        }
        case 4: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // This button does not navigate itself; it emits Unit on the model's
                // navigationEvents and leaves the reaction to whatever observes that LiveData.
                viewModel.getNavigationEvents().setValue(kotlin.Unit.INSTANCE);
            }
            break;
        }
        case 1: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment));
            }
            break;
        }
        case 2: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // A null current level counts as level 0.
                Integer currentLevelIndex = viewModel.getCurrentLevel().getValue();
                if (currentLevelIndex == null) {
                    currentLevelIndex = 0;
                }
                int levelIndex = currentLevelIndex;
                // play the current level, or show the completion screen once all levels are done
                if (levelIndex <= viewModel.getLevelsManager().getCount() - 1) {
                    GameLevel gameLevel = viewModel.getLevelsManager().getLevel(levelIndex);
                    viewModel.navigate(new ActionToGamePlayFragment(gameLevel));
                } else {
                    viewModel.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_levelsCompletedFragment));
                }
            }
            break;
        }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      this.mViewModel = (MainViewModel) variable;
      synchronized(this) {
          // Bit 0x8 makes the next pass fetch all three LiveData from the new model without
          // reattaching listeners.
          mDirtyFlags |= 0x8L;
      }
      // Notifies observers of this binding's own viewModel property before scheduling the pass.
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      // Any other id is rejected with false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.durationMs
      flag 2 (0x4L): viewModel.rewardReady
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
