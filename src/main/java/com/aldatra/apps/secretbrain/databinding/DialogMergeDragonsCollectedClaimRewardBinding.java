/*
 * Abstract data-binding holder for the reward-claim dialog layout. It keeps the close and claim
 * buttons, a booster view, an image view and the view model that the subclass's click handler
 * uses.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward.MergeDragonsClaimRewardDialogViewModel;
import com.aldatra.core.view.booster.BoosterView;

public abstract class DialogMergeDragonsCollectedClaimRewardBinding extends ViewDataBinding {

    /**
     * button fills closeButton, button1 fills claimButton and imageView fills dragonImageView; the
     * subclass passes its slots in exactly this order.
     */
    public DialogMergeDragonsCollectedClaimRewardBinding(Object _bindingComponent, View _root, Button button, BoosterView boosterView, Button button1, ImageView imageView){
        super(_bindingComponent, _root, 0);
        closeButton = button;
        boosterView_ = boosterView;
        claimButton = button1;
        dragonImageView = imageView;
    }

    public static final int DEFAULT_ID = 0;

    public final Button closeButton;
    public final BoosterView boosterView_;
    public final Button claimButton;
    public final ImageView dragonImageView;

    public MergeDragonsClaimRewardDialogViewModel viewModel;


    /**
     * Binds an already inflated reward dialog view without a binding component and casts it to
     * this type.
     */
    public static DialogMergeDragonsCollectedClaimRewardBinding bind(View view) {
        return (DialogMergeDragonsCollectedClaimRewardBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_collected_claim_reward);
    }

    /** The dialog's name for the booster. */
    public BoosterView getBoosterView() {
        return boosterView_;
    }
}
