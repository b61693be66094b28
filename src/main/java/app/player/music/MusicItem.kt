/*
 * Pairs a music item's string id with its integer raw id.
 */
package app.player.music

data class MusicItem(val id: String, val musicRawId: Int)
