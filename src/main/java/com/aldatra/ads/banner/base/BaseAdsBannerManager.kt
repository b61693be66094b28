package com.aldatra.ads.banner.base

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aldatra.ads.AdsHelper
import com.aldatra.ads.banner.AdsBannerManagerInterface
import timber.log.Timber

abstract class BaseAdsBannerManager(
    open var container: ViewGroup?,
    val manager: AdsBannerManagerInterface?,
) : DefaultLifecycleObserver {


    var adLoaded: Boolean = false

    /**
     * Final and empty, so subclasses cannot hook into creation.
     */
    final override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Calling this releases the current ad view and starts a new load before checking
     * availability, so it is never a pure query. It returns false when there is no manager, or
     * when the no-ads purchase is owned.
     */
    fun canShowAd(): Boolean {
        val notNullManager = manager ?: return false
        if (notNullManager.isAdsDisabled()) return false
        notNullManager.releaseAdView()
        notNullManager.loadAd()
        val showAdFrequency = 1
        val countPageLaunches = 1

        val result = AdsHelper.canShowAd(
            frequency = showAdFrequency,
            countPageLaunches = countPageLaunches,
            isAdAvailable = notNullManager.isAdAvailable()
        )
        Timber.d("canShow = $result frequency = $showAdFrequency countPageLaunches = ${countPageLaunches}")
        return result
    }
}
