/*
 * Binds the levels screen to a LevelsViewModel: the list receives the level items and scrolls to a
 * position, the title text shows the progress text, and the included toolbar gets the view model
 * and its title. Four LiveData values of the view model are observed at local slots 0, 2, 3 and 4,
 * and toolbar changes arrive at slot 1. Each change ORs a bit into dirtyFlags and requests a
 * rebind, and setVariable adds 0x20. executeBindings takes and clears the bits, updates only what
 * they touch and then runs the toolbar's own bindings.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.apps.secretbrain.utils.BindingAdaptersKt;
import com.aldatra.brain.over.R;

import com.aldatra.apps.secretbrain.ui.levels.LevelsViewModel;
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class FragmentLevelsBindingImpl extends com.aldatra.apps.secretbrain.databinding.FragmentLevelsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Four slots: root 0, title text 1, list 2 and the included toolbar 3; mapBindings gets no
        // id map here.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.layouts[0] = new String[] {"layout_toolbar"};
        includes.indexes[0] = new int[] {3};
        includes.layoutIds[0] = new int[] {R.layout.layout_toolbar};

    }

    public final ConstraintLayout rootLayout;
    public FragmentLevelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, null));
    }

    private FragmentLevelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, slots 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (TextView) bindings[1], (RecyclerView) bindings[2], (LayoutToolbarBinding) bindings[3]);
        this.titleTextView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.levelsRecyclerView.setTag(null);
        setContainedBinding(this.toolbar);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    // 0x1..0x10: observed fields changed, 0x20: view model set, 0x40: full rebind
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
            // 0x40 is in every mask of executeBindings, so assigning it alone forces each step;
            // the toolbar is invalidated as well.
            dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 level count 0x1, 1 toolbar 0x2, 2 toolbar title 0x4, 3 progress title
        // 0x8, 4 level items 0x10. The handlers are declared in a different order, but each sets
        // only its own bit, and a field id other than 0 marks nothing.
        switch(localFieldId) {
            case 0 : {
                LiveData data = (LiveData) object;
                return onProgressChanged(fieldId);
            }
            case 1 : {
                LayoutToolbarBinding binding = (LayoutToolbarBinding) object;
                return onToolbarChanged(fieldId);
            }
            case 2 : {
                androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                return onViewModelChanged(fieldId);
            }
            case 3 : {
                LiveData data = (LiveData) object;
                return onSubtitleChanged(fieldId);
            }
            case 4 : {
                LiveData data = (LiveData) object;
                return onLevelsChanged(fieldId);
            }
        }
        return false;
    }


    /**
     * Bit 0x2 is in no mask of executeBindings (0x7D leaves it out), so a toolbar change alone
     * leads only to executeBindingsOn for the toolbar.
     */
    public final boolean onToolbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLevelsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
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
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        boolean bound = true;
        // Only variable id 4 binds; other ids return false. Bit 0x20 lies in every mask below, so
        // a new view model refreshes the list, the texts and the toolbar.
        if (4 == localFieldId) {
            this.viewModel = (LevelsViewModel) object;
            synchronized(this) {
                dirtyFlags |= 0x20L;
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
        LiveData<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressGetValue = 0;
        LiveData viewModelTitle = null;
        LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitle_ = null;
        LiveData<List<LevelBaseItem>> viewModelLevels = null;
        LevelsViewModel viewModel = this.viewModel;
        List viewModelLevelsGetValue = null;
        java.lang.String viewModelTitle_ = null;

        if ((dirtyFlags & 0x7DL) != 0) {
                // 0x61 is full rebind 0x40, view model 0x20 and level count 0x1.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getLevelCount();
                    }
                    updateLiveDataRegistration(0, viewModelProgress);

                    java.lang.Integer viewModelProgressValue = null;
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressValue = viewModelProgress.getValue();
                    }
                    // A missing LiveData or a null value leaves the position at 0, so the list
                    // scrolls to its first item.
                    if (viewModelProgressValue != null) {
                        viewModelProgressGetValue = viewModelProgressValue;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getToolbarTitle();
                    }
                    // The title LiveData uses slot 2, whose handler onViewModelChanged sets 0x4,
                    // the bit this branch's mask 0x64 tests.
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle_ = (java.lang.String) viewModelTitle.getValue();
                    }

                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getLevelsProgressTitle();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitle_ = viewModelSubtitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.levels
                        viewModelLevels = viewModel.getLevelPageListData();
                    }
                    updateLiveDataRegistration(4, viewModelLevels);


                    if (viewModelLevels != null) {
                        // read viewModel.levels.getValue()
                        viewModelLevelsGetValue = viewModelLevels.getValue();
                    }

                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The title text view shows the progress-title value from slot 3, not the toolbar
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelSubtitle_);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdaptersKt.scrollToPosition(this.levelsRecyclerView, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With no view model or no value, submitAdapterItems receives null.
            com.aldatra.core.adapter.DataBindingsKt.submitAdapterItems(this.levelsRecyclerView, viewModelLevelsGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.toolbar.setTitle(viewModelTitle_);
        }
        // Runs the toolbar's pending bindings after its setters above, so its view model and title
        // take effect in this pass.
        executeBindingsOn(toolbar);
    }
}
