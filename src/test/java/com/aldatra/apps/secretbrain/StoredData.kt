package com.aldatra.apps.secretbrain

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import kotlinx.coroutines.runBlocking

/**
 * The app's DataStore files live as long as the test JVM: tests start from a new user's data.
 */
object StoredData {
    fun clear() {
        val repository = DataSourceRepository.getInstance(ApplicationProvider.getApplicationContext<Application>())
        val field = DataSourceRepository::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val store = field.get(repository) as DataStore<Preferences>
        runBlocking { store.edit { it.clear() } }
    }
}
