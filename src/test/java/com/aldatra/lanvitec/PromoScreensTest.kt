/*
 * starts the two promo activities straight from Robolectric with a PromoGame extra and checks what
 * each shows, where its buttons lead and how it finishes. The interstitial can be closed at once.
 * The rewarded screen holds the user until its countdown ends, then returns its ad unit as the
 * result.
 */
package com.aldatra.lanvitec

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.aldatra.brain.over.R
import com.aldatra.lanvitec.interstitial.InterstitialActivity
import com.aldatra.lanvitec.rewarded.RewardedActivity
import com.aldatra.utils.games.PromoGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PromoScreensTest {
    /**
     * builds an explicit intent for the given activity, with the game under promo_game.
     */
    private fun intent(cls: Class<out Activity>, game: PromoGame) =
        Intent(ApplicationProvider.getApplicationContext(), cls).putExtra("promo_game", game)

    @Test
    fun theInterstitialShowsTheGameDownloadOpensItsStorePageCloseEndsIt() {
        val noArt = Robolectric.buildActivity(InterstitialActivity::class.java, intent(InterstitialActivity::class.java, PromoGame.BRAIN_OVER)).setup().get()
        // with BRAIN_OVER the interstitial finishes during setup.
        assertTrue(noArt.isFinishing)

        val activity = Robolectric.buildActivity(InterstitialActivity::class.java, intent(InterstitialActivity::class.java, PromoGame.PUZZLE_2048)).setup().get()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.btnDownload).performClick()
        // download starts a Play Store view of the promoted game, with the referrer URL-encoded as
        // utm_source=brain_over.
        assertEquals("https://play.google.com/store/apps/details?id=de.dralelia.game2048&referrer=utm_source%3Dbrain_over",
            shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRewardedPromoCountsDownThenCloseReturnsItsAdUnit() {
        val intent = intent(RewardedActivity::class.java, PromoGame.CROSSWORD).putExtra("promo_ad_unit", "promo").putExtra("duration", 3)
        // not made visible: drawing would run the countdown's animation, and its time, to the end
        val activity = Robolectric.buildActivity(RewardedActivity::class.java, intent).create().start().resume().get()
        val close = activity.findViewById<View>(R.id.btnClose)
        assertFalse(close.isVisible)
        // back is ignored while the countdown runs.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // moves the paused clock 3500 ms, past the countdown set with duration 3, so the close
        // button appears.
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(close.isVisible)
        close.performClick()
        assertTrue(activity.isFinishing)
        // closing returns RESULT_OK together with the ad unit it was given.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("promo", shadowOf(activity).resultIntent.getStringExtra("promo_ad_unit"))
    }
}
