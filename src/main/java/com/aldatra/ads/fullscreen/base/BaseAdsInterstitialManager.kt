/*
 * Gives interstitial managers shared flags that follow the host lifecycle. onResume marks the
 * manager ready and clears lastAdId, onPause clears the ready and showing flags, and onDestroy
 * drops the status callback. Subclasses override preloadAd, showAd and onAdClosed. They call
 * shouldShowNextAd, which asks the manager for availability and compares lastAdId with the
 * resolved ad unit id.
 */
package com.aldatra.ads.fullscreen.base

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

abstract class BaseAdsInterstitialManager(
    protected val manager: AdsFullScreenManagerInterface?,
) : DefaultLifecycleObserver {

    var statusCallback: InterstitialStatusCallback? = null
    var isShowingAd: Boolean = false
    /**
     * Starts true, so the manager counts as ready before the first onResume.
     */
    var isReadyToShow: Boolean = true
    /**
     * Compared with resolveAdUnitId in shouldShowNextAd; onResume sets it to null.
     */
    var lastAdId: String? = ""
    open var adUnitId: String = ""

    final override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        isReadyToShow = true
        lastAdId = null
    }

    override fun onPause(owner: LifecycleOwner) {
        isReadyToShow = false
        isShowingAd = false
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        statusCallback = null
    }

    final override fun onStart(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }


    open fun preloadAd() {}

    open fun showAd() {
        Timber.tag("BaseInterstitialManager").d("showAd()")

    }

    open fun onAdClosed() {}

    /**
     * Returns false when there is no manager or the manager reports an ad as available. Otherwise
     * it asks the manager to reload and load, then returns true only when lastAdId differs from
     * the resolved id. For example, a lastAdId of "a" with a resolved "a" gives false.
     */
    protected fun shouldShowNextAd(): Boolean {
        var result = false
        val notNullManager = manager
        if (notNullManager?.isAdAvailable()?.not() == true) {
            notNullManager.reloadAd()
            notNullManager.loadAd()
            val countPageLaunches = 1
            val needShow = true
            Timber.tag("BaseInterstitialManager").d("needShow $needShow InterstitialFrequency = 1 countPageLaunches = $countPageLaunches")

            val canShowNextAd = !TextUtils.equals(lastAdId, resolveAdUnitId())
            Timber.tag("BaseInterstitialManager").d("canShowNextAd = $canShowNextAd")
            if (canShowNextAd) {
                result = true
            }
        }
        return result
    }

    /**
     * Returns adUnitId when it is set; otherwise it asks the manager to prepare its ad unit.
     */
    protected fun resolveAdUnitId() : String{
        if (adUnitId.isNotEmpty()) {
            return adUnitId
        }

        val result = ""
        var adUnit: String? = null
        manager?.let {
            it.prepareAdUnit()
            adUnit = ""
        }
        if (adUnit != null && adUnit!!.isNotEmpty()) {
            return adUnit!!
        }
        return result
    }
}
