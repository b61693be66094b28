/*
 * Decides from a launch counter and a frequency whether a new full-screen ad may be requested.
 */
package com.aldatra.ads

import timber.log.Timber

object AdsHelper {
    @JvmStatic
    fun canShowAd(frequency: Int, countPageLaunches: Int, isAdAvailable: Boolean): Boolean {
        // The frequency > 0 check short-circuits before the modulo, so a frequency of 0 never
        // divides by zero. For example, frequency 3 and launches 6 gives 6 % 3 == 0, which is
        // true.
        val canShow = frequency > 0 && countPageLaunches % frequency == 0
        Timber.d("canShow = $canShow frequency = $frequency countPageLaunches = $countPageLaunches")
        return canShow && !isAdAvailable
    }
}
