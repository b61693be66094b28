/*
 * Binds the win-level screen to a WinLevelViewModel. It watches four LiveData values from the view
 * model and turns each change into a bit of mDirtyFlags. On executeBindings it pushes the current
 * values into button and text visibility, the reward gift view's duration and the message text. A
 * full invalidation (bit 0x20) also starts the looping star and ribbon animations, hooks bounce
 * listeners onto two images and wires three click listeners. Clicks come back through
 * _internalCallbackOnClick, keyed by the id each ClickListener was built with, and become
 * view-model navigation or LiveData events.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.navigation.actions.ActionToGamePlayFragment;
import app.analytics.event.GameEvent;
import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.JsGame;
import com.aldatra.apps.secretbrain.ui.win.WinLevelFragmentDirections;
import app.ui.animation.CancelOnDetachListener;
import app.ui.animation.CancelSetOnDetachListener;
import app.ui.animation.ImageBounceLayoutListener;

import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel;
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager;
import com.aldatra.apps.secretbrain.ui.win.WinLevelViewModel;
import com.aldatra.brain.over.R;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.WeakHashMap;

public class FragmentWinLevelBindingImpl extends FragmentWinLevelBinding implements ClickListener.OnClickHandler {
    /**
     * Built with source id 3, so its clicks reach the next-level branch of
     * _internalCallbackOnClick; it is attached to okButton.
     */
    public final android.view.View.OnClickListener levelClickListener;
    /**
     * Source id 1 opens the daily reward screen; it is attached to rewardGiftView.
     */
    public final android.view.View.OnClickListener dailyRewardClickListener;
    /**
     * Source id 2 logs a hint click and posts a rewarded-ad event; it is attached to
     * continueButton.
     */
    public final android.view.View.OnClickListener shareClickListener;
    /**
     * Maps layout view ids that carry no binding tag to their slot in the bindings array, so
     * mapBindings still puts the guideline at 11 and the card at 12.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.centerGuideline, 11);
        viewIndexMap.put(R.id.card, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View mboundView5;
    /**
     * Bit set of pending work, as listed in the flag mapping at the end. It starts at -1 (all
     * bits), but the constructor's invalidateAll replaces it with 0x20; every access is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentWinLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: indices 0 to 10 come from tagged views, and 11 and 12 come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIndexMap));
    }
    private FragmentWinLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the LiveData registration slots 0 to
        // 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.aldatra.apps.secretbrain.ui.dailyreward.view.DailyRewardGiftView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The binding tags were only needed by mapBindings to locate each view; they are cleared
        // here once that is done.
        this.continueButton.setTag(null);
        this.starImageView.setTag(null);
        this.ribbonImageView.setTag(null);
        this.rewardGiftView.setTag(null);
        this.confettiImageView.setTag(null);
        this.trophyImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.okButton.setTag(null);
        this.messageTextView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, which is where the data
        // binding library looks it up again for that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.levelClickListener = new ClickListener(this, 3);
        this.dailyRewardClickListener = new ClickListener(this, 1);
        this.shareClickListener = new ClickListener(this, 2);
        // Marks bit 0x20 and schedules the first bind; the animations and click listeners in
        // executeBindings are set up on that pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask executeBindings tests, so this
                // one bit forces every block to run, including the one-off animation and listener
                // setup.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a field change, a new view
            // model or an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false so the
        // caller learns this layout lacks that variable.
        if (4 == variableId) {
            this.mViewModel = (WinLevelViewModel) variable;
            synchronized(this) {
                // 0x10 lies in each LiveData mask (0x31, 0x32, 0x34, 0x38). A new view model
                // therefore re-reads and re-registers all four LiveData, but does not redo the
                // 0x20 animation and listener setup.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 ad loading, 1 reward
        // title, 2 reward duration, 3 review prompt. Unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAdLoading(fieldId);
            case 1 :
                return onChangeViewModelRewardTitle(fieldId);
            case 2 :
                return onChangeViewModelDailyRewardDurationMs(fieldId);
            case 3 :
                return onChangeViewModelShowReviewPrompt(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsAdLoading(int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1; returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRewardTitle(int fieldId) {
        // Same rule for the reward title, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDailyRewardDurationMs(int fieldId) {
        // Same rule for the reward duration, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowReviewPrompt(int fieldId) {
        // Same rule for the review prompt flag, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear, under the lock: changes that arrive while the views are being
        // updated set new bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works with the same view model instance.
        WinLevelViewModel viewModel = mViewModel;
        boolean viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue;
        java.lang.String viewModelRewardTitleGetValue;
        boolean viewModelShowReviewPromptGetValue;
        long viewModelDailyRewardDurationMsAndroidXDatabindingViewDataBindingSafeUnboxViewModelDailyRewardDurationMs;

        // 0x3f covers all six bits; with none set, every value falls to its default in the else
        // branch.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is invalidate 0x20 plus view model 0x10 plus ad loading 0x1.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData viewModelIsAdLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isAdLoading
                        viewModelIsAdLoading = viewModel.isAdLoading();
                    }
                    // Registers an observer on this LiveData in slot 0 so its changes arrive at
                    // onFieldChange with localFieldId 0. It must run on every re-read because a
                    // new view model brings a new LiveData.
                    updateLiveDataRegistration(0, viewModelIsAdLoading);

                    // safeUnbox turns a null value, which also results from a null LiveData here,
                    // into false.
                    viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsAdLoading != null ? (Boolean) viewModelIsAdLoading.getValue() : null);
            } else {
                    viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelRewardTitle = null;
                    if (viewModel != null) {
                        // read viewModel.rewardTitle
                        viewModelRewardTitle = viewModel.getRewardTitle();
                    }
                    // Slot 1, same pattern as slot 0; the title stays null when either the view
                    // model or the LiveData is missing.
                    updateLiveDataRegistration(1, viewModelRewardTitle);

                    if (viewModelRewardTitle != null) {
                        // read viewModel.rewardTitle.getValue()
                        viewModelRewardTitleGetValue = (String) viewModelRewardTitle.getValue();
                    } else {
                        viewModelRewardTitleGetValue = null;
                    }
            } else {
                    viewModelRewardTitleGetValue = null;
            }
            // With dirtyFlags 0x4 alone, only this block and the setDurationMs call at the end
            // run; for example, a stored 5000 reaches the gift view as 5000L.
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Long> viewModelDailyRewardDurationMs = null;
                    if (viewModel != null) {
                        // read viewModel.dailyRewardDurationMs
                        viewModelDailyRewardDurationMs = viewModel.getDailyRewardDurationMs();
                    }
                    updateLiveDataRegistration(2, viewModelDailyRewardDurationMs);

                    java.lang.Long viewModelDailyRewardDurationMsGetValue = null;
                    if (viewModelDailyRewardDurationMs != null) {
                        // read viewModel.dailyRewardDurationMs.getValue()
                        viewModelDailyRewardDurationMsGetValue = viewModelDailyRewardDurationMs.getValue();
                    }

                    // a missing value counts as 0
                    viewModelDailyRewardDurationMsAndroidXDatabindingViewDataBindingSafeUnboxViewModelDailyRewardDurationMs = viewModelDailyRewardDurationMsGetValue != null ? viewModelDailyRewardDurationMsGetValue : 0L;
            } else {
                    viewModelDailyRewardDurationMsAndroidXDatabindingViewDataBindingSafeUnboxViewModelDailyRewardDurationMs = 0L;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Boolean> viewModelShowReviewPrompt = null;
                    if (viewModel != null) {
                        // read viewModel.showReviewPrompt
                        viewModelShowReviewPrompt = viewModel.getShowReviewPrompt();
                    }
                    updateLiveDataRegistration(3, viewModelShowReviewPrompt);

                    // A null LiveData or a null value both yield false.
                    viewModelShowReviewPromptGetValue = ViewDataBinding.safeUnbox(viewModelShowReviewPrompt != null ? viewModelShowReviewPrompt.getValue() : null);
            } else {
                    viewModelShowReviewPromptGetValue = false;
            }
        } else {
            // Reached only when no bit is set; these defaults reach no view, because every block
            // below is masked too.
            viewModelDailyRewardDurationMsAndroidXDatabindingViewDataBindingSafeUnboxViewModelDailyRewardDurationMs = 0L;
            viewModelShowReviewPromptGetValue = false;
            viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue = false;
            viewModelRewardTitleGetValue = null;
        }
        // Both views follow the ad-loading flag; on the first bind they get false unless the
        // LiveData already holds true.
        if ((dirtyFlags & 0x31L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.continueButton, viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.titleTextView, viewModelIsAdLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsAdLoadingGetValue);
        }
        // Runs only on a full invalidation. setVariable and LiveData changes never reach it, so
        // animators and listeners are created once per invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {
            this.continueButton.setOnClickListener(this.shareClickListener);

            // endless rotation, stopped when the view leaves the window
            View starImageView = this.starImageView;
            // One full turn (0 to 360 degrees) every 10000 ms at constant speed, restarting from 0
            // forever.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(starImageView, View.ROTATION, 0.0F, 360.0F);
            // With auto-cancel, a newer animator on the same target and property cancels this one
            // when it starts, so a repeat of this block does not leave two rotations running.
            rotationAnimator.setAutoCancel(true);
            rotationAnimator.setStartDelay(0L);
            rotationAnimator.setDuration(10000L);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.start();
            // If the view is not in a window yet, the animator is stopped at once; otherwise
            // CancelOnDetachListener receives the view and the animator for its detach handling.
            if (!starImageView.isAttachedToWindow()) {
                timber.log.Timber.d("doOnDetach");
                rotationAnimator.cancel();
                rotationAnimator.end();
            } else {
                starImageView.addOnAttachStateChangeListener(new CancelOnDetachListener(starImageView, rotationAnimator));
            }

            // swinging and pulsing image that drops in from above
            ImageView ribbonImageView = this.ribbonImageView;
            AnimatorSet confettiSet = new AnimatorSet();
            // Swings from 0 to 3 degrees and back; with REVERSE each leg takes 5000 ms, so one
            // full swing lasts 10 s.
            ObjectAnimator swingAnimator = ObjectAnimator.ofFloat(ribbonImageView, View.ROTATION, 0.0F, 3.0F);
            swingAnimator.setAutoCancel(true);
            swingAnimator.setStartDelay(0L);
            swingAnimator.setDuration(5000L);
            swingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            swingAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Scale X and Y pulse together between 100% and 105% on the same 5000 ms reverse cycle
            // as the swing.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ribbonImageView, View.SCALE_X, 1.0F, 1.05F);
            scaleXAnimator.setAutoCancel(true);
            scaleXAnimator.setStartDelay(0L);
            scaleXAnimator.setDuration(5000L);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ribbonImageView, View.SCALE_Y, 1.0F, 1.05F);
            scaleYAnimator.setAutoCancel(true);
            scaleYAnimator.setStartDelay(0L);
            scaleYAnimator.setDuration(5000L);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
            // Drops the image once over 6000 ms from Y = -1700 to the Y it has when this line
            // runs; getY() is read now, not when the animation plays.
            ObjectAnimator fallAnimator = ObjectAnimator.ofFloat(ribbonImageView, View.Y, -1700.0F, ribbonImageView.getY());
            fallAnimator.setAutoCancel(true);
            fallAnimator.setStartDelay(0L);
            fallAnimator.setDuration(6000L);
            // Each play call stands alone with no with or after chaining, so all four animators
            // start together when the set starts.
            confettiSet.play(swingAnimator);
            confettiSet.play(scaleXAnimator);
            confettiSet.play(scaleYAnimator);
            confettiSet.play(fallAnimator);
            confettiSet.start();
            // If the view is unattached, listeners are dropped and the set is cancelled and ended
            // at once; if attached, CancelSetOnDetachListener gets the view and the set.
            if (!ribbonImageView.isAttachedToWindow()) {
                timber.log.Timber.d("doOnDetach");
                confettiSet.removeAllListeners();
                confettiSet.cancel();
                confettiSet.end();
            } else {
                ribbonImageView.addOnAttachStateChangeListener(new CancelSetOnDetachListener(ribbonImageView, confettiSet));
            }

            this.rewardGiftView.setOnClickListener(this.dailyRewardClickListener);
            ImageView confettiImageView = this.confettiImageView;
            // Each of the two images gets an ImageBounceLayoutListener, which is invoked on every
            // layout change of that image.
            confettiImageView.addOnLayoutChangeListener(new ImageBounceLayoutListener(confettiImageView));
            ImageView trophyImageView = this.trophyImageView;
            trophyImageView.addOnLayoutChangeListener(new ImageBounceLayoutListener(trophyImageView));
            this.okButton.setOnClickListener(this.levelClickListener);
        }
        // 0x38 is invalidate, view model and review prompt: the gift view and the plain view at
        // slot 5 share this one flag for visibility.
        if ((dirtyFlags & 0x38L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.rewardGiftView, viewModelShowReviewPromptGetValue);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView5, viewModelShowReviewPromptGetValue);
        }
        // The duration is pushed whenever bit 0x4, 0x10 or 0x20 is set; a missing value arrives as
        // 0L.
        if ((dirtyFlags & 0x34L) != 0) {
            this.rewardGiftView.setDurationMs(viewModelDailyRewardDurationMsAndroidXDatabindingViewDataBindingSafeUnboxViewModelDailyRewardDurationMs);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null title results from no view model, no LiveData or a LiveData without a value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, viewModelRewardTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WinLevelViewModel viewModel = mViewModel;

        // The view model is read once per click so all branches use the same instance. sourceId is
        // the id each ClickListener was built with: 3 for okButton, 1 for rewardGiftView, 2 for
        // continueButton.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // After the last level there is no next level to open, so the completed screen
                    // is shown instead.
                    // Find Differences goes back to its level list instead.
                    JsGame jsGame = viewModel.getLevelsManager().getJsGame();
                    // The Find Differences test must come before the plain last-level test, or
                    // that game would also reach the completed screen.
                    if (viewModel.getLevelsManager().isLastLevel(viewModel.getGameLevel()) && jsGame == JsGame.FIND_DIFFERENCES) {
                        viewModel.navigate(WinLevelFragmentDirections.Companion.actionWinLevelFragmentToLevelsFragment(jsGame));
                    } else if (viewModel.getLevelsManager().isLastLevel(viewModel.getGameLevel())) {
                        viewModel.navigate(new ActionOnlyNavDirections(R.id.action_winLevelFragment_to_levelsCompletedFragment));
                    } else {
                        LevelsManager levelsManager = viewModel.getLevelsManager();
                        GameLevel gameLevel = viewModel.getGameLevel();
                        // Example: a won level with index 4 fetches index 5 from the manager and
                        // starts it with the same game.
                        GameLevel nextLevel = levelsManager.getLevel(gameLevel.getLevelIndex() + 1);
                        viewModel.navigate(new ActionToGamePlayFragment(nextLevel, jsGame));
                        // full-screen ads only after the third level
                        int nextLevelNumber = viewModel.getGameLevel().getLevelIndex() + 1;
                        // The number comes from the level just won. Index 2 gives 3, so only the
                        // title is set; index 3 gives 4, so the dialogs event is posted as well.
                        if (nextLevelNumber > 3 && nextLevelNumber % 1 == 0) {
                            timber.log.Timber.d("showFullscreenAds level = " + (viewModel.getGameLevel().getLevelIndex() + 1));
                            // LiveData.setValue, which relies on the click arriving on the main
                            // thread; the title is set before the dialogs event is posted.
                            viewModel.getTitle().setValue("BetweenLevels");
                            viewModel.getDialogs().setValue(kotlin.Unit.INSTANCE);
                        } else {
                            viewModel.getTitle().setValue("BetweenLevels");
                        }
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Like the other two cases, this does nothing without a view model.
                    viewModel.navigate(new ActionOnlyNavDirections(R.id.action_winLevelFragment_to_dailyRewardFragment));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // The event is sent first, then the rewarded-ad trigger fires; the event
                    // carries the current level.
                    viewModel.sendMonitoring(new GameEvent.ClickPlusHint(viewModel.getGameLevel()));
                    viewModel.getRewardedAdEvents().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }
	/* flag mapping
        flag 0 (0x1L): viewModel.isAdLoading()
        flag 1 (0x2L): viewModel.getRewardTitle()
        flag 2 (0x4L): viewModel.getDailyRewardDurationMs()
        flag 3 (0x8L): viewModel.getShowReviewPrompt()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
