/*
 * Binds the gameplay screen to a GamePlayViewModel and forwards the view model and the current
 * level title to the included toolbar binding. Five LiveData values of the view model are observed
 * at local slots 1 to 5, and toolbar changes arrive at slot 0. Each change ORs its own bit into
 * dirtyFlags and requests a rebind, and setVariable adds bit 0x40. executeBindings takes and
 * clears the bits, re-reads only the LiveData whose mask is hit, updates the matching views and
 * then runs the toolbar's pending bindings. The hint button runs a Kotlin lambda and the skip
 * image a ClickListener, both attached on the first, full pass.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel;
import com.aldatra.apps.secretbrain.utils.BindingAdaptersKt;
import com.aldatra.brain.over.R;

import app.generated.callback.ClickListener;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public class FragmentGameplayBindingImpl extends com.aldatra.apps.secretbrain.databinding.FragmentGameplayBinding implements ClickListener.OnClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // 11 slots in all. The included toolbar takes slot 6 inside the root (slot 0), and the web
        // view and the tutorial views, found only by id, take slots 7 to 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.layouts[0] = new String[] {"layout_toolbar"};
        includes.indexes[0] = new int[] {6};
        includes.layoutIds[0] = new int[] {R.layout.layout_toolbar};

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 7);
        viewIdMap.put(R.id.focusView, 8);
        viewIdMap.put(R.id.tutorialZoomFrame, 9);
        viewIdMap.put(R.id.zoomAnimationView, 10);
    }

    public final ConstraintLayout rootLayout;
    public final FrameLayout containerLayout;
    public final ImageView skipImageView;
    public final ImageView hintIconView;
    public FragmentGameplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private FragmentGameplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, slots 0 to 5 in onFieldChange. Slot 3 is the
        // hint button, 4 the title text, 6 the toolbar binding and 7 to 10 the views found by id.
        super(bindingComponent, root, 6
                , (ImageView) bindings[3], (TextView) bindings[4], (LayoutToolbarBinding) bindings[6], (WebView) bindings[7],
                (com.aldatra.core.view.focusview.FocusView) bindings[8], (FrameLayout) bindings[9], (com.airbnb.lottie.LottieAnimationView) bindings[10]);
        this.hintButton.setTag(null);
        this.titleTextView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        containerLayout = (FrameLayout) bindings[1];
        containerLayout.setTag(null);
        skipImageView = (ImageView) bindings[2];
        skipImageView.setTag(null);
        hintIconView = (ImageView) bindings[5];
        hintIconView.setTag(null);
        // Marks the toolbar as contained in this binding; the overrides below also forward pending
        // checks, invalidation and the lifecycle owner to it.
        setContainedBinding(this.toolbar);

        root.setTag(R.id.dataBinding, this);
        // The hint button calls onHintClick. The skip button reports source id 1 through
        // _internalCallbackOnClick.
        safeClickAction = () -> {
            // The lambda reads the viewModel field at click time, so a view model set later is
            // used; with none the click does nothing but still returns Unit as Function0 requires.
            GamePlayViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onHintClick();
            }
            return kotlin.Unit.INSTANCE;
        };
        // The 1 is the source id passed back to _internalCallbackOnClick, which does not check it
        // since only the skip image uses this listener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    public final Function0<kotlin.Unit> safeClickAction;
    public final View.OnClickListener clickListener;

    // 0x1..0x20: observed fields changed, 0x40: view model set, 0x80: full rebind
    public long dirtyFlags = -1L;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if either this binding or the included toolbar still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with the full-rebind bit 0x80, which every mask in executeBindings
            // contains, so each step runs; the toolbar is invalidated too so its own views are
            // refreshed.
            dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one bit: 0 toolbar 0x1, 1 hint-visible 0x2, 2 interactive 0x4, 3
        // level title 0x8, 4 hint-count text 0x10, 5 hint-enabled 0x20. In each handler field id 0
        // means the whole value changed; other ids return false and mark nothing.
        switch(localFieldId) {
            case 0 : {
                LayoutToolbarBinding binding = (LayoutToolbarBinding) object;
                return onToolbarChanged(fieldId);
            }
            case 1 : {
                LiveData data = (LiveData) object;
                return onVideoAdChanged(fieldId);
            }
            case 2 : {
                androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                return onViewModelChanged(fieldId);
            }
            case 3 : {
                LiveData data = (LiveData) object;
                return onTitleChanged(fieldId);
            }
            case 4 : {
                LiveData data = (LiveData) object;
                return onSubtitleChanged(fieldId);
            }
            case 5 : {
                LiveData data = (LiveData) object;
                return onAchievementChanged(fieldId);
            }
        }
        return false;
    }


    /**
     * Bit 0x1 is in no mask of executeBindings, so a toolbar change alone re-reads no LiveData
     * here; the toolbar catches up through executeBindingsOn at the end.
     */
    public final boolean onToolbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVideoAdChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAchievementChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its LiveData bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        boolean bound = true;
        // Only variable id 4 binds; other ids return false. Bit 0x40 lies in every read mask, so a
        // new view model re-reads all five LiveData values.
        if (4 == localFieldId) {
            this.viewModel = (GamePlayViewModel) object;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel viewModel = this.viewModel;
        int hintIconViewAndroidDrawableHintAvailableHintIconViewAndroidDrawableVideoCameraAd = 0;
        boolean viewModelInteractionGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelAchievementGetValue = false;
        java.lang.String viewModelSubtitleGetValue = null;

        // 0xFE is every bit from 0x2 to 0x80, so the LiveData block is skipped only when the
        // toolbar bit 0x1 is the only one set.
        if ((dirtyFlags & 0xFEL) != 0) {
            // 0xC2 is full rebind 0x80, view model 0x40 and hint-visible 0x2.
            if ((dirtyFlags & 0xC2L) != 0) {
                LiveData<java.lang.Boolean> viewModelVideoAd = null;
                if (viewModel != null) {
                    // read viewModel.hasVideoAd
                    viewModelVideoAd = viewModel.getHintVisible();
                }
                // Moves slot 1 onto the current LiveData, null when there is no view model, so its
                // later changes come back as local id 1 and bit 0x2.
                updateLiveDataRegistration(1, viewModelVideoAd);

                // safeUnbox turns a missing LiveData or a null value into false.
                boolean viewModelVideoAdGetValue = safeUnbox(viewModelVideoAd != null ? viewModelVideoAd.getValue() : null);
                if ((dirtyFlags & 0xC2L) != 0) {
                    if (viewModelVideoAdGetValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // True picks the video-camera icon and false the hint-available one; with no view
                // model the value is false, so the hint-available icon is used.
                hintIconViewAndroidDrawableHintAvailableHintIconViewAndroidDrawableVideoCameraAd = ((viewModelVideoAdGetValue) ? (R.drawable.ic_video_camera_ad) : (R.drawable.ic_hint_available));
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                LiveData viewModelInteraction = null;
                if (viewModel != null) {
                    // read viewModel.interaction
                    viewModelInteraction = viewModel.isInteractive();
                }
                updateLiveDataRegistration(2, viewModelInteraction);

                // Same pattern on slot 2: a missing LiveData or null value gives false, which
                // later goes to setVisible for the container.
                viewModelInteractionGetValue = safeUnbox(viewModelInteraction != null ? (java.lang.Boolean) viewModelInteraction.getValue() : null);
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getCurrentLevelTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xD0L) != 0) {
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getHintCountText();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xE0L) != 0) {
                LiveData<java.lang.Boolean> viewModelAchievement = null;
                if (viewModel != null) {
                    // read viewModel.achievement
                    viewModelAchievement = viewModel.getHintEnabled();
                }
                updateLiveDataRegistration(5, viewModelAchievement);

                viewModelAchievementGetValue = safeUnbox(viewModelAchievement != null ? viewModelAchievement.getValue() : null);
            }
        }

        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdaptersKt.setSafeOnClickListener(this.hintButton, safeClickAction);
            this.skipImageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            // The title text view is filled from the hint-count LiveData at slot 4 (mask 0xD0),
            // while the level title from slot 3 goes to the toolbar below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.containerLayout, viewModelInteractionGetValue);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            com.aldatra.utils.bindings.CommonDataBindingsKt.setVisible(this.hintIconView, viewModelAchievementGetValue);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            this.hintIconView.setImageResource(hintIconViewAndroidDrawableHintAvailableHintIconViewAndroidDrawableVideoCameraAd);
        }
        // 0xC0 means the view model itself may have changed; the toolbar then receives the same
        // instance, possibly null.
        if ((dirtyFlags & 0xC0L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        // Runs the toolbar's pending bindings after its setters above, so its view model and title
        // take effect in this same pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // With no view model the skip click does nothing; otherwise the view model's current
        // level, read at click time, is passed to skipLevel.
        GamePlayViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.skipLevel(viewModel.getCurrentLevel());
        }
    }

}
