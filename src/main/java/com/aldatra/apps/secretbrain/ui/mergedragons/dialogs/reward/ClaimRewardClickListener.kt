package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * Claim: hands the shown reward and the dialog's booster type to the game screen, then closes.
 */
class ClaimRewardClickListener(
    private val fragment: MergeDragonsClaimRewardDialogFragment,
    private val reward: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val type = MergeDragonsClaimRewardDialogFragmentArgs.fromBundle(fragment.requireArguments()).boosterType
        fragment.setFragmentResult("claim_dialog_request_key", bundleOf("count" to reward, "type" to type))
        fragment.dismiss()
    }
}
