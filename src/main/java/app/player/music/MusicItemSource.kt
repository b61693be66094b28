/*
 * Supplies a list of music items; implementers decide where they come from.
 */
package app.player.music

interface MusicItemSource {
    fun getItems(): List<MusicItem>
}
