/*
 * Gives any Context a preferences DataStore named levels_reward, which the property delegate
 * creates once and then shares.
 */
package com.aldatra.core.progressreward.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "levels_reward")
