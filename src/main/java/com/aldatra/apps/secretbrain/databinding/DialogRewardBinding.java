/*
 * Declares the typed binding for the reward dialog. It holds the title, description, image and
 * claim button views, plus a RewardDialogViewModel field for a subclass to fill. bind attaches it
 * to a view already inflated from the reward layout.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.win.reward.RewardDialogViewModel;

public abstract class DialogRewardBinding extends ViewDataBinding {

    public static final int bindingFlags;

    static {
        bindingFlags = 0;
    }

    public RewardDialogViewModel viewModel;
    public final Button claimButton;
    public final ImageView rewardImage;
    public final TextView rewardDescription;
    public final TextView rewardTitle;
    /**
     * The parameter order differs from the field order: the first TextView becomes the title and
     * the second becomes the description.
     */
    public DialogRewardBinding(Object obj, View view, TextView textView, Button button, ImageView imageView, TextView textView2) {
        // Two observed fields: the reward text and the claim button's state.
        super(obj, view, 2);
        this.rewardTitle = textView;
        this.claimButton = button;
        this.rewardImage = imageView;
        this.rewardDescription = textView2;
    }

    /** The dialog's name for the plain claim link. */
    public TextView getBtnClaim() {
        return rewardTitle;
    }

    /**
     * The cast holds only when the view was inflated from the reward layout.
     */
    public static DialogRewardBinding bind(View view) {
        return (DialogRewardBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_reward);
    }
}
