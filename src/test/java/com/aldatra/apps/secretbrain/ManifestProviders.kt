package com.aldatra.apps.secretbrain

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/** Robolectric creates no manifest providers at start-up (Firebase, WorkManager, lifecycle): start them as Android does. */
object ManifestProviders {
    fun startAll() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // FileProvider keeps each authority's paths for the process: a new test has a new data directory
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        @Suppress("DEPRECATION")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
    }
}
