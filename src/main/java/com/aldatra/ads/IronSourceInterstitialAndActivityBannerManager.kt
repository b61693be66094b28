/*
 * Lifecycle observer that keeps one interstitial manager registered on the activity and swaps it
 * as ad conditions change. On onCreate and onResume it reloads and loads the full-screen ad, then
 * asks AdsHelper whether an interstitial may be set up. Depending on the answer, it keeps or
 * installs either an EmptyAdsInterstitialManager or an IronSourceAdsInterstitialManager. The old
 * manager is shut down and unregistered before the new one is added. After each update it asks the
 * activity to refresh ads when a banner manager reference is present.
 */
package com.aldatra.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aldatra.ads.banner.AdsBannerManagerInterface
import com.aldatra.ads.fullscreen.base.AdsFullScreenManagerInterface
import com.aldatra.ads.fullscreen.base.BaseAdsInterstitialManager
import com.aldatra.ads.fullscreen.base.EmptyAdsInterstitialManager
import com.aldatra.ads.fullscreen.base.InterstitialStatusCallback
import com.aldatra.ads.fullscreen.ironsource.IronSourceAdsInterstitialManager
import com.aldatra.analytics.Analytics

class IronSourceInterstitialAndActivityBannerManager(
    private val activity: AppCompatActivity,
    private val fullScreenManager: AdsFullScreenManagerInterface,
    private val activityInterface: AdsActivityInterface,
    private val analytics: Analytics?,
) : DefaultLifecycleObserver {
    /**
     * Currently registered interstitial manager, or null before the first update; it is replaced
     * only in updateInterstitialManager.
     */
    private var interstitialManager: BaseAdsInterstitialManager? = null
    val statusCallback: InterstitialStatusCallback? = null
    private val bannerManager: AdsBannerManagerInterface? = null

    /**
     * Application key passed to each IronSource interstitial manager created below.
     */
    private val adsKey = "YOUR_IRONSOURCE_APP_KEY"

    private fun refreshBannerIfNeeded() {
        bannerManager?.let {
            activityInterface.refreshAds()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        updateInterstitialManager()
        refreshBannerIfNeeded()
    }

    /**
     * Runs on both onCreate and onResume, so the manager choice is re-evaluated every time the
     * activity returns to the foreground.
     */
    private fun updateInterstitialManager() {
        fullScreenManager.reloadAd()
        fullScreenManager.loadAd()
        // With both values 1, 1 % 1 == 0, so canShowAd reduces to
        // !fullScreenManager.isAdAvailable(). It is true only when no full-screen ad is ready yet.
        val aliveSessions = 1
        val frequency = 1
        val canShowAd = AdsHelper.canShowAd(frequency, aliveSessions, fullScreenManager.isAdAvailable())
        // These two early returns keep the existing manager when its type already matches the
        // decision, avoiding a needless teardown and re-creation.
        if (!canShowAd && interstitialManager is EmptyAdsInterstitialManager) {
            return
        }
        if (canShowAd && interstitialManager is IronSourceAdsInterstitialManager) {
            return
        } else {
            // The outgoing manager gets onPause and onDestroy with the activity before the replacement
            // is registered, so two managers never react together.
            interstitialManager?.apply {
                onPause(activity)
                onDestroy(activity)
                activity.lifecycle.removeObserver(this)
            }
            // A false decision installs the empty manager; a true decision builds an IronSource
            // manager sharing this class's full-screen manager, analytics and status callback.
            val manager = if (!canShowAd) {
                EmptyAdsInterstitialManager()
            } else {
                IronSourceAdsInterstitialManager(activity, adsKey, fullScreenManager, analytics, statusCallback)
            }
            // Adding an observer to a lifecycle that is already started or resumed makes androidx
            // Lifecycle replay the missed events to it, so the new manager catches up to the
            // activity's current state.
            activity.lifecycle.addObserver(manager)
            interstitialManager = manager
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        updateInterstitialManager()
        refreshBannerIfNeeded()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
