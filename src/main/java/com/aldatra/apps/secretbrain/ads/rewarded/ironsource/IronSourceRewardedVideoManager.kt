package com.aldatra.apps.secretbrain.ads.rewarded.ironsource

import android.app.Activity
import android.util.Log
import app.ui.popup.PopupListener
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceLogger
import d.h.c.b
import d.h.e.g0
import d.h.e.n1.m_2
import d.h.e.o1.n_2
import d.h.e.r1.h_2
import d.h.e.y0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as the rewarded-video listener when constructed, and passes availability and ad
 * results to rewardedListener on the main thread.
 */
class IronSourceRewardedVideoManager(activity: Activity, val adUnitId: String)
    : n_2 {
    var rewardedListener: PopupListener? = null
    init {
        // Should be implemented in order to receive video callbacks
        val ironSourceObject = g0.c.a
        ironSourceObject.f.a(IronSourceLogger.IronSourceTag.API, "setRewardedVideoListener(RVListener)", 1)
        // The listener is stored in two places; the wrapper's field is written while holding the
        // wrapper's lock.
        ironSourceObject.g.a_4 = this
        y0.b()
        val rvListenerWrapper = y0.b
        synchronized(rvListenerWrapper) {
            rvListenerWrapper.a = this
        }

        // Make sure to call this when the activity entered the onResume state
        val resumedObject = g0.c.a
        // The activity and the resumed flag are stored before the resume is passed on, so managers
        // reached below can see them.
        resumedObject.r = activity
        resumedObject.s = true
        // Each flag picks one manager of a pair; a null manager is skipped without error.
        if (resumedObject.H) {
            resumedObject.E?.A(true)
        } else {
            resumedObject.c_3?.s(true)
        }
        if (resumedObject.G) {
            resumedObject.D?.g(activity, true)
        } else {
            resumedObject.b_3?.B(activity, true)
        }

        // This runs after registration, so callbacks raised during init already reach this object.
        d.f.b.d.a.O0(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO)

    }


    fun showAd(){
        // Each check also sends an availability event, so every showAd call logs one.
        if(isRewardedVideoAvailable2) {
            // An empty ad unit id shows the default placement
            if (adUnitId.isEmpty()) {
                val ironSourceObject = g0.c.a
                val tag = IronSourceLogger.IronSourceTag.INTERNAL
                // Before init completes, the error goes to the listener and nothing is shown.
                if (!ironSourceObject.v()) {
                    ironSourceObject.g.v(d.f.b.d.a.o("showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                            "Rewarded Video"), null)
                    ironSourceObject.f.a(tag,
                            "showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                            3)
                } else {
                    val placement = ironSourceObject.l()
                    // A missing default placement is reported as error 1021.
                    if (placement == null) {
                        ironSourceObject.f.a(tag, "showRewardedVideo error: empty default placement in response", 3)
                        val error = d.h.e.m1.b(1021,
                                "showRewardedVideo error: empty default placement in response")
                        ironSourceObject.g.v(error, null)
                    } else {
                        ironSourceObject.C(placement.b)
                    }
                }
            } else {
                g0.c.a.C(adUnitId)
            }
        } else {
            Log.d("IronSourceRewardedVideo", "The rewarded ad wasn't loaded yet.")
        }
    }

    fun logLoadState() {
        Log.d("IronSourceRewardedVideo", "loadAd() isLoaded before = $isRewardedVideoAvailable2")
    }

    fun removeListener(){
        val ironSourceObject = g0.c.a
        ironSourceObject.f.a(IronSourceLogger.IronSourceTag.API, "removeRewardedVideoListener()", 1)
        ironSourceObject.g.a_4 = null
        // Any main-thread blocks still pending will then find a null listener and do nothing.
        rewardedListener = null
    }

    // Queries availability and reports the result to the SDK event log
    val isRewardedVideoAvailable2 : Boolean get() {
        val ironSourceObject = g0.c.a
        val tag = IronSourceLogger.IronSourceTag.API
        var result = false
        var available = false
        // Any Throwable yields false. The event code is 1101 when available and 1102 otherwise.
        try {
            available = if (ironSourceObject.G) {
                val progRvManager = ironSourceObject.D
                progRvManager != null && progRvManager.i()
            } else {
                ironSourceObject.b_3.p()
            }
            val data = h_2.s(false)
            if (ironSourceObject.G) {
                ironSourceObject.b(data, arrayOf(arrayOf<Any?>("programmatic", ironSourceObject.K)))
            }
            val event = b(if (available) 1101 else 1102, data)
            d.h.e.j1.g_2.C().k(event)
            ironSourceObject.f.a(tag, "isRewardedVideoAvailable():$available", 1)
            result = available
        } catch (e: Throwable) {
            ironSourceObject.f.a(tag, "isRewardedVideoAvailable():$available", 1)
            ironSourceObject.f.b(tag, "isRewardedVideoAvailable()", e)
        }
        return result
    }

    //region Interface Callback Functions
    override fun a(available: Boolean) {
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

    override fun q(placement: m_2?) {
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdRewarded() placement = $placement")
        CoroutineScope(Dispatchers.Main).launch {
            // Granting the reward hides the popup.
            rewardedListener?.onRewardedVideoAdRewarded()
        }
    }

    override fun r(placement: m_2?) {
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdClicked() placement = $placement")
    }

    override fun e() {
        // Indicates that the ad has completed
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdEnded()")
    }

    override fun p() {
        // Indicates that the ad has started
        Log.d("IronSourceRewardedVideo", "onRewardedVideoAdStarted()")
    }

    override fun f(error: d.h.e.m1.b?) {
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
