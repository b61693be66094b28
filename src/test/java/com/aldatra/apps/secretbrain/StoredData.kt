/*
 * Empties the app's DataStore files so each test starts from a new user's data. Three repositories
 * are cleared through their private dataStore field and the merge game's store through
 * BaseDragons, each edit run via AppHost. The debug config manager's cached config is dropped as
 * well.
 */
package com.aldatra.apps.secretbrain

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardRepository
import com.aldatra.remoteconfig.localdebugconfig.data.LocalDebugConfigManager
import com.aldatra.remoteconfig.localdebugconfig.data.LocalDebugConfigRepository
import com.dralelia.dragons.BaseDragons

/**
 * The app's DataStore files live as long as the test JVM: tests start from a new user's data.
 */
object StoredData {
    fun clear() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        clear(DataSourceRepository.getInstance(app))
        clear(DailyRewardRepository.getInstance(app))
        // BaseDragons must already have been given its context by init, or dataStore fails.
        AppHost.withStoredData { BaseDragons.dataStore().edit { it.clear() } }
        clear(LocalDebugConfigRepository.getInstance(app))
        LocalDebugConfigManager.instance?.cachedConfig = null
    }

    private fun clear(repository: Any) {
        // A repository without a declared field of this name throws NoSuchFieldException.
        val field = repository.javaClass.getDeclaredField("dataStore").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val store = field.get(repository) as DataStore<Preferences>
        AppHost.withStoredData { store.edit { it.clear() } }
    }
}
