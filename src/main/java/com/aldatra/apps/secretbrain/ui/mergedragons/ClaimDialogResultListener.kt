/*
 * Fragment result listener for the claim dialog: it reads the count and booster type from the
 * bundle and claims them under the DragonClaimReward source.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle
import com.aldatra.core.view.booster.BoosterViewType

internal class ClaimDialogResultListener(
    private val fragment: MergeDragonsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey == "claim_dialog_request_key") {
            val count = bundle.getInt("count")
            val type = bundle.getSerializable("type") as BoosterViewType
            fragment.claimBooster(count, type, "DragonClaimReward")
        }
    }
}
