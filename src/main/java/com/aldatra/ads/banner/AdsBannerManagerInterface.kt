/*
 * Banner host contract that extends basic loading with container setup, reload, release and
 * pending events.
 */
package com.aldatra.ads.banner

import com.aldatra.ads.BaseAdsInterface

interface AdsBannerManagerInterface : BaseAdsInterface {
    fun onAdViewCreated(): String?
    fun isAdsDisabled(): Boolean
    fun prepareContainer()
    fun reloadAd()
    fun releaseAdView()
    fun getPendingEvents():List<Any>
}
