package com.aldatra.apps.secretbrain

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/** Robolectric creates no manifest providers at start-up (Firebase, WorkManager, lifecycle): start them as Android does. */
object ManifestProviders {
    fun startAll() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        @Suppress("DEPRECATION")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }
}
