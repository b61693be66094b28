/*
 * Robolectric tests for the launcher shortcuts declared in `res/xml/shortcuts.xml`. `shortcut`
 * walks the compiled XML with a pull parser and builds the intent a launcher would send to
 * `StartActivity`, carrying the first extra of the matching shortcut. Each test starts the app
 * with that intent, waits for `MainActivity` and checks which screen is on top.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.content.Intent
import android.webkit.WebView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialFragment
import com.aldatra.apps.secretbrain.ui.splash.StartActivity
import com.aldatra.brain.over.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShortcutsTest {
    private val host = AppHost().also { StoredData.clear() }

    /** The launcher's intent for the shortcut of res/xml/shortcuts.xml with that id. */
    private fun shortcut(id: String): Intent {
        // `current` holds the `shortcutId` of the last `shortcut` start tag seen. Any `extra` tag
        // is attributed to that shortcut, and the first match returns at once.
        val parser = host.app.resources.getXml(R.xml.shortcuts)
        var current: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags matter, so text, end tags and other events are skipped.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // The attributes sit in the android namespace, so `getAttributeValue` needs that URI
            // to find them.
            val android = "http://schemas.android.com/apk/res/android"
            when (parser.name) {
                "shortcut" -> current = parser.getAttributeValue(android, "shortcutId")
                "extra" -> if (current == id) return Intent(Intent.ACTION_VIEW)
                    .setClassName(host.app, StartActivity::class.java.name)
                    .putExtra(parser.getAttributeValue(android, "name"), parser.getAttributeValue(android, "value"))
            }
        }
        // `error` throws an `IllegalStateException` when the document ends without a matching
        // extra.
        error("no shortcut $id")
    }

    @Test
    fun theMergeDragonsShortcutOpensTheMergeGame() {
        // `StartActivity` receives the intent and the test waits until it hands over to
        // `MainActivity`.
        host.start(shortcut("merge_dragons"))
        host.waitForActivity(MainActivity::class.java)
        host.waitFor(1000)
        // its first open starts with the tutorial
        assertTrue(host.fragments().last() is MergeDragonsTutorialFragment)
    }

    @Test
    fun theBrainOverShortcutOpensTheCurrentLevel() {
        // With cleared data the current level is the first one, so its page is `q1.html`.
        host.start(shortcut("brain_over"))
        host.waitForActivity(MainActivity::class.java)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is GamePlayFragment)
        assertEquals("file:///android_asset/questions/q1.html?lang=en",
            shadowOf(host.resumed!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
