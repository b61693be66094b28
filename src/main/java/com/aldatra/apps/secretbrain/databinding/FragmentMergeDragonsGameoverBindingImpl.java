/*
 * Wires the game-over screen's buttons and icon to a MergeDragonsGameOverViewModel through
 * ClickListener instances. Each ClickListener carries an id that comes back to
 * _internalCallbackOnClick, which picks the view-model method to call. No LiveData is observed, so
 * only two dirty bits exist: the view-model bit and the static bit. Listeners are attached once on
 * the static pass and read this.viewModel only when a click happens. The claim button's visibility
 * is recomputed whenever the model changes.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.gameover.MergeDragonsGameOverViewModel;
import com.aldatra.brain.over.R;
import com.aldatra.utils.bindings.CommonDataBindingsKt;

public class FragmentMergeDragonsGameoverBindingImpl extends FragmentMergeDragonsGameoverBinding implements ClickListener.OnClickHandler {

    /**
     * Slots 5 to 16 come from these ids. Slots 0 to 4 come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdToIndex;

    public final ClickListener claimClickListener;

    public final ClickListener continueClickListener;

    // 0x1: view model, 0x2: static bindings
    public long dirtyFlags = -1L;

    public final ClickListener playAgainClickListener;

    public final ClickListener shareClickListener;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        ids.put(R.id.toolbar, 5);
        ids.put(com.aldatra.brain.over.R.id.title, 6);
        ids.put(R.id.currentScoreContainer, 7);
        ids.put(R.id.scoreLogo, 8);
        ids.put(R.id.scoreLabel, 9);
        ids.put(R.id.score, 10);
        ids.put(R.id.bestScoreContainer, 11);
        ids.put(R.id.bestScoreLogo, 12);
        ids.put(R.id.bestScoreLabel, 13);
        ids.put(R.id.bestScore, 14);
        ids.put(R.id.dragonCard, 15);
        ids.put(R.id.dragonIcon, 16);
    }

    public FragmentMergeDragonsGameoverBindingImpl(DataBindingComponent component, View view) {
        // 17 slots cover indices 0 to 16.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, viewIdToIndex));
    }

    private FragmentMergeDragonsGameoverBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast must line up with that signature.
        super(component, view, (TextView) bindings[14], (Button) bindings[4], (Button) bindings[3], (ImageView) bindings[16],
                (ImageView) bindings[1], (TextView) bindings[10], (Button) bindings[2], (TextView) bindings[6], (FrameLayout) bindings[5]);
        this.playAgainButton.setTag(null);
        this.shareButton.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.claimButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // playAgainClickListener carries id 3, shareClickListener id 4, continueClickListener id 1
        // and claimClickListener id 2. Each id returns as the first argument of
        // _internalCallbackOnClick.
        this.playAgainClickListener = new ClickListener(this, 3);
        this.shareClickListener = new ClickListener(this, 4);
        this.continueClickListener = new ClickListener(this, 1);
        this.claimClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks the static pass. Because 2 is inside the 3L mask, the claim visibility
            // is also set on that pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; setting it ORs bit 1 so that claim visibility is
        // recomputed.
        if (4 == variableId) {
            this.viewModel = (MergeDragonsGameOverViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MergeDragonsGameOverViewModel viewModel = this.viewModel;
        // 3L combines the model bit 0x1 and the static bit 0x2. For example, a first pass with
        // flags 2 and no model gives shareAvailable false, so claimButton starts hidden.
        long viewModelFlags = 3L & dirtyFlags;
        boolean shareAvailable = viewModelFlags != 0L && viewModel != null ? viewModel.getShareWithFriendsAvailable() : false;
        // Attached only on the static pass, since no listener depends on the current model value.
        if ((dirtyFlags & 2) != 0) {
            // playAgainButton receives id 4, which routes to playAgain. shareButton receives id 3,
            // which routes to onShareClicked.
            this.playAgainButton.setOnClickListener(shareClickListener);
            this.shareButton.setOnClickListener(playAgainClickListener);
            this.iconView.setOnClickListener(continueClickListener);
            this.claimButton.setOnClickListener(claimClickListener);
        }
        if (viewModelFlags != 0) {
            CommonDataBindingsKt.setVisible(this.claimButton, shareAvailable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_0) {
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id == 4) {
                        MergeDragonsGameOverViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.playAgain();
                        }
                    }
                } else {
                    MergeDragonsGameOverViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onShareClicked();
                    }
                }
            } else {
                MergeDragonsGameOverViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShareClicked();
                }
            }
        } else {
            MergeDragonsGameOverViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openLevels();
            }
        }
    }
}
