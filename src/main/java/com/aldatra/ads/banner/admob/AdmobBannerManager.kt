/*
 * Hosts an AdMob adaptive banner inside a container and drives it from the lifecycle. onStart
 * either hides the container or, when the container is empty, builds an AdView sized to the
 * container width and adds it. It then requests an ad if none is loading or marked loaded.
 * onResume and onPause forward to the AdView. onDestroy resets the loaded flag, empties and drops
 * the container, and destroys the view.
 */
package com.aldatra.ads.banner.admob

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aldatra.ads.banner.AdsBannerManagerInterface
import com.aldatra.ads.banner.base.BaseAdsBannerManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import timber.log.Timber

class AdmobBannerManager(
    container: ViewGroup?,
    manager: AdsBannerManagerInterface?,
) : BaseAdsBannerManager(container, manager) {

    /**
     * The AdView created in onStart; null until then and again after onDestroy.
     */
    private var adView: AdView? = null

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("onResume() isCanShowAd = %s", canShowAd())
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.d("onPause() isCanShowAd = %s", canShowAd())
        adView?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("onDestroy() isCanShowAd = %s", canShowAd())
        // Cleared so that a later onStart on a fresh view issues a new load request.
        adLoaded = false
        // Falls back to an empty string when the container is null; the value is used only for
        // logging.
        val containerChilds = container?.childCount ?: ""
        Timber.d("onDestroy() containerChilds = %s", containerChilds)
        container?.removeAllViews()
        container?.apply {
            Timber.d("onDestroy() containerChilds = %s", childCount)
            // Drops the container reference after its children are removed, so later callbacks
            // skip all container work.
            container = null
        }
        adView?.apply {
            destroy()
            adView = null
        }
    }

    override fun onStart(owner: LifecycleOwner) {

        val currentContainer: ViewGroup? = container
        val currentView: AdView? = adView
        // A banner counts as loaded only when the view exists, the flag is set and the container
        // actually holds a child.
        val hasLoadedAd = currentView != null && adLoaded && currentContainer != null && currentContainer.childCount > 0
        Timber.d(" onStart() isCanShowAd() = %s hasLoadedAd = %s", canShowAd(), hasLoadedAd)
        // With nothing loaded and showing not allowed, the container is hidden and no view is
        // built or loaded.
        if (!hasLoadedAd && !canShowAd()) {
            currentContainer?.visibility = View.GONE
            return
        }
        // A view is built only into an empty container, so a repeated onStart reuses the existing
        // banner instead of stacking new ones.
        if (currentContainer != null && currentContainer.childCount == 0) {
            val bannerManager = manager
            if (bannerManager != null) {
                bannerManager.prepareContainer()
                currentContainer.visibility = View.VISIBLE
            } else {
                currentContainer.visibility = View.GONE
            }
            Timber.d("AdsBannerManager createAdView")
            if (bannerManager != null) {
                val view = AdView(currentContainer.getContext())
                view.setAdListener(null)
                // The banner manager must also be an Activity; otherwise this cast throws
                // ClassCastException.
                val activity = bannerManager as Activity
                // Worked example: a container width of 1080 px at density 2.75 gives 1080 / 2.75 =
                // 392 dp for the adaptive size request.
                val width = if (currentContainer != null) currentContainer.getWidth() else 0
                // falls back to the screen width while the container has not been laid out yet
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    ((if (width != 0) width.toFloat() else android.content.res.Resources.getSystem().displayMetrics.widthPixels
                        .toFloat()) / activity.getResources().displayMetrics.density).toInt()
                )
                view.setAdSize(adSize)
                bannerManager.onAdViewCreated()
                view.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID")
                // Reserves the adaptive banner's pixel height in the container before any ad
                // content arrives.
                currentContainer.minimumHeight = adSize.getHeightInPixels(currentContainer.getContext())
                // Clearing first ensures the new AdView is the container's only child.
                currentContainer.removeAllViews()
                currentContainer.addView(view)
                adView = view
            }
        }
        val bannerView = adView
        // Skips the request while a load is in flight or already done, so repeated onStart calls
        // don't stack requests.
        if (bannerView != null && !bannerView.isLoading && !adLoaded) {
            Timber.d("loadAd()")
            // Any exception from loadAd is logged and swallowed, leaving the view in place for a
            // later attempt.
            try {
                adView?.loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop()")
        throw NullPointerException()
    }
}
