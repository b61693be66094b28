/*
 * Binds the tutorial layout, which nests layout_toolbar as a child binding and wires the start
 * button to the view model. A model set through setVariable is pushed into the toolbar binding.
 * Each executeBindings pass then runs the toolbar's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to the toolbar, so the two bindings refresh
 * and observe together.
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
import androidx.lifecycle.LifecycleOwner;

import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialViewModel;
import com.aldatra.brain.over.R;

public class FragmentMergeDragonsTutorialBindingImpl extends FragmentMergeDragonsTutorialBinding implements ClickListener.OnClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdToIndex;

    public final ClickListener startClickListener;

    // 0x1: included toolbar, 0x2: view model, 0x4: static bindings
    public long dirtyFlags = -1L;

    static {
        // Sized to the 13-slot array. Under the root at index 0, layout_toolbar's binding is
        // placed in slot 2.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        ids.put(R.id.title1, 3);
        ids.put(R.id.grassTile1, 4);
        ids.put(R.id.grassTile2, 5);
        ids.put(R.id.bushTile, 6);
        ids.put(R.id.smallArrow, 7);
        ids.put(R.id.finger, 8);
        ids.put(R.id.title2, 9);
        ids.put(R.id.eggTile1, 10);
        ids.put(R.id.eggTile2, 11);
        ids.put(R.id.questionTile, 12);
    }

    public FragmentMergeDragonsTutorialBindingImpl(DataBindingComponent component, View view) {
        // 13 slots cover indices 0 to 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIdToIndex));
    }

    private FragmentMergeDragonsTutorialBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the start button and slot 2 the included toolbar binding.
        super(component, view, (Button) bindings[1], (LayoutToolbarBinding) bindings[2]);
        ImageView bushTile = (ImageView) bindings[6];
        ImageView eggTile1 = (ImageView) bindings[10];
        ImageView eggTile2 = (ImageView) bindings[11];
        ImageView finger = (ImageView) bindings[8];
        ImageView grassTile1 = (ImageView) bindings[4];
        ImageView grassTile2 = (ImageView) bindings[5];
        ImageView questionTile = (ImageView) bindings[12];
        ImageView smallArrow = (ImageView) bindings[7];
        TextView title1 = (TextView) bindings[3];
        TextView title2 = (TextView) bindings[9];
        this.startButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Registers the toolbar as a child, so its rebind requests pass through this binding.
        setContainedBinding(this.toolbarBinding);
        view.setTag(R.id.dataBinding, this);
        // The id is 1, but _internalCallbackOnClick ignores the id anyway.
        this.startClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the toolbar counts as pending.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the static pass; the toolbar is invalidated as well, so both bindings
            // redraw.
            this.dirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed. Bit 0x1 lies outside masks 4 and 6, so such a
        // pass only reaches executeBindingsOn for the toolbar.
        if (localFieldId != 0) {
            return false;
        }
        LayoutToolbarBinding toolbar = (LayoutToolbarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; bit 2 makes the next pass push the model into the
        // toolbar.
        if (4 == variableId) {
            this.viewModel = (MergeDragonsTutorialViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar's LiveData observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MergeDragonsTutorialViewModel viewModel = this.viewModel;
        // On the static pass only, the listener is set and the title is read from resources.
        if ((dirtyFlags & 4) != 0) {
            this.startButton.setOnClickListener(startClickListener);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.dragons_gameplay_title));
        }
        // Mask 6 combines the model bit 2 and the static bit 4. The model, possibly null, is
        // pushed on either.
        if ((dirtyFlags & 6) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after values have been pushed into it, within the
        // same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_0) {
        // Every click id calls navigateBack; a null model ignores the click.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }
}
