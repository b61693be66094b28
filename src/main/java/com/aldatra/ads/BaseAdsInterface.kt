/*
 * Minimal contract for an ad source: start loading and report readiness.
 */
package com.aldatra.ads

interface BaseAdsInterface {
    fun loadAd()
    fun isAdAvailable(): Boolean
}
