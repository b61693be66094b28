/*
 * Declares the game-over screen's binding. It holds that screen's buttons, icons, texts, a frame
 * container and a MergeDragonsGameOverViewModel. An implementing subclass supplies the views
 * through the constructor, and bind casts the result of ViewDataBinding.bind for the
 * fragment_merge_dragons_gameover layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.gameover.MergeDragonsGameOverViewModel;

public abstract class FragmentMergeDragonsGameoverBinding extends ViewDataBinding {

    public static final int bindingId;

    public MergeDragonsGameOverViewModel viewModel;

    public final Button claimButton;

    public final FrameLayout frameContainer;

    public final ImageView iconView;

    public final TextView messageView;

    public final Button playAgainButton;

    public final TextView scoreView;

    public final Button shareButton;

    public final TextView titleView;

    public final ImageView trophyIcon;

    static {
        bindingId = 0;
    }

    /**
     * The parameter order differs from the field order. Subclasses must pass views in exactly this
     * order, since every parameter is a View subtype and a swap would only fail at a cast or not
     * at all.
     */
    public FragmentMergeDragonsGameoverBinding(Object component, View view, TextView titleView, Button playAgainButton, Button shareButton, ImageView trophyIcon, ImageView iconView, TextView scoreView, Button claimButton, TextView messageView, FrameLayout frameContainer) {
        // Zero local fields: this binding observes no LiveData, which matches the implementation's
        // onFieldChange, which always returns false.
        super(component, view, 0);
        this.titleView = titleView;
        this.playAgainButton = playAgainButton;
        this.shareButton = shareButton;
        this.trophyIcon = trophyIcon;
        this.iconView = iconView;
        this.scoreView = scoreView;
        this.claimButton = claimButton;
        this.messageView = messageView;
        this.frameContainer = frameContainer;
    }

    public static FragmentMergeDragonsGameoverBinding bind(View view) {
        // Passes a null component so that the default DataBindingComponent is used.
        return (FragmentMergeDragonsGameoverBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_merge_dragons_gameover);
    }
}
