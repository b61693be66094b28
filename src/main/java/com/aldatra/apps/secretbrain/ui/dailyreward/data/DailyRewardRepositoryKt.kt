/*
 * Declares the Preferences DataStore that the repository reads and edits; the delegate keeps one
 * store per process.
 */
@file:JvmName("DailyRewardRepositoryKt")

package com.aldatra.apps.secretbrain.ui.dailyreward.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "brain_over_daily_reward")
