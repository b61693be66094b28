/*
 * Starts the app to its home screen and checks the music player the main activity holds. The
 * player loops a two-track playlist, its volume rises and falls over time, and it stops playing
 * once the activity is stopped.
 */
package com.aldatra.apps.secretbrain.player

import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MusicTest {

    @Test
    fun musicLoopsThePlaylistFadesInAndFollowsTheActivity() {
        StoredData.clear()
        val host = AppHost()
        val main = host.startToHome()
        // activePlayer is private, so reflection reads it; the cast requires it to be a
        // PlayerImpl.
        val player = MainActivity::class.java.getDeclaredField("activePlayer")
            .apply { isAccessible = true }.get(main) as PlayerImpl
        val exoPlayer = player.exoPlayer

        assertTrue(exoPlayer.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ALL, exoPlayer.repeatMode)
        assertEquals(2, exoPlayer.mediaItemCount)

        // 12 s tracks: the volume fades in to 0.5, then fades out before each track's end
        val volumes = List(50) { host.waitFor(500); exoPlayer.volume }
        // Fifty samples 500 ms apart span 25 s, about two passes of the 12 s tracks. 0.49 rather
        // than 0.5 leaves room for float steps, and a fade-out is looked for only after that peak.
        val peak = volumes.indexOfFirst { it >= 0.49f }
        assertTrue("no fade-in in $volumes", peak >= 0)
        assertTrue("no fade-out in $volumes", volumes.drop(peak).any { it < 0.25f })

        host.stopResumed()
        assertFalse(exoPlayer.playWhenReady)
    }
}
