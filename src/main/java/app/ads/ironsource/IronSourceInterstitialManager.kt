/*
 * Runs IronSource interstitials for one activity, on top of the base class's gating by adsDisabled
 * and lastPlacement. The constructor registers the listener and then initialises the SDK.
 * preloadAd and showOrLoadAndShow lead into loadAd and showAd, and each of those checks
 * canShowNextAd again. When an ad opens, the listener stores the current placement in
 * lastPlacement, which blocks another ad for that placement until onResume sets it to null.
 * onPause and onResume pass the lifecycle on to the SDK and keep pageResumed up to date.
 */
package app.ads.ironsource

import android.content.Context
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.base.BaseInterstitialManager
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class IronSourceInterstitialManager(val activity: AppCompatActivity) :
    BaseInterstitialManager() {

    /**
     * Of these callbacks, only onInterstitialAdOpened changes state; the others only log.
     */
    val listener = object : InterstitialListener {

        override fun onInterstitialAdReady() {
            Timber.d("onInterstitialAdReady()")
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
                Log.d("BaseInterstitialManager", "onAdLoaded() canShow = false pageIsResumed = $pageResumed")
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
            Timber.d("onInterstitialAdLoadFailed() error = $error")
        }

        override fun onInterstitialAdOpened() {
            Timber.d("onInterstitialAdOpened()")
            // The check passes in every lifecycle state except DESTROYED and INITIALIZED, so a
            // destroyed activity records nothing.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
                // For example, with placement "level_end", lastPlacement becomes "level_end" and
                // canShowNextAd returns false until onResume runs.
                lastPlacement = getPlacement()
        }

        override fun onInterstitialAdClicked() {
            Timber.d("onInterstitialAdClicked()")
        }

        override fun onInterstitialAdClosed() {
            Timber.d("onInterstitialAdClosed()")
        }

        override fun onInterstitialAdShowSucceeded() {
            Timber.d("onInterstitialAdShowSucceeded()")
        }

        override fun onInterstitialAdShowFailed(error: IronSourceError?) {
            Timber.d("onInterstitialAdShowFailed() error = $error")
        }
    }

    init {
        // The listener is set before init, so it is already in place when the first load is
        // requested.
        IronSource.setInterstitialListener(listener)
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL)
    }

    override fun preloadAd() {
        Timber.d("preloadInterstitial()")
        loadAd(false)
    }

    override fun showOrLoadAndShow() {
        Timber.d("showOrLoadAndShow() isNeedShow = ${canShowNextAd()}")
        // If an ad is ready, showAd still checks its own conditions; if not, a load is requested
        // and nothing is shown in this call.
        if (IronSource.isInterstitialReady()) showAd() else loadAd(true)
    }

    override fun onPause() {
        pageResumed = false
        IronSource.onPause(activity)
    }

    override fun onResume() {
        pageResumed = true
        // TextUtils.equals(null, placement) is false for any non-null placement, so after a resume
        // the next ad may show again.
        lastPlacement = null
        IronSource.onResume(activity)
    }

    fun showAd() {
        val isPlacementCapped = IronSource.isInterstitialPlacementCapped(getPlacement())
        // All three must hold: ads allowed and placement not just used, an ad loaded, and the SDK
        // not capping this placement.
        val isReadyToShow = canShowNextAd() && IronSource.isInterstitialReady() && !isPlacementCapped
        Timber.d("showAd() isReadyToShow = $isReadyToShow")
        if (isReadyToShow) {
            Timber.d("showAd() showInterstitial")
            IronSource.showInterstitial(getPlacement())
        }
    }

    fun loadAd(showAfterLoadAd: Boolean) {
        // A load is only requested when ads are allowed and none is loaded yet, so a ready ad is
        // never loaded twice.
        val isNeedToLoadNewAd = canShowNextAd() && !IronSource.isInterstitialReady()
        Timber.d("startLoadAd(showAfterLoadAd = $showAfterLoadAd) isNeedToLoadNewAd = $isNeedToLoadNewAd")
        // Ads play sound only when the ringer is in normal mode
        activity.run {
            try {
                (this.getSystemService(Context.AUDIO_SERVICE) as? AudioManager).let {
                    // The volume is 0.15 only in normal ringer mode; in silent or vibrate mode, or
                    // with a null AudioManager, it is 0F and the app is muted.
                    val appVolume = if (it?.ringerMode == AudioManager.RINGER_MODE_NORMAL) 0.15F else 0F
                    MobileAds.setAppVolume(appVolume)
                    MobileAds.setAppMuted(appVolume == 0F)
                }
            } catch (e: Exception) {
                // If setting the volume throws, MobileAds is initialised and the same volume
                // settings are applied again.
                MobileAds.initialize(this)
                (this.getSystemService(Context.AUDIO_SERVICE) as? AudioManager).let {
                    val appVolume = if (it?.ringerMode == AudioManager.RINGER_MODE_NORMAL) 0.15F else 0F
                    MobileAds.setAppVolume(appVolume)
                    MobileAds.setAppMuted(appVolume == 0F)
                }
            }
        }
        if (isNeedToLoadNewAd) {
            Timber.d("startLoadAd(showAfterLoadAd = $showAfterLoadAd) loadInterstitial")
            IronSource.loadInterstitial()
        }
    }
}
