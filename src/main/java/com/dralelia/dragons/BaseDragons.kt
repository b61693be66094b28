package com.dralelia.dragons

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dragonsDataStore by preferencesDataStore(name = "merge_dragons")

/**
 * The merge game's hold on the application: its one DataStore file. The application calls init
 * before anything reads the game's store.
 */
object BaseDragons {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun dataStore(): DataStore<Preferences> = context.dragonsDataStore
}
