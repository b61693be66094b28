/*
 * edits remote config values on the local debug screen reached from settings, then reads them back
 * through ConfigRepository the way the app reads them. openLocalConfig opens the screen, and row
 * finds a config row by its key text. children flattens a view tree, so key texts and the dialog's
 * EditText can be found at any depth. Values must survive reopening the screen and return to their
 * defaults only when forced.
 */
package com.aldatra.remoteconfig

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import com.aldatra.brain.over.R
import com.aldatra.remoteconfig.localdebugconfig.ui.LocalDebugConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LocalDebugConfigTest {
    private val host = AppHost().also { StoredData.clear() }
    private val config get() = ConfigRepository.getInstance()

    private fun openLocalConfig(): RecyclerView {
        host.startToHome()
        host.tap(R.id.settingsIcon)
        val settings = host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView)
        // the LOCAL_CONFIG row may be off screen, so it is scrolled to and laid out before
        // findViewByPosition, which returns null otherwise.
        settings.scrollToPosition(SettingItemType.LOCAL_CONFIG.ordinal)
        host.waitFor(300)
        settings.layoutManager!!.findViewByPosition(SettingItemType.LOCAL_CONFIG.ordinal)!!.performClick()
        // the screen is its own activity, so the test waits for it before reading the resumed one.
        host.waitForActivity(LocalDebugConfigActivity::class.java)
        host.waitFor(500)
        return host.resumed!!.findViewById(R.id.recyclerView)
    }

    private fun row(list: RecyclerView, name: String): View {
        // scrolls each position into view in turn until a row holds a TextView with exactly that
        // key; first throws if no row does.
        val position = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it)
            host.waitFor(50)
            (list.layoutManager!!.findViewByPosition(it)!! as ViewGroup).children().any { v -> v is TextView && v.text == name }
        }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /**
     * depth first, with each ViewGroup listed before its own descendants.
     */
    private fun ViewGroup.children(): List<View> = (0 until childCount).flatMap { i ->
        getChildAt(i).let { if (it is ViewGroup) listOf(it) + it.children() else listOf(it) }
    }

    @Test
    fun valuesSetOnTheScreenAreWhatTheAppReadsAndKeepsUntilForcedBackToDefault() {
        var list = openLocalConfig()
        assertFalse(config.getValue<Boolean>("is_fd_levels_redesign"))

        // clicking a boolean row flips its value.
        row(list, "is_fd_levels_redesign").performClick()
        host.waitFor(500)
        assertTrue(config.getValue<Boolean>("is_fd_levels_redesign"))

        // a number row opens a dialog with one EditText, and 7 entered and confirmed is read back
        // as a Long.
        row(list, "subs_show_offer_count").performClick()
        host.waitFor(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as ViewGroup).children().filterIsInstance<EditText>().single().setText("7")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        host.waitFor(500)
        assertEquals(7L, config.getValue<Long>("subs_show_offer_count"))

        // kept over a restart
        list = openLocalConfig()
        assertTrue(config.getValue<Boolean>("is_fd_levels_redesign"))
        assertEquals(7L, config.getValue<Long>("subs_show_offer_count"))

        host.resumed!!.findViewById<EditText>(R.id.searchEditText).setText("FD_")
        host.waitFor(500)
        // the search narrows the list to three rows.
        assertEquals(3, list.adapter!!.itemCount)

        // forcing defaults resets both values: false for the flag and 3 for the offer count.
        host.resumed!!.findViewById<View>(R.id.forceDefaultButton).performClick()
        host.waitFor(500)
        assertFalse(config.getValue<Boolean>("is_fd_levels_redesign"))
        assertEquals(3L, config.getValue<Long>("subs_show_offer_count"))
    }
}
