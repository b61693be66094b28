/*
 * Robolectric tests for the find-the-differences game, which is opened from the second card of the
 * levels list. Each test builds an AppHost, which clears StoredData first, and then drives the
 * screens through taps and waits. `pageLoaded` reports a fully loaded page so that the screen asks
 * the page for its tutorial. `bridge` fetches the object the screen registered as "Android" and
 * calls it the way the page's script would. Progress is read from the repository keyed by
 * `JsGame.FIND_DIFFERENCES` and compared with the default quiz repository, to show that the two
 * keep their levels apart.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.levels.LevelsFragment
import com.aldatra.apps.secretbrain.ui.win.WinLevelFragment
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * In the paused looper mode, posted work runs only when the host waits or idles, so every tap or
 * callback is followed by a `waitFor` or `idle` before the next assertion.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FindDifferencesTest {
    /**
     * `StoredData.clear()` runs while the field is initialised, so it happens before any step of a
     * test.
     */
    private val host = AppHost().also { StoredData.clear() }
    private val app get() = host.app as Application
    /**
     * This is a getter, so each read calls `getInstance` again with the game key;
     * `getInstance(app)` without the key, used in the first test, gives the quiz's repository
     * instead.
     */
    private val fdRepository get() = DataSourceRepository.getInstance(app, JsGame.FIND_DIFFERENCES)

    /**
     * `resumed!!` throws if no activity is resumed; callers cast the result, so a wrong view type
     * fails at once.
     */
    private fun view(id: Int): View = host.resumed!!.findViewById(id)
    /**
     * This is a getter, so after the game is reopened it finds the WebView of the screen that is
     * resumed now.
     */
    private val web get() = view(R.id.webView) as WebView

    /**
     * Row 1 is the find-differences card, while row 0 is the merge game's card. The list scrolls
     * and waits first because `findViewByPosition` returns null for a row that is not laid out,
     * and the `!!` would then throw.
     */
    private fun openFindDifferencesCard() {
        host.startToHome()
        host.tap(R.id.levelsButton)
        val list = view(R.id.levelsRecyclerView) as RecyclerView
        list.scrollToPosition(1)
        host.waitFor(300)
        list.layoutManager!!.findViewByPosition(1)!!.performClick()
        host.waitFor(300)
    }

    /** The page has loaded: the screen asks it for its tutorial. */
    private fun pageLoaded() {
        // The test calls `onProgressChanged` with 100 on the chrome client that the screen
        // installed, as if loading had finished. The 2000 ms wait lets the screen react before the
        // test reads what it evaluated.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        host.waitFor(2000)
    }

    /**
     * The name must match the one the screen registers; with any other name the lookup gives null
     * and the cast throws.
     */
    private fun bridge() = shadowOf(web).getJavascriptInterface("Android") as GamePlayViewModel.WebAppInterface

    @Test
    fun cardOpensTheCurrentLevelWhoseProgressIsKeptApartFromTheQuiz() {
        openFindDifferencesCard()
        // Level index 0 loads `q=1`, so the query number is the stored index plus one.
        assertEquals("file:///android_asset/questions_finddiff/index.html?q=1&lang=en", shadowOf(web).lastLoadedUrl)

        bridge().onQuestionComplete()
        host.waitFor(1500)
        assertTrue(host.fragments().last() is WinLevelFragment)
        // After a win the game's own index moves to 1 while the quiz's index stays at 0, which
        // shows that the two progress stores are separate.
        assertEquals(1, AppHost.withStoredData { fdRepository.userCurrentLevelIndexFlow.first() })
        assertEquals(0, AppHost.withStoredData { DataSourceRepository.getInstance(app).userCurrentLevelIndexFlow.first() })

        host.tap(R.id.okButton)
        // The win screen's OK button loads the next level, so `q=2` follows the stored index 1.
        assertEquals("file:///android_asset/questions_finddiff/index.html?q=2&lang=en", shadowOf(web).lastLoadedUrl)

        // the toolbar's back leads to the game's own level list
        host.tap(R.id.back)
        assertTrue(host.fragments().last() is LevelsFragment)
        // The game's list shows "passed/20" and has exactly 20 items with no header rows, unlike
        // the quiz list with its 2 + 60 items.
        assertEquals("1/20", (view(R.id.progressTextView) as TextView).text)
        assertEquals(20, (view(R.id.levelsRecyclerView) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun firstLevelShowsTheDifferenceThenTheZoomTutorialEachOnce() {
        openFindDifferencesCard()
        pageLoaded()
        assertEquals("getTutorialDifferenceCoordinates();", shadowOf(web).lastEvaluatedJavascript)
        // The callback receives two points in page units. The first circle is expected centred at
        // `web.top + y × density`; for example, with density 2 and y 100 the centre is `web.top +
        // 200`, within 0.5.
        shadowOf(web).lastEvaluatedJavascriptCallback!!.onReceiveValue("""{"first":{"x":58,"y":100},"second":{"x":58,"y":300}}""")
        host.idle()
        assertEquals(View.VISIBLE, view(R.id.focusView).visibility)
        val fragment = host.fragments().last() as GamePlayFragment
        val circle = fragment.differenceViewFirst!!
        val density = web.resources.displayMetrics.density
        // The circle's `y` is its top edge, so half its layout height is added to get its centre.
        assertEquals(web.top + 100f * density, circle.y + circle.layoutParams.height / 2f, 0.5f)

        // A tap on the difference hides the focus overlay, drops the circle, stores the difference
        // flag and then shows the zoom tutorial.
        bridge().onDifferenceClick()
        host.waitFor(3000)
        assertEquals(View.GONE, view(R.id.focusView).visibility)
        assertNull(fragment.differenceViewFirst)
        assertTrue(AppHost.withStoredData { fdRepository.isDifferenceTutorialShown() })
        assertEquals(View.VISIBLE, view(R.id.tutorialZoomFrame).visibility)

        // A pinch on the zoom frame dismisses it and stores the zoom flag.
        host.pinch(view(R.id.tutorialZoomFrame))
        host.waitFor(2000)
        assertEquals(View.GONE, view(R.id.tutorialZoomFrame).visibility)
        assertTrue(AppHost.withStoredData { fdRepository.isZoomTutorialShown() })

        // shown once: the level again asks for nothing
        host.tap(R.id.back)
        (view(R.id.levelsRecyclerView) as RecyclerView).layoutManager!!.findViewByPosition(0)!!.performClick()
        // Row 0 reopens the first level after both flags are stored.
        host.waitFor(300)
        pageLoaded()
        // With both flags set, nothing is evaluated on the new page, and the zoom frame stays
        // hidden.
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        assertEquals(View.GONE, view(R.id.tutorialZoomFrame).visibility)
    }

    @Test
    fun redesignedLevelListMarksTheCurrentAndLockedLevels() {
        openFindDifferencesCard()
        // The defaults are read from the app's XML, one key is set to "true" and the whole map is
        // sent back, because `setDefaultsAsync` replaces all defaults at once.
        val defaults = com.google.firebase.remoteconfig.internal.DefaultsXmlParser
            .getDefaultsFromXml(host.app, R.xml.remote_config_defaults)
        defaults["is_fd_levels_redesign"] = "true"
        Firebase.remoteConfig.setDefaultsAsync(defaults.toMap())
        host.waitFor(1000)
        // Going back rebuilds the level list, which now takes the redesigned layout.
        host.tap(R.id.back)

        val list = view(R.id.levelsRecyclerView) as RecyclerView
        host.waitFor(300)
        val current = list.layoutManager!!.findViewByPosition(0)!!
        val locked = list.layoutManager!!.findViewByPosition(1)!!
        // In the redesign each cell is a third of the list's width.
        assertEquals(list.width / 3, current.width)
        assertEquals(View.GONE, current.findViewById<View>(R.id.lockView).visibility)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.lockView).visibility)

        // A tap on a locked cell leaves the list in place; on the current cell it is the icon view
        // that opens the level.
        locked.performClick()
        host.waitFor(300)
        assertTrue(host.fragments().last() is LevelsFragment)
        current.findViewById<View>(R.id.iconView).performClick()
        host.waitFor(300)
        assertEquals("file:///android_asset/questions_finddiff/index.html?q=1&lang=en", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun tutorialsWaitForNoOneWhoHasPassedALevel() {
        host.startToHome()
        // An index of 1 means the first level is already passed. The tutorials are then skipped,
        // and the difference flag is left unset rather than stored, as the last assertion checks.
        AppHost.withStoredData { fdRepository.updateCurrentLevelIndex(1) }
        openFindDifferencesCard()
        pageLoaded()
        assertNull(shadowOf(web).lastEvaluatedJavascript)
        assertEquals(View.GONE, view(R.id.tutorialZoomFrame).visibility)
        assertFalse(AppHost.withStoredData { fdRepository.isDifferenceTutorialShown() })
    }
}
