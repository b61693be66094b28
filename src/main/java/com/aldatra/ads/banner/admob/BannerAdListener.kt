/*
 * AdMob banner listener in which every override calls the superclass implementation first. Closed
 * and opened events are logged through Timber.
 */
package com.aldatra.ads.banner.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class BannerAdListener : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        Timber.d("mBannerAdListener onAdClosed()")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        throw NullPointerException()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        throw NullPointerException()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        Timber.d("mBannerAdListener onAdOpened()")
    }
}
