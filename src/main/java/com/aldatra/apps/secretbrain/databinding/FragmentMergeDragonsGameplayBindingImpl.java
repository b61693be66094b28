/*
 * Binds the merge game screen by handing its MergeDragonsGamePlayViewModel and a title read from
 * resources to the included toolbar binding. The other views are only located, through view ids
 * mapped to binding indexes 2 to 17, and get no bound values. Dirty bit 0x1 marks a new view model
 * and 0x2 a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass their work on to the toolbar binding as well.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aldatra.apps.secretbrain.ui.mergedragons.MergeDragonsGamePlayViewModel;
import com.aldatra.brain.over.R;
import com.aldatra.core.view.booster.BoosterView;
import com.dralelia.dragons.game.MainView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the merge game screen: its view model (variable 4) and the game's title go to the
 * included toolbar, whose back reaches the view model.
 */
public class FragmentMergeDragonsGameplayBindingImpl extends FragmentMergeDragonsGameplayBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root at index 0 includes layout_toolbar, whose binding mapBindings puts at index 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.rootFrame, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.firstBooster, 4);
        sViewsWithIds.put(R.id.secondBooster, 5);
        sViewsWithIds.put(R.id.primaryButton, 6);
        sViewsWithIds.put(R.id.secondaryButton, 7);
        sViewsWithIds.put(R.id.leftIcon, 8);
        sViewsWithIds.put(R.id.rightIcon, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.gameView, 12);
        sViewsWithIds.put(R.id.scoreView, 13);
        sViewsWithIds.put(R.id.footerLayout, 14);
        sViewsWithIds.put(R.id.tvTapCounter, 15);
        sViewsWithIds.put(R.id.tvMovesCount, 16);
        sViewsWithIds.put(R.id.tvMaxTileValue, 17);
    }

    private long mDirtyFlags = -1L;

    public FragmentMergeDragonsGameplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMergeDragonsGameplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2], (TextView) bindings[3], (BoosterView) bindings[4],
                (BoosterView) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (ConstraintLayout) bindings[10],
                (CardView) bindings[11], (MainView) bindings[12], (TextView) bindings[13],
                (LayoutToolbarBinding) bindings[1], (ConstraintLayout) bindings[14]);
        tvTapCounter = (TextView) bindings[15];
        tvMovesCount = (TextView) bindings[16];
        tvMaxTileValue = (TextView) bindings[17];
        ((View) bindings[0]).setTag(null);
        // Makes the toolbar binding a child of this one, so a rebind it requests is forwarded to
        // this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The toolbar is invalidated too, so a full rebind redoes the included layout.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the toolbar alone counts as pending for this binding.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) return false;
        this.viewModel = (MergeDragonsGamePlayViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar binding observe its own LiveData under the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setting the view model gives 0x1 and a full rebind gives 0x2; either makes the
        // 0x3 test nonzero and pushes both the view model and the title again.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarBinding.setViewModel(viewModel);
            // The title is read from the root's context on each such pass, so it follows that
            // context's current resources.
            toolbarBinding.setTitle(getRoot().getContext().getString(R.string.dragons_gameplay_title));
        }
        // Runs after the setters so the toolbar applies the values just given, and runs on every
        // pass, since the toolbar may have pending work of its own.
        executeBindingsOn(toolbarBinding);
    }
}
