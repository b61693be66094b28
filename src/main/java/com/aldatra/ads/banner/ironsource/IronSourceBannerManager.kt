/*
 * Shows an IronSource banner inside a container view and ties it to the host lifecycle. onResume
 * decides whether an ad may show, builds the banner layout when the container is empty, puts it in
 * the container and asks for a load. onPause tears it down again. The nested listener reacts to
 * load results: a success sets adLoaded, shows the container and cancels retries, while a failure
 * hides the container and schedules loadAd again after 30 seconds. The manager and its listener
 * share adLoaded, bannerLayout and retryHandler.
 */
package com.aldatra.ads.banner.ironsource

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.aldatra.ads.banner.AdsBannerManagerInterface
import com.aldatra.ads.banner.base.BaseAdsBannerManager
import com.aldatra.brain.over.R
import com.aldatra.utils.AppUtils
import com.aldatra.utils.extensions.dpToPx
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import timber.log.Timber

class IronSourceBannerManager(
    container: ViewGroup?,
    manager: AdsBannerManagerInterface?,
    activity: FragmentActivity,
    appKey: String?,
) : BaseAdsBannerManager(container, manager) {

    /**
     * Kept as a plain Activity; the listener reads it to check the lifecycle state and to post
     * visibility changes to the UI thread.
     */
    private val activity: Activity = activity

    /**
     * One listener per manager, holding the container passed to the constructor, so it keeps that
     * view even after onDestroy sets container to null.
     */
    private val levelPlayBannerListener = LevelPlayListener(container, this)
    private var bannerLayout: IronSourceBannerLayout? = null

    /**
     * Created on the first failed load and bound to the main looper, so every retry runs on the
     * main thread.
     */
    private var retryHandler: Handler? = null

    // Retries loading the banner after a failed load
    private val retryLoadRunnable = Runnable { loadAd() }


    /**
     * IronSource is set up for the banner unit only when an app key is given; with a null key no
     * init call is made.
     */
    init {
        Timber.d("AdsBannerManager created")
        appKey?.let {
            IronSource.init(activity, it, IronSource.AD_UNIT.BANNER)
        }
    }




    /**
     * Requests a banner only while bannerLayout exists, so a retry that fires after onPause does
     * nothing. When the manager gives a blank id, the overload without an id is used.
     */
    private fun loadAd() {
        val notNullManager = manager
        val adUnit = notNullManager?.onAdViewCreated()
        Timber.d("loadAd() adUnit = $adUnit")
        if (bannerLayout != null) {
            val adUnitId2 = notNullManager?.onAdViewCreated()
            if (adUnitId2.isNullOrBlank()) {
                IronSource.loadBanner(bannerLayout)
            } else {
               val adUnitId = notNullManager?.onAdViewCreated()
                IronSource.loadBanner(bannerLayout, adUnitId)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val notNullManager = manager
        // isAdView is true only when the container already has at least one child view.
        val isAdView = container?.childCount?.let { it > 0 } == true
        val hasLoadedAd = bannerLayout != null && adLoaded && isAdView
        // canShowAd runs in this log call and may run again in the condition below; each run
        // releases the ad view and starts a load through the manager.
        Timber.d(" onStart() isCanShowAd() = %s hasLoadedAd = %s", canShowAd(), hasLoadedAd)

        // The second canShowAd call is skipped when a loaded banner is already attached.
        if (hasLoadedAd || canShowAd()) {
            // A banner is built only into an empty container, so resuming with a banner still
            // attached keeps that banner.
            if (container != null && !isAdView) {
                //Create a banner
                Timber.d("AdsBannerManager createAdView")
                val bannerSize = ISBannerSize.SMART.apply { setAdaptive(true) }

                bannerLayout = IronSource.createBanner(activity, bannerSize)?.apply {
                    val adUnitId = notNullManager?.onAdViewCreated()
                    placementName = adUnitId
                    val adSize = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Clearing first leaves the new banner as the only child, placed at index 0.
                    container?.removeAllViews()
                    container?.addView(this, 0, adSize)
                    setLevelPlayBannerListener(levelPlayBannerListener)
                }

                notNullManager?.reloadAd()
                notNullManager?.prepareContainer()
                // The container is shown with a minimum height only when there is a manager and
                // AppUtils.isTablet is true. The height comes from the LARGE or BANNER size in dp,
                // converted to pixels by dpToPx. Otherwise it stays hidden until onAdLoaded makes
                // it visible.
                if (notNullManager != null && AppUtils.isTablet(container!!.context)) {
                    val isTablet = activity.resources.getBoolean(R.bool.is_tablet)
                    val bannerSize = if (isTablet) ISBannerSize.LARGE else ISBannerSize.BANNER
                    val bannerHeight = dpToPx(container!!.context, bannerSize.height).toInt()
                    container?.minimumHeight = bannerHeight
                    container?.visibility = View.VISIBLE
                } else {
                    container?.visibility = View.GONE
                }
            }
            // Loads only a layout that has not reported a loaded ad yet.
            if (bannerLayout != null && !adLoaded) {
                loadAd()
            }
        } else {
            // When no ad may show, the container is hidden.
            container?.visibility = View.GONE
        }
    }

    /**
     * The listener is detached before the banner is destroyed, so the destroyed banner sends no
     * callbacks here. Resetting adLoaded and clearing the container makes the next onResume build
     * a new banner and load it.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        adLoaded = false
        retryHandler?.removeCallbacks(retryLoadRunnable)
        bannerLayout?.setLevelPlayBannerListener(null)
        IronSource.destroyBanner(bannerLayout)
        bannerLayout = null
        container?.removeAllViews()
    }

    /**
     * Clears the container and drops this manager's reference to it; the listener still holds the
     * view it was given.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("onDestroy() isCanShowAd = %s", canShowAd())
        adLoaded = false
        Timber.d("onDestroy() containerChilds = %s", container?.childCount ?: 0)
        container?.removeAllViews()
        container = null
    }


    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Timber.d("onStop()")
    }

    /**
     * Holds the outer manager so it can read and change its private adLoaded, retryHandler and
     * retryLoadRunnable.
     */
    private class LevelPlayListener(
        private val container: ViewGroup?,
        private val manager: IronSourceBannerManager,
    ) : LevelPlayBannerListener {

        override fun onAdClicked(adInfo: AdInfo?) {
            Timber.d("onBannerAdClicked()")
        }

        override fun onAdLeftApplication(adInfo: AdInfo?) {
            Timber.d("onBannerAdLeftApplication()")
        }

        /**
         * Acts only while no ad has loaded. It hides the container on the UI thread when the
         * activity is at least CREATED, then schedules loadAd after 30000 ms.
         */
        override fun onAdLoadFailed(error: IronSourceError?) {
            Timber.d("onBannerAdLoadFailed() - $error")
            val notNullManager = manager
            if (!notNullManager.adLoaded) {
                val activity = notNullManager.activity
                if ((activity as AppCompatActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    activity.runOnUiThread {
                        container?.visibility = View.GONE
                    }

                }
                if (notNullManager.retryHandler == null) {
                    notNullManager.retryHandler = Handler(Looper.getMainLooper())
                }
                // Each failure posts the runnable again; removeCallbacks in onAdLoaded or onPause
                // cancels every pending copy.
                notNullManager.retryHandler!!.postDelayed(
                    notNullManager.retryLoadRunnable,
                    30_000
                )
            }
        }

        /**
         * Marks the ad loaded, shows the container when the activity is at least CREATED, and
         * cancels any pending retry.
         */
        override fun onAdLoaded(adInfo: AdInfo?) {
            Timber.d("onBannerAdLoaded()")
            val notNullManager = manager
            notNullManager.adLoaded = true
            val activity = notNullManager.activity
            if ((activity as AppCompatActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                activity.runOnUiThread {
                    container?.visibility = View.VISIBLE
                }
            }
            notNullManager.retryHandler?.removeCallbacks(notNullManager.retryLoadRunnable)
        }

        override fun onAdScreenDismissed(adInfo: AdInfo?) {
            Timber.d("onBannerAdScreenDismissed()")
        }

        override fun onAdScreenPresented(adInfo: AdInfo?) {
            Timber.d("onBannerAdScreenPresented()")
        }

    }

}
