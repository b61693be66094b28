package com.aldatra.utils.extensions

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * A DataStore file that cannot be read yields empty preferences, so the flows fall back to their
 * defaults; any other error is rethrown.
 */
suspend fun FlowCollector<Preferences>.storeErrorHandler(throwable: Throwable) {
    if (throwable is IOException) emit(emptyPreferences()) else throw throwable
}
