/*
 * Bridges IronSource rewarded video events to a RewardedStatusCallback. The constructor registers
 * this object as the SDK listener, enables network-state tracking and initialises the rewarded
 * unit. Availability, reward and show-failure events are forwarded to the callback on the main
 * dispatcher, while open, click and close are only logged. Shows go through the companion showAd,
 * which shows only when a video is already available.
 */
package com.aldatra.ads.rewarded.ironsource

import androidx.fragment.app.FragmentActivity
import com.aldatra.ads.analytics.MonitoringAction
import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.analytics.Analytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IronSourceRewardedVideoManager(
    activity: FragmentActivity?,
    private val adUnitId: String?,
    private val analytics: Analytics?,
) : LevelPlayRewardedVideoListener {

    init {
        Timber.d("AdsRewardedManager created")
        // The listener is registered before init, so availability events raised after init reach
        // this object.
        IronSource.setLevelPlayRewardedVideoListener(this@IronSourceRewardedVideoManager)
        IronSource.shouldTrackNetworkState(activity, true)
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO)
    }

    fun notifyAvailabilityChanged(available: Boolean) {
        Timber.d("onRewardedVideoAvailabilityChanged() before thread = ${Thread.currentThread().name}")
        // Each event launches on a new main-thread scope, and callback is read when the block
        // runs, not when the event arrives.
        CoroutineScope(Dispatchers.Main).launch {
            Timber.d("onRewardedVideoAvailabilityChanged() thread = ${Thread.currentThread().name}")

            // Example: true gives onRewardedAdLoaded then
            // onRewardedVideoAvailabilityChanged(true); false gives only
            // onRewardedVideoAvailabilityChanged(false).
            if (available) callback?.onRewardedAdLoaded()
            callback?.onRewardedVideoAvailabilityChanged(available)
        }
        Timber.d("onRewardedVideoAvailabilityChanged() available = $available")
    }

    /**
     * Assigned after construction; events that run while it is null are dropped.
     */
    var callback: RewardedStatusCallback? = null

    override fun onAdAvailable(adInfo: AdInfo?) = notifyAvailabilityChanged(true)

    override fun onAdUnavailable() = notifyAvailabilityChanged(false)

    override fun onAdOpened(adInfo: AdInfo?) {
        Timber.d("onRewardedVideoAdOpened()")
    }

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        Timber.d("onRewardedVideoAdRewarded() placement = $placement")
        CoroutineScope(Dispatchers.Main).launch {
            analytics?.logEvent(MonitoringAction.RewardedShow.instance.toAnalyticsEvent())
            // The reward is logged to analytics before the callback, and a null placement falls
            // back to an empty name.
            callback?.onRewardedVideoAdRewarded(placement?.placementName ?: "")
        }
    }

    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onRewardedVideoAdShowFailed()
        }
        Timber.d("onRewardedVideoAdShowFailed() errorCode = $error")
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        Timber.d("onRewardedVideoAdClicked() placement = $placement")
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        Timber.d("onRewardedVideoAdClosed()")
    }

    /** The reward went to undoing the move that ended the game, not to a booster. */
    fun logRewardAdSkipped() {
        Timber.d("onRewardedVideoAdRewarded() used for an undo, adUnit = $adUnitId")
    }

    /** The player chose to watch a video for an undo on game over: logs the choice and shows one. */
    fun logWatchAdsToUndoClicked() {
        analytics?.logEvent("WatchAdsToUndoClicked")
        // If no video is available yet, nothing is shown and the callback hears nothing.
        showAd(adUnitId.orEmpty())
    }

    companion object {
        /**
         * Only logs whether a video is available; it requests no load.
         */
        fun logLoadAd() {
            val isLoaded = IronSource.isRewardedVideoAvailable()
            Timber.d("loadAd() isLoaded before = $isLoaded")
        }

        fun showAd(
            adUnit: String,
        ) {
            // When no video is available this only logs, without loading or notifying any
            // callback.
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo(adUnit)
            } else {
                Timber.d("The rewarded ad wasn't loaded yet.")
            }
        }
    }
}
