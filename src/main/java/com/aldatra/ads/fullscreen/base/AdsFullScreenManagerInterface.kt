/*
 * The operations a full-screen ad manager offers: preloading, state, showing, reloading, ad unit
 * preparation and pending ads.
 */
package com.aldatra.ads.fullscreen.base

import com.aldatra.ads.BaseAdsInterface
import com.aldatra.ads.fullscreen.model.PreloadInterstitialState

interface AdsFullScreenManagerInterface: BaseAdsInterface {
    fun preloadAd()
    fun getPreloadState(): PreloadInterstitialState
    fun showAd()
    fun reloadAd()
    fun prepareAdUnit()
    fun getPendingAds(): List<Any>
}
