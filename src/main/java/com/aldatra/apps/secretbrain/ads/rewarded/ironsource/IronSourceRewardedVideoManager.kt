package com.aldatra.apps.secretbrain.ads.rewarded.ironsource

import android.app.Activity
import android.util.Log
import app.ui.popup.PopupListener
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as the rewarded-video listener when constructed, and passes availability and ad
 * results to rewardedListener on the main thread.
 */
class IronSourceRewardedVideoManager(activity: Activity, val adUnitId: String)
    : RewardedVideoListener {
    var rewardedListener: PopupListener? = null
    init {
        // Should be implemented in order to receive video callbacks
        IronSource.setRewardedVideoListener(this)

        // Make sure to call this when the activity entered the onResume state
        IronSource.onResume(activity)

        // This runs after registration, so callbacks raised during init already reach this object.
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO)

    }


    fun showAd(){
        // Each check also sends an availability event, so every showAd call logs one.
        if(isRewardedVideoAvailable) {
            // The previous screen's manager may have removed the listener on its way out.
            IronSource.setRewardedVideoListener(this)
            // An empty ad unit id shows the default placement
            if (adUnitId.isEmpty()) {
                IronSource.showRewardedVideo()
            } else {
                IronSource.showRewardedVideo(adUnitId)
            }
        } else {
            Log.d("IronSourceRewardedVideo", "The rewarded ad wasn't loaded yet.")
        }
    }

    fun logLoadState() {
        Log.d("IronSourceRewardedVideo", "loadAd() isLoaded before = $isRewardedVideoAvailable")
    }

    fun removeListener(){
        IronSource.removeRewardedVideoListener()
        // Any main-thread blocks still pending will then find a null listener and do nothing.
        rewardedListener = null
    }

    val isRewardedVideoAvailable : Boolean get() = IronSource.isRewardedVideoAvailable().also {
        Log.d("IronSourceRewardedVideo", "isRewardedVideoAvailable():$it")
    }

    //region Interface Callback Functions
    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAvailabilityChanged() before thread = ${Thread.currentThread().name}")
        // Callbacks may arrive on any thread. Popup calls are posted to Main, with onShown before
        // setVisible.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("IronSourceRewardedVideo", "onRewardedVideoAvailabilityChanged() thread = ${Thread.currentThread().name}")
            // Catch this callback to identify whether the rewarded ad is available or unavailable
            if (available) {
                // Rewarded ad is available
                rewardedListener?.onShown()
            }
            rewardedListener?.setVisible(available)
        }

        // This can log before the launched block runs.
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAvailabilityChanged() available = $available")
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdRewarded() placement = $placement")
        CoroutineScope(Dispatchers.Main).launch {
            // Granting the reward hides the popup.
            rewardedListener?.onRewardedVideoAdRewarded()
        }
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdClicked() placement = $placement")
    }

    override fun onRewardedVideoAdEnded() {
        // Indicates that the ad has completed
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdEnded()")
    }

    override fun onRewardedVideoAdStarted() {
        // Indicates that the ad has started
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdStarted()")
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        // error reflects the reason for why the ad didn't display
        CoroutineScope(Dispatchers.Main).launch {
            // A failed show dismisses the popup.
            rewardedListener?.onDismissed()
        }
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdShowFailed() errorCode = $error")
    }
    //endregion

    override fun onRewardedVideoAdOpened() {
        // ad opened
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdOpened()")
    }

    override fun onRewardedVideoAdClosed() {
        // ad closed
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdClosed()")
    }

}
