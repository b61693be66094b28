/*
 * Sets up app-wide services when the process starts: Timber debug logging, BaseDragons, the
 * Facebook SDK, and one analytics object built from Firebase, Facebook, Amplitude and logging
 * drivers, which both analytics managers then share.
 */
package com.aldatra.apps.secretbrain

import com.dralelia.dragons.BaseDragons
import android.app.Application
import com.aldatra.analytics.LoggingDriver
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import com.aldatra.apps.secretbrain.analytics.amplitude.AmplitudeDriverImpl
import com.aldatra.apps.secretbrain.analytics.base.AnalyticsImpl
import com.aldatra.apps.secretbrain.analytics.facebook.FacebookDriverImpl
import com.aldatra.apps.secretbrain.analytics.firebase.FirebaseDriverImpl
import com.aldatra.lanvitec.analytics.LanviTecAnalyticsManager
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class BrainOverApplication : Application()  {

    /**
     * Built on first access rather than in onCreate.
     */
    val appContainer by lazy { AppContainer(this) }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        BaseDragons.init(this)
        // The suppression covers only the deprecated Facebook initializer on the next line.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // Runs after the Facebook SDK is initialized, so the Facebook logger is created on a ready
        // SDK.
        AnalyticsManager.analytics = AnalyticsImpl(
            listOf(
                FirebaseDriverImpl(FirebaseAnalytics.getInstance(this)),
                FacebookDriverImpl(AppEventsLogger.newLogger(this)),
                AmplitudeDriverImpl(Amplitude(Configuration("YOUR_AMPLITUDE_API_KEY", this))),
                LoggingDriver()
            )
        )
        // Must follow the assignment above; it copies the reference, so both managers use the same
        // instance.
        LanviTecAnalyticsManager.analytics = AnalyticsManager.analytics
    }
}
