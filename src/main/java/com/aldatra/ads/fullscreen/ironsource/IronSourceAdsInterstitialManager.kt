/*
 * Drives IronSource interstitials for one activity through its lifecycle and an SDK listener. Init
 * starts the SDK for the interstitial unit only when an app key is given, and onResume registers
 * the listener and resumes the SDK. preloadAd and startLoadAd request loads, and showAd shows a
 * ready, uncapped ad or hands off to the manager. The listener clears the shared loading flag and,
 * after a load, can show at once when a show-after-load was requested. onAdClosed picks between
 * showing now, loading to show later, or plain loading.
 */
package com.aldatra.ads.fullscreen.ironsource

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.aldatra.ads.analytics.MonitoringAction
import com.aldatra.ads.fullscreen.base.AdsFullScreenManagerInterface
import com.aldatra.ads.fullscreen.base.BaseAdsInterstitialManager
import com.aldatra.ads.fullscreen.base.InterstitialStatusCallback
import com.aldatra.ads.fullscreen.model.PreloadInterstitialState
import com.aldatra.analytics.Analytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import timber.log.Timber

internal class IronSourceAdsInterstitialManager(
    val activity: AppCompatActivity,
    appKey: String?,
    fullScreenManager: AdsFullScreenManagerInterface?,
    analytics: Analytics?,
    callback: InterstitialStatusCallback?,
) : BaseAdsInterstitialManager(fullScreenManager) {

    init {
        Timber.d("AdsInterstitialManager created")

        // With a null appKey the SDK is not initialised here and statusCallback stays unassigned,
        // so no status events are forwarded.
        appKey?.let {
            val adUnit = IronSource.AD_UNIT.INTERSTITIAL
            IronSource.init(activity, it, adUnit)
            statusCallback = callback
        }
    }

    /**
     * Runs on every resume: marks the page ready to show, clears the last shown id, and registers
     * the listener, which is set only here, so listener events arrive only after the first resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        isReadyToShow = true
        lastAdId = null
        IronSource.setLevelPlayInterstitialListener(interstitialListener)
        IronSource.onResume(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        IronSource.onPause(activity)
    }

    override fun preloadAd() {
        // A null manager counts as DEFAULT and loads; with DEPENDS_ON_CURRENT_LOADING and a load
        // already in flight, no new request is made, and any other state loads nothing.
        when (manager?.preloadState ?: PreloadInterstitialState.DEFAULT) {
            PreloadInterstitialState.DEFAULT -> {
                Timber.d("preloadInterstitial() adUnit = ")
                startLoadAd(false)
            }

            PreloadInterstitialState.DEPENDS_ON_CURRENT_LOADING -> {
                if (!loadingInterstitial) {
                    Timber.d("preloadInterstitial() adUnit = ")
                    startLoadAd(false)
                }
            }

            else -> Unit
        }
    }

    override fun showAd() {
        // The cap is checked for the placement from resolveAdUnitId; isReady below only feeds the
        // log line.
        val maxBlocked = IronSource.isInterstitialPlacementCapped(resolveAdUnitId())
        val isReady = shouldShowNextAd() && IronSource.isInterstitialReady() && !maxBlocked
        Timber.d("showAd() isReadyToShow = $isReady")

        // If the next ad should not be shown or the placement is capped, nothing happens and
        // handleNoAd is not called.
        if (shouldShowNextAd() && !maxBlocked) {
            if (IronSource.isInterstitialReady()) {
                Timber.d("showAd() showInterstitial")
                IronSource.showInterstitial(resolveAdUnitId())
            } else handleNoAd()
        }
    }

    /**
     * The show-after flag is set even when an ad is already ready; then no load is requested, so
     * this call triggers no onAdReady.
     */
    fun startLoadAd(showAfterLoadAd: Boolean) {
        isShowingAd = showAfterLoadAd
        Timber.i("BaseInterstitialManager")
        Timber.d("startLoadAd() showAfterLoadAd = $showAfterLoadAd")
        Timber.d("startLoadAd()")
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
            loadingInterstitial = true
        }
    }

    /**
     * Asks the manager to show an ad and always returns false, so callers treat it as not handled.
     */
    fun handleNoAd(): Boolean {
        manager?.pendingAds.orEmpty()
        manager?.showAd()
        return false
    }

    private val interstitialListener: LevelPlayInterstitialListener =
        object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {
                Timber.d("onInterstitialAdReady()")
                loadingInterstitial = false
                // Once the activity is destroyed, the callback does nothing, not even notify
                // statusCallback.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // The manager is asked to preload as soon as this load completes.
                    manager?.preloadAd()
                    val canShow = isShowingAd
                    Timber.i("BaseInterstitialManager")
                    Timber.d("onAdLoaded() canShow = $canShow pageIsResumed = $isReadyToShow")
                    // Shows only when startLoadAd(true) requested it and onResume has marked the
                    // page ready; showAd still checks readiness and the cap again, and the request
                    // is cleared afterwards.
                    if (canShow && isReadyToShow) {
                        showAd()
                        isShowingAd = false
                    }
                    statusCallback?.onAdLoaded()
                }
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                Timber.d("onInterstitialAdLoadFailed() error = $error")
                loadingInterstitial = false
                statusCallback?.onAdLoadFailed()
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                Timber.d("onInterstitialAdOpened()")
                analytics?.logEvent(MonitoringAction.InterstitialShow.instance.toAnalyticsEvent())
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // The shown placement id is recorded only while the activity is not destroyed.
                    lastAdId = resolveAdUnitId()
                }

                statusCallback?.onAdOpened()
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                Timber.d("onInterstitialAdShowFailed() error = $error")
                statusCallback?.onAdShowFailed()
            }

            override fun onAdClicked(adInfo: AdInfo?) {
                Timber.d("onInterstitialAdClicked()")
                statusCallback?.onAdClicked()
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                Timber.d("onInterstitialAdClosed()")
                statusCallback?.onAdClosed()
            }

            // No status callback is sent here; only onAdOpened reports the show.
            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                Timber.d("onInterstitialAdShowSucceeded()")
            }
        }

    override fun onAdClosed() {
        Timber.d("showOrLoadAndShow() isNeedShow = ${shouldShowNextAd()}")
        // Example: next ad wanted but none ready and the placement not capped: handleNoAd returns
        // false, so startLoadAd(true) loads and shows on onAdReady. If capped, nothing happens; if
        // no ad is wanted, it loads with show-after still set to true.
        if (shouldShowNextAd() && IronSource.isInterstitialReady()) {
            showAd()
        } else if (shouldShowNextAd() && !IronSource.isInterstitialReady()) {
            if (!IronSource.isInterstitialPlacementCapped(resolveAdUnitId())) {
                val handlerAd = handleNoAd()
                startLoadAd(!handlerAd)
            }
        } else {
            startLoadAd(true)
        }
    }

    /**
     * Being in the companion, the loading flag is shared by every instance of this class in the
     * process.
     */
    private companion object {
        // True while an interstitial load request is in flight.
        private var loadingInterstitial = false
    }
}
