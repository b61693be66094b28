package app.ads.base

import android.text.TextUtils
import android.util.Log

abstract class BaseInterstitialManager {

    var pageResumed = true
    /**
     * Starts equal to getPlacement(), so canShowNextAd is false until lastPlacement is set to
     * null.
     */
    var lastPlacement: String? = ""
    private var placement: String = ""

    /**
     * The placement the next show or load uses.
     */
    var adUnitId: String
        get() = placement
        set(value) {
            placement = value
        }

    fun getPlacement() = placement.run { if (length > 0) this else "" }

    /**
     * True while a purchase removes ads: no full-screen ad is shown then.
     */
    var adsDisabled = false

    /**
     * A null lastPlacement never equals a placement, so it allows an ad.
     */
    fun canShowNextAd(): Boolean {
        return (!adsDisabled && TextUtils.equals(lastPlacement, getPlacement()).not()).apply {
            Log.d(TAG, "canShowNextAd = $this")
        }
    }

    abstract fun onPause()

    abstract fun onResume()

    abstract fun preloadAd()

    abstract fun showOrLoadAndShow()

    companion object {
        private const val TAG = "BaseInterstitialManager"
    }
}
