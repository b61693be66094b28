/*
 * Serves a fixed playlist of two raw audio resources as music items, built once on first request
 * and then reused.
 */
package com.aldatra.apps.secretbrain.player.playlist

import app.player.music.MusicItem
import app.player.music.MusicItemSource
import com.aldatra.brain.over.R

class MusicPlaylistImpl : MusicItemSource {
    private val musicPlaylist by lazy {
        listOf(
                R.raw.music_tropical,
                R.raw.music_rabbits_snow
        )
    }
    private val musicItemPlaylist by lazy {
        // Ids are 1-based strings in list order, so the first resource gets "1" and the second
        // "2".
        musicPlaylist.mapIndexed { index: Int, id: Int ->
            MusicItem(
                    (index + 1).toString(),
                    musicRawId = id
            )
        }
    }

    override fun getItems(): List<MusicItem> = musicItemPlaylist
}
