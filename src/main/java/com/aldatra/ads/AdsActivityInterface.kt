/*
 * Callback contract that lets an ads manager ask its activity to refresh ads.
 */
package com.aldatra.ads

interface AdsActivityInterface {
    fun refreshAds()
}
