/*
 * Keeps the daily reward dialog's views in step with a DailyRewardViewModel and sends its taps
 * back to it. The constructor collects 16 views through mapBindings, creates four click listeners
 * and marks the binding for a full first pass. Ten LiveData fields of the view model are watched;
 * a change sets a dirty bit through onFieldChange. A later executeBindings takes and clears the
 * bits under the instance lock, re-reads only the affected LiveData and pushes their values to the
 * views. Until setVariable supplies a view model, every flag binds as false and both progress
 * bounds as 0.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldatra.brain.over.R;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.dailyreward.DailyRewardViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds dialog_daily_reward to a DailyRewardViewModel. mDirtyFlags has one bit per observed field (0x1
 * to 0x200 for local field ids 0 to 9), 0x400 for a newly set view model and 0x800 for the
 * one-time setup.
 */
public class DialogDailyRewardBindingImpl extends DialogDailyRewardBinding implements ClickListener.OnClickHandler {

    /**
     * Views with no binding expression are found by id instead of by tag: R.id.title alone, stored
     * at slot 15, which is why the bindings array has 16 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800
     * alone.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Views bound only through expressions, named by their slot number. mboundView5, 6 and 7 show
     * the fourth, third and status flags, while 9, 11 and 13 follow the first, fifth and second
     * flags together with the matching icons.
     */
    public final TextView mboundView11;
    public final TextView mboundView13;
    public final ImageView mboundView5;
    public final ImageView mboundView6;
    public final ImageView mboundView7;
    public final TextView mboundView9;
    // listeners
    public final android.view.View.OnClickListener option2Listener;
    public final android.view.View.OnClickListener okListener;
    public final android.view.View.OnClickListener option0Listener;
    public final android.view.View.OnClickListener option1Listener;

    public DialogDailyRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array from the view tree, and the private constructor reads
        // it by fixed index. A layout change that renumbers views must be matched by the casts
        // below, or the wrong view lands in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private DialogDailyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, ids 0 to 9, that onFieldChange and
        // updateLiveDataRegistration use; slot 15 is passed as the title parameter.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Each captured view's tag is reset to null once mapBindings has used it to find the view;
        // title, found by id, is left as it is.
        this.okButton.setTag(null);
        this.secondIcon.setTag(null);
        this.option0Animation.setTag(null);
        this.firstIcon.setTag(null);
        this.option2Animation.setTag(null);
        this.fifthIcon.setTag(null);
        this.option1Animation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.subtitleText.setTag(null);
        // Storing this under R.id.dataBinding on the root is how an existing binding is found
        // again from its root view, for example by DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.option2Listener = new ClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 to 3
        // for option0, option1 and option2Listener, and 4 for okListener. They are created here
        // but attached to views only in the 0x800 setup pass.
        this.okListener = new ClickListener(this, 4);
        this.option0Listener = new ClickListener(this, 1);
        this.option1Listener = new ClickListener(this, 2);
        // Called last, after every field is assigned, so the first executeBindings finds all views
        // and listeners in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits. Nothing is lost, because
                // every field mask in executeBindings includes 0x800, so a full pass recomputes
                // all ten fields as well as the listeners and backgrounds.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the setup bit left by the constructor
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is "viewModel" in the mapper's convertBrIdToString table. Any other id
        // returns false and changes nothing. A value of another type fails the cast with
        // ClassCastException, and null is accepted, so every flag binds as false on the next pass.
        if (4 == variableId) {
            this.mViewModel = (DailyRewardViewModel) variable;
            synchronized(this) {
                // 0x400 is in every field mask, so replacing the view model makes the next pass
                // re-read and re-register all ten LiveData from the new object, without repeating
                // the 0x800 setup work.
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local ids match the updateLiveDataRegistration calls in executeBindings: 0
     * getThirdGiftEnabled, 1 getGiftOpenedFlags().get(0), 2 getSecondGiftEnabled, 3
     * getGiftOpenedFlags().get(1), 4 getCurrentProgress, 5 getTargetProgress, 6 getAnyGiftOpened,
     * 7 getRewardFlow, 8 getGiftOpenedFlags().get(2) and 9 getFirstGiftEnabled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each cast checks the type of the observed field before it is marked dirty
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelStatusIcon(fieldId);
            }
            case 1 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFirstIcon(fieldId);
            }
            case 2 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelThirdIcon(fieldId);
            }
            case 3 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelSecondIcon(fieldId);
            }
            case 4 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelMinProgress(fieldId);
            }
            case 5 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelMaxProgress(fieldId);
            }
            case 6 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelButtonText(fieldId);
            }
            case 7 : {
                LiveData observed = (LiveData) object;
                return onChangeViewModelSubtitle(fieldId);
            }
            case 8 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFifthIcon(fieldId);
            }
            case 9 : {
                androidx.lifecycle.LiveData<?> observed = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFourthIcon(fieldId);
            }
        }
        // A local id outside 0 to 9 was never registered by this binding, so it reports no change.
        return false;
    }
    /**
     * Each onChange method sets its field's bit only when fieldId is 0, the all-properties id, and
     * returns true so that a rebind follows. Any other fieldId leaves the flags untouched and
     * returns false. Local id 0 sets 0x1, and so on up to local id 9 setting 0x200.
     */
    public final boolean onChangeViewModelStatusIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMinProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaxProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFifthIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFourthIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that requestRebind schedules. It first computes a value for each dirty
     * field, then applies the values to views; a field is handled when its own bit, 0x400 or 0x800
     * is set. Example: a change in getCurrentProgress sets 0x10, so only the 0xc10 blocks run, and
     * the three animations get a new min progress while nothing else is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A LiveData change that arrives while
        // views are being updated then sets a fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass works on one view model, even if setVariable
        // runs meanwhile; the 0x400 bit it sets then causes another pass.
        DailyRewardViewModel viewModel = mViewModel;
        LiveData viewModelStatusIcon = null;
        boolean viewModelStatusIconGet = false;
        LiveData viewModelFirstIcon = null;
        boolean viewModelFirstIconGet = false;
        LiveData viewModelThirdIcon = null;
        boolean viewModelThirdIconGet = false;
        LiveData viewModelSecondIcon = null;
        boolean viewModelSecondIconGet = false;
        LiveData viewModelMinProgress = null;
        java.lang.Float viewModelMinProgressGetValue = null;
        float viewModelMinProgressValue = 0.0F;
        LiveData viewModelMaxProgress = null;
        java.lang.Float viewModelMaxProgressGetValue = null;
        float viewModelMaxProgressValue = 0.0F;
        LiveData viewModelButtonText = null;
        boolean viewModelButtonTextGet = false;
        int viewModelButtonTextDialogDailyRewardClaimHintsButtonOk = 0;
        LiveData<java.lang.Boolean> viewModelSubtitle = null;
        boolean viewModelSubtitleGet = false;
        int viewModelSubtitleDialogDailyRewardSubtitleDialogDailyRewardLaterSubtitle = 0;
        LiveData viewModelFifthIcon = null;
        boolean viewModelFifthIconGet = false;
        LiveData viewModelFourthIcon = null;
        boolean viewModelFourthIconGet = false;

        // 0xfff covers the ten field bits plus 0x400 and 0x800; with none of them set, there is
        // nothing to read or apply.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1, so field 0 is re-read on the setup pass, after a new
            // view model, or when its own LiveData changed.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelStatusIcon = viewModel.getThirdGiftEnabled();
                    }
                    // Moves the observation for local id 0 to this LiveData, dropping the previous
                    // one, or drops it when the view model is null. Its updates reach
                    // onFieldChange once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelStatusIcon);

                    // ViewDataBinding.safeUnbox turns a missing LiveData or a null value into
                    // false, which hides mboundView7 below.
                    viewModelStatusIconGet = ViewDataBinding.safeUnbox(viewModelStatusIcon != null ? (java.lang.Boolean) viewModelStatusIcon.getValue() : null);
            }
            // Index 0 of getGiftOpenedFlags() drives firstIcon; indexes 1 and 2 drive secondIcon
            // and fifthIcon in the blocks that follow.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstIcon
                        viewModelFirstIcon = viewModel.getGiftOpenedFlags().get(0);
                    }
                    updateLiveDataRegistration(1, viewModelFirstIcon);

                    viewModelFirstIconGet = ViewDataBinding.safeUnbox(viewModelFirstIcon != null ? (java.lang.Boolean) viewModelFirstIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.thirdIcon
                        viewModelThirdIcon = viewModel.getSecondGiftEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelThirdIcon);

                    viewModelThirdIconGet = ViewDataBinding.safeUnbox(viewModelThirdIcon != null ? (java.lang.Boolean) viewModelThirdIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondIcon
                        viewModelSecondIcon = viewModel.getGiftOpenedFlags().get(1);
                    }
                    updateLiveDataRegistration(3, viewModelSecondIcon);

                    viewModelSecondIconGet = ViewDataBinding.safeUnbox(viewModelSecondIcon != null ? (java.lang.Boolean) viewModelSecondIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minProgress
                        viewModelMinProgress = viewModel.getCurrentProgress();
                    }
                    updateLiveDataRegistration(4, viewModelMinProgress);


                    // Both null checks let a missing LiveData or an unset value fall back to 0.0F,
                    // so without a view model the animations get min and max progress of 0.
                    if (viewModelMinProgress != null) {
                        viewModelMinProgressGetValue = (java.lang.Float) viewModelMinProgress.getValue();
                    }
                    if (viewModelMinProgressGetValue != null) {
                        viewModelMinProgressValue = viewModelMinProgressGetValue;
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxProgress
                        viewModelMaxProgress = viewModel.getTargetProgress();
                    }
                    updateLiveDataRegistration(5, viewModelMaxProgress);


                    if (viewModelMaxProgress != null) {
                        viewModelMaxProgressGetValue = (java.lang.Float) viewModelMaxProgress.getValue();
                    }
                    if (viewModelMaxProgressGetValue != null) {
                        viewModelMaxProgressValue = viewModelMaxProgressGetValue;
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getAnyGiftOpened();
                    }
                    updateLiveDataRegistration(6, viewModelButtonText);

                    viewModelButtonTextGet = ViewDataBinding.safeUnbox(viewModelButtonText != null ? (java.lang.Boolean) viewModelButtonText.getValue() : null);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelButtonTextGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                    // true picks R.string.dialog_daily_reward_claim, and false, including an unset
                    // value, picks R.string.hints_button_ok; okButton receives the choice in the
                    // 0xc40 apply block.
                    viewModelButtonTextDialogDailyRewardClaimHintsButtonOk = ((viewModelButtonTextGet) ? (R.string.dialog_daily_reward_claim) : (R.string.hints_button_ok));
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getRewardFlow();
                    }
                    updateLiveDataRegistration(7, viewModelSubtitle);

                    viewModelSubtitleGet = ViewDataBinding.safeUnbox(viewModelSubtitle != null ? viewModelSubtitle.getValue() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelSubtitleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // viewModel.getRewardFlow() value ? R.string.dialog_daily_reward_subtitle : R.string.dialog_daily_reward_later_subtitle
                    viewModelSubtitleDialogDailyRewardSubtitleDialogDailyRewardLaterSubtitle = ((viewModelSubtitleGet) ? (R.string.dialog_daily_reward_subtitle) : (R.string.dialog_daily_reward_later_subtitle));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fifthIcon
                        viewModelFifthIcon = viewModel.getGiftOpenedFlags().get(2);
                    }
                    updateLiveDataRegistration(8, viewModelFifthIcon);

                    viewModelFifthIconGet = ViewDataBinding.safeUnbox(viewModelFifthIcon != null ? (java.lang.Boolean) viewModelFifthIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fourthIcon
                        viewModelFourthIcon = viewModel.getFirstGiftEnabled();
                    }
                    updateLiveDataRegistration(9, viewModelFourthIcon);

                    viewModelFourthIconGet = ViewDataBinding.safeUnbox(viewModelFourthIcon != null ? (java.lang.Boolean) viewModelFourthIcon.getValue() : null);
            }
        }
        // Listeners and rounded backgrounds depend on no field, so they are applied only on the
        // setup pass that invalidateAll marks, not on later field changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.okButton.setOnClickListener(okListener);
            this.option0Animation.setOnClickListener(option0Listener);
            this.option2Animation.setOnClickListener(option2Listener);
            this.option1Animation.setOnClickListener(option1Listener);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView11, R.dimen.m0, R.color.text_color_white);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView13, R.dimen.m0, R.color.text_color_white);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView5, R.dimen.m0, R.color.colorPrimary);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView6, R.dimen.m0, R.color.colorPrimary);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView7, R.dimen.m0, R.color.colorPrimary);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setRoundedBackground(this.mboundView9, R.dimen.m0, R.color.text_color_white);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.okButton.setText(viewModelButtonTextDialogDailyRewardClaimHintsButtonOk);
        }
        // One flag drives both visibility and startHintGiftAnimation on two views:
        // getGiftOpenedFlags().get(1) for secondIcon and mboundView13.
        if ((dirtyFlags & 0xc08L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.secondIcon, viewModelSecondIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.secondIcon, viewModelSecondIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView13, viewModelSecondIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.mboundView13, viewModelSecondIconGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // getRewardFlow() shows or hides the three option animations together and sets
            // subtitleText to the string chosen in the 0xc80 block.
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.option0Animation, viewModelSubtitleGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.option2Animation, viewModelSubtitleGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.option1Animation, viewModelSubtitleGet);
            this.subtitleText.setText(viewModelSubtitleDialogDailyRewardSubtitleDialogDailyRewardLaterSubtitle);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The three animations share one progress range: max from getTargetProgress here, min
            // from getCurrentProgress in the next block.
            this.option0Animation.setMaxProgress(viewModelMaxProgressValue);
            this.option2Animation.setMaxProgress(viewModelMaxProgressValue);
            this.option1Animation.setMaxProgress(viewModelMaxProgressValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.option0Animation.setMinProgress(viewModelMinProgressValue);
            this.option2Animation.setMinProgress(viewModelMinProgressValue);
            this.option1Animation.setMinProgress(viewModelMinProgressValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.firstIcon, viewModelFirstIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.firstIcon, viewModelFirstIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView9, viewModelFirstIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.mboundView9, viewModelFirstIconGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.fifthIcon, viewModelFifthIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.fifthIcon, viewModelFifthIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView11, viewModelFifthIconGet);
            com.aldatra.utils.bindings.CommonDataBindingsKt.startHintGiftAnimation(this.mboundView11, viewModelFifthIconGet);
        }
        // The fourth, third and status flags, read from getFirstGiftEnabled, getSecondGiftEnabled
        // and getThirdGiftEnabled, each set visibility on one view with no animation.
        if ((dirtyFlags & 0xe00L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView5, viewModelFourthIconGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView6, viewModelThirdIconGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.mboundView7, viewModelStatusIconGet);
        }
    }

    /**
     * Receives taps from the four ClickListener instances and forwards them, by source id, to the
     * view model read from mViewModel at tap time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DailyRewardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, every branch skips its call and the tap is ignored; an unknown
        // source id does nothing.
        switch(sourceId) {
            // Source ids 1 to 3 come from option0Listener, option1Listener and option2Listener, so
            // tapping option1Animation calls onGiftClick(1).
            case 1: {
                // viewModel.onGiftClick(0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGiftClick(0);
                }
                break;
            }
            case 2: {
                // viewModel.onGiftClick(1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGiftClick(1);
                }
                break;
            }
            case 3: {
                // viewModel.onGiftClick(2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGiftClick(2);
                }
                break;
            }
            case 4: {
                // starts the ok-click coroutine in the view model's scope
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOkClick();
                }
                break;
            }
        }
    }
}
