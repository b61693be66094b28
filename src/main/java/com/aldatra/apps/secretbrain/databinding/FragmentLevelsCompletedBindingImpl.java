/*
 * Binds the completed-levels screen to a LanviTecViewModel: the list adapter receives the view
 * model's games list, and the back image calls navigateBack. setVariable and the games LiveData
 * each OR a bit into dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * before pushing the list. The constructor resolves six slots, three of them by id through
 * viewIdMap, and ends with invalidateAll so the first pass attaches the listener and submits the
 * list.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.brain.over.R;

import app.base.viewmodel.BaseViewModel;
import app.lanvitec.LanviTecViewModel;
import app.generated.callback.ClickListener;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class FragmentLevelsCompletedBindingImpl extends FragmentLevelsCompletedBinding implements ClickListener.OnClickHandler {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.starImageView, 3);
        viewIdMap.put(R.id.titleTextView, 4);
        viewIdMap.put(R.id.subTitleTextView, 5);
    }

    public final ConstraintLayout rootLayout;
    public FragmentLevelsCompletedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentLevelsCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the back image and 2 the list; slots 3, 5 and 4 come from the id map. The 1 is
        // the count of observed local fields, which is only the games LiveData at slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (RecyclerView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]
        );

        this.backImageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.levelsRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to _internalCallbackOnClick, which does not check it since only
        // the back image uses this listener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    public final View.OnClickListener clickListener;

    // 0x1: games changed, 0x2: view model set, 0x4: full rebind
    public long dirtyFlags = -1L;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The full-rebind bit 0x4 is in every mask of executeBindings, so a plain assignment is
        // enough to force each step.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData<?> games = (androidx.lifecycle.LiveData<?>) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }


    public final boolean markDirty(int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int localFieldId, Object object) {
        boolean bound = true;
        // Only variable id 4 binds; any other id returns false. Setting the view model marks bit
        // 0x2, which falls inside mask 0x7 and so re-reads the games.
        if (4 == localFieldId) {
            this.viewModel = (LanviTecViewModel) object;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
        LiveData viewModelGames = null;
        List viewModelGamesGetValue = null;
        LanviTecViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.games
                    viewModelGames = viewModel.getGames();
                }
                // Keeps slot 0 on the current games LiveData; with no view model it is null, and
                // the list then receives a null value.
                updateLiveDataRegistration(0, viewModelGames);


                if (viewModelGames != null) {
                    // read viewModel.games.getValue()
                    viewModelGamesGetValue = (List) viewModelGames.getValue();
                }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.aldatra.core.adapter.DataBindingsKt.submitAdapterItems(this.levelsRecyclerView, viewModelGamesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // With no view model the back click does nothing.
        BaseViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.navigateBack();
        }
    }

}
