package com.aldatra.utils

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AppUtils {

    /**
     * True when Play services handed out an advertising id that is not the zeroed one of a user
     * who opted out. Blocks, so it must not run on the main thread.
     */
    fun isGetAdvertisingIdReal(application: Application): Boolean = try {
        val id = AdvertisingIdClient.getAdvertisingIdInfo(application).id
        !id.isNullOrEmpty() && id.any { it != '0' && it != '-' }
    } catch (e: Exception) {
        false
    }
}
