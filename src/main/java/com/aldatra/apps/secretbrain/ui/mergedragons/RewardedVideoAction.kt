/*
 * Action that, when the fragment holds a rewarded manager, logs an ad load and then shows a
 * rewarded ad.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager

internal class RewardedVideoAction(
    private val fragment: MergeDragonsFragment
) : () -> Unit {
    override fun invoke() {
        // Only the fragment's reference is null-checked; both calls go to the static IronSource
        // manager.
        if (fragment.rewardedManager != null)
            IronSourceRewardedVideoManager.logLoadAd()
        if (fragment.rewardedManager != null)
            IronSourceRewardedVideoManager.showAd("")
    }
}
