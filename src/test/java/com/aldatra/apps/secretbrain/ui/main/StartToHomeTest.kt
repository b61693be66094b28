/*
 * Robolectric tests of starting the app through the splash to home, and of the rate button when no
 * store app is installed.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.view.View
import android.widget.TextView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.brain.over.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartToHomeTest {

    @Test
    fun splashLeadsToHomeShowingTheCurrentLevel() {
        // Data is cleared before the host is built, so home shows "Level 1".
        StoredData.clear()
        val host = AppHost()
        val main = host.startToHome()
        assertEquals("Level 1", main.findViewById<TextView>(R.id.levelTextView).text.toString())
    }

    @Test
    fun rateWithoutAStoreShowsNoAppMessage() {
        // No data is cleared here, because the test checks only the rate button's toast.
        val host = AppHost()
        val main = host.startToHome()
        main.findViewById<View>(R.id.rateButton).performClick()
        // `idle` runs the work posted by the click before the toast is read.
        host.idle()
        assertEquals(main.getString(R.string.message_no_app_for_action), ShadowToast.getTextOfLatestToast())
    }
}
