/*
 * Robolectric tests for the quiz game screen. They cover the page URL and title per level, solving
 * a level through the page's "Android" bridge, the win screen's hint reward and next-level button,
 * the sensor-driven question 21, hint spending, and `GamePlayManager.decreaseHintCount`. Because
 * stored progress outlives a test, `playFreshLevel` sets the current level to one past the stored
 * one and fixes the hint count before tapping Play. Values are read back through
 * `AppHost.withStoredData`, which runs the suspending repository reads.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.hint.HintDialogFragment
import com.aldatra.apps.secretbrain.ui.win.WinLevelFragment
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GamePlayTest {
    private val host = AppHost().also { StoredData.clear() }
    private val repository get() = DataSourceRepository.getInstance(host.app as Application)

    private fun currentFragment() = host.fragments().last()

    /**
     * `first()` takes the flow's current value, so this reads the stored index once.
     */
    private fun currentLevelIndex() = AppHost.withStoredData { repository.userCurrentLevelIndexFlow.first() }

    /** Stored progress outlives a test here, so each test plays a level that no test has touched. */
    private fun playFreshLevel(hints: Int): Int {
        host.startToHome()
        // For example, with a stored index of 3 the test plays index 4, whose page is `q5.html`
        // and whose title is "Level 5".
        val index = currentLevelIndex() + 1
        AppHost.withStoredData {
            repository.updateCurrentLevelIndex(index)
            repository.updateHintsCount(hints)
        }
        // The wait lets home pick up the new index and hint count before Play is tapped.
        host.waitFor(500)
        host.tap(R.id.playButton)
        return index
    }

    @Test
    fun solvingTheLevelPageStoresTheNextLevelAndOpensTheWinScreen() {
        val index = playFreshLevel(hints = 2)
        val web = host.resumed!!.findViewById<WebView>(R.id.webView)
        assertEquals("Level ${index + 1}", host.resumed!!.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.titleTextView).text)
        // The page number is the 0-based index plus one, and the language is passed as a query
        // parameter.
        assertEquals("file:///android_asset/questions/q${index + 1}.html?lang=en", shadowOf(web).lastLoadedUrl)

        (shadowOf(web).getJavascriptInterface("Android") as GamePlayViewModel.WebAppInterface).onQuestionComplete()
        host.waitFor(1500)

        assertTrue(currentFragment() is WinLevelFragment)
        // Solving stores `index + 1` as the current level before the win screen opens.
        assertEquals(index + 1, currentLevelIndex())
    }

    @Test
    fun winScreenVideoAddsAHintAndNextOpensTheNextLevel() {
        val index = playFreshLevel(hints = 2)
        val web = host.resumed!!.findViewById<WebView>(R.id.webView)
        (shadowOf(web).getJavascriptInterface("Android") as GamePlayViewModel.WebAppInterface).onQuestionComplete()
        host.waitFor(1500)
        // the app was left and came back before the video: its reward still reaches the screen
        host.stopResumed()
        host.returnToApp()

        host.tap(R.id.continueButton)
        host.waitFor(1000)
        assertEquals(3, AppHost.withStoredData { repository.userHintsCountFlow.first() })

        // OK on the win screen opens the following level, whose page is `q(index + 2)`.
        host.tap(R.id.okButton)
        assertTrue(currentFragment() is GamePlayFragment)
        assertEquals("file:///android_asset/questions/q${index + 2}.html?lang=en",
            shadowOf(host.resumed!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun turningToTheRightSolvesQuestion21() {
        host.startToHome()
        // Index 20 is the 21st question, which listens to the device's orientation.
        AppHost.withStoredData { repository.updateCurrentLevelIndex(20) }
        host.waitFor(500)
        host.tap(R.id.playButton)
        // leaving the question stops listening to the device
        host.tap(R.id.back)
        // After going back from the question, the sensor manager has no listeners left.
        assertEquals(emptyList<Any>(), shadowOf(host.app.getSystemService(android.hardware.SensorManager::class.java)).listeners)
        host.tap(R.id.playButton)
        val web = host.resumed!!.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/questions/q21.html?lang=en", shadowOf(web).lastLoadedUrl)

        // The value 100 is sent as an orientation reading; the screen answers by loading a
        // `javascript:` URL that calls the page's `onRightLevelComplete`.
        host.sendOrientation(100)
        host.idle()
        assertEquals("javascript:onRightLevelComplete()", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun hintSpendsOneOnlyTheFirstTimeALevelAsksForIt() {
        val index = playFreshLevel(hints = 2)
        // The first hint tap on a level spends one hint (2 to 1) and shows that question's hint
        // text.
        host.tap(R.id.hintButton)
        val hint = currentFragment() as HintDialogFragment
        assertEquals("Hint for question ${index + 1}", hint.requireView().findViewById<TextView>(R.id.messageText).text)
        assertEquals(1, AppHost.withStoredData { repository.userHintsCountFlow.first() })

        hint.requireView().findViewById<View>(R.id.confirmButton).performClick()
        host.waitFor(1200)
        // The second tap on the same level opens the hint again without spending, so the count
        // stays at 1.
        host.tap(R.id.hintButton)

        assertTrue(currentFragment() is HintDialogFragment)
        assertEquals(1, AppHost.withStoredData { repository.userHintsCountFlow.first() })
    }

    @Test
    fun withNoHintsLeftTheVideoRewardOpensTheHint() {
        // With zero hints, the tap plays a reward video instead of spending. The question is then
        // recorded under the "q" + page number key and the count stays at 0.
        val index = playFreshLevel(hints = 0)
        host.waitFor(1000)
        host.tap(R.id.hintButton)

        assertTrue(currentFragment() is HintDialogFragment)
        assertTrue("q${index + 1}" in AppHost.withStoredData { repository.questionsUsedHintsFlow.first() })
        assertEquals(0, AppHost.withStoredData { repository.userHintsCountFlow.first() })
    }

    @Test
    fun decreaseHintCountSubtractsOneAndStopsAtZero() {
        host.startToHome()
        // The manager works directly on the repository, with no screen involved.
        val manager = GamePlayManager(repository)
        AppHost.withStoredData { repository.updateHintsCount(3); manager.decreaseHintCount() }
        assertEquals(2, AppHost.withStoredData { repository.userHintsCountFlow.first() })
        // Starting from 0, the decrease leaves 0, so the count never goes below zero.
        AppHost.withStoredData { repository.updateHintsCount(0); manager.decreaseHintCount() }
        assertEquals(0, AppHost.withStoredData { repository.userHintsCountFlow.first() })
    }
}
