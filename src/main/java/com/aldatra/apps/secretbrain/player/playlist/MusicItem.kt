/*
 * Holds a string id and an int musicRawId, compared by value.
 */
package com.aldatra.apps.secretbrain.player.playlist

data class MusicItem(val id: String, val musicRawId: Int)
