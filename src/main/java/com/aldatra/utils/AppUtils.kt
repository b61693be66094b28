package com.aldatra.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.aldatra.brain.over.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AppUtils {

    /** The game's Play Store page, the referrer naming where the player came from; a message when no store is there. */
    fun openStorePage(activity: Activity, packageName: String, referrer: String) {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3D$referrer"))
            .setPackage("com.android.vending")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.message_no_app_for_action, Toast.LENGTH_SHORT).show()
        }
    }

    /** True on Firebase Test Lab's devices, which set this system setting. */
    fun isTestMode(context: Context): Boolean =
        Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"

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

    /** The app's is_tablet resource: screens of 600dp and more on their shorter side. */
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
