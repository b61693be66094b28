/*
 * Declares the dragon-merge gameplay screen's binding. It holds the game view, footer booster and
 * button views, icons, score text, an included toolbar binding and a
 * MergeDragonsGamePlayViewModel. A subclass passes every view through the constructor, and bind
 * casts the result of ViewDataBinding.bind for fragment_merge_dragons_gameplay. The getters at the
 * end expose the same view instances under the names the gameplay screen uses.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.MergeDragonsGamePlayViewModel;
import com.aldatra.brain.over.R;
import com.aldatra.core.view.booster.BoosterView;
import com.google.android.material.button.MaterialButton;
import com.dralelia.dragons.game.MainView;

public abstract class FragmentMergeDragonsGameplayBinding extends ViewDataBinding {

    public static final int bindingId;

    public MergeDragonsGamePlayViewModel viewModel;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final FrameLayout rootFrame;

    public final MainView gameView;

    public final ConstraintLayout footerLayout;

    public final BoosterView firstBooster;

    public final BoosterView secondBooster;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView scoreView;

    public final LayoutToolbarBinding toolbarBinding;

    public final TextView titleView;

    public TextView tvTapCounter;

    public TextView tvMovesCount;

    public TextView tvMaxTileValue;

    static {
        bindingId = 0;
    }

    /**
     * Parameters are assigned one by one to the final fields of the same name. A subclass must
     * supply them in this order.
     */
    public FragmentMergeDragonsGameplayBinding(Object component, View view, FrameLayout rootFrame, TextView titleView, BoosterView firstBooster, BoosterView secondBooster, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentLayout, CardView cardView, MainView gameView, TextView scoreView, LayoutToolbarBinding toolbarBinding, ConstraintLayout footerLayout) {
        // Reserves one local observable field slot for the implementing subclass.
        super(component, view, 1);
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.firstBooster = firstBooster;
        this.secondBooster = secondBooster;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.gameView = gameView;
        this.scoreView = scoreView;
        this.toolbarBinding = toolbarBinding;
        this.footerLayout = footerLayout;
    }

    public static FragmentMergeDragonsGameplayBinding bind(View view) {
        // A null component falls back to the default DataBindingComponent.
        return (FragmentMergeDragonsGameplayBinding) ViewDataBinding.bind(null, view, R.layout.fragment_merge_dragons_gameplay);
    }

    /** The game screen's names for the footer's boosters, buttons and icons, and the score text. */
    public BoosterView getBtnBoosterBack() {
        return firstBooster;
    }

    /**
     * Each getter returns the field instance itself, so reaching a view by either name touches the
     * same view.
     */
    public BoosterView getBtnBoosterClean() {
        return secondBooster;
    }

    public MaterialButton getBtnConfirmTile() {
        return primaryButton;
    }

    public MaterialButton getBtnCancelTile() {
        return secondaryButton;
    }

    public ImageView getBtnHint() {
        return leftIcon;
    }

    public ImageView getBtnReplay() {
        return rightIcon;
    }

    public TextView getTvCrystalsCount() {
        return scoreView;
    }
}
