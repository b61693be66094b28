/*
 * Shows a claim-reward dialog for a booster. It reads the biggest tile and the booster type from
 * the navigation arguments and draws a random reward amount. It then fills the layout with the
 * matching dragon image, the booster icon and a "+N" label. The close button fades in late, and
 * the claim button passes this fragment and the drawn amount to ClaimRewardClickListener.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsCollectedClaimRewardBinding
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType
import com.dralelia.dragons.util.DragonsMapping

class MergeDragonsClaimRewardDialogFragment : BaseDialogFragment() {
    override val viewBinding: DialogMergeDragonsCollectedClaimRewardBinding by viewBinding(DialogMergeDragonsCollectedClaimRewardBinding::bind)
    /**
     * Declared as BaseViewModel but created as MergeDragonsClaimRewardDialogViewModel, scoped to
     * this fragment.
     */
    override val viewModel: BaseViewModel by viewModels<MergeDragonsClaimRewardDialogViewModel>()
    private val navArgs by navArgs<MergeDragonsClaimRewardDialogFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.aldatra.brain.over.R.layout.dialog_merge_dragons_collected_claim_reward, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs is resolved here on first access, so a bundle missing either key throws at this
        // point.
        val type = navArgs.boosterType
        // Back boosters are rewarded with a larger random amount than the others
        val reward = if (type == BoosterViewType.Back) {
            (2..5).random()
        } else {
            (1..2).random()
        }
        with(viewBinding) {
            // Alpha is zeroed before the animator starts so the button stays invisible through the
            // 1000 ms delay; it is fully opaque about 3 s after the view is created.
            closeButton.alpha = 0f
            ObjectAnimator.ofFloat(closeButton, View.ALPHA, 0f, 1f)
                .apply {
                    startDelay = 1000
                    duration = 2000L
                }.start()
            // The mapping result is used directly as a drawable resource id for the biggest tile.
            dragonImageView.setImageResource(DragonsMapping.getMapping(navArgs.biggestTile))
            boosterView.smallCircleText = "+$reward"
            // A max of 1 with progress 1 shows the booster's progress as full.
            boosterView.maxProgress = 1
            boosterView.progress = 1
            // Only Clean gets ic_clear; Back and every other type get ic_back.
            boosterView.iconResId = when (type) {
                BoosterViewType.Clean -> R.drawable.ic_clear
                else -> R.drawable.ic_back
            }
            // The same reward shown as "+N" is handed to the listener. It is drawn anew on each
            // onViewCreated, so a recreated view shows and claims a fresh number.
            claimButton.setOnClickListener(
                ClaimRewardClickListener(
                    this@MergeDragonsClaimRewardDialogFragment,
                    reward
                )
            )
        }
    }

}
