/*
 * Callbacks for rewarded video availability, reward, show failure and load.
 */
package com.aldatra.ads.rewarded

interface RewardedStatusCallback {
    fun onRewardedVideoAvailabilityChanged(rewardedVideoAvailable: Boolean)

    fun onRewardedVideoAdRewarded(placementName: String)

    fun onRewardedVideoAdShowFailed()

    fun onRewardedAdLoaded()
}
