/*
 * Robolectric tests for the quiz's level list and what follows the last level. `homeAtNewLevel`
 * stores either a given index or one past the stored one, then waits so home shows it. `clickRow`
 * scrolls a row into layout before clicking it. The tests check the progress text and row count,
 * which rows open a level, a full-screen ad switched on through a Remote Config default, and the
 * promo list shown once all 60 levels are passed.
 */
package com.aldatra.apps.secretbrain.ui.levels

import android.app.Application
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.databinding.ItemLevelBinding
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayFragment
import com.aldatra.apps.secretbrain.ui.levelscompleted.LevelsCompletedFragment
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LevelsTest {
    private val host = AppHost().also { StoredData.clear() }
    private val repository get() = DataSourceRepository.getInstance(host.app as Application)

    private fun currentFragment() = host.fragments().last()

    /** Stored progress outlives a test here: move on to a level that no test has touched. */
    private fun homeAtNewLevel(index: Int? = null): Int {
        host.startToHome()
        // For example, a stored index of 5 with no argument gives a target of 6.
        val target = index ?: (AppHost.withStoredData { repository.userCurrentLevelIndexFlow.first() } + 1)
        AppHost.withStoredData { repository.updateCurrentLevelIndex(target) }
        host.waitFor(500)
        return target
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // The list scrolls and waits first because `findViewByPosition` gives null for a row that
        // is not laid out.
        list.scrollToPosition(position)
        host.waitFor(500)
        list.layoutManager!!.findViewByPosition(position)!!.performClick()
        host.waitFor(300)
    }

    @Test
    fun levelsListShowsProgressAndOpensOnlyUnlockedLevels() {
        val index = homeAtNewLevel()
        host.tap(R.id.levelsButton)
        assertTrue(currentFragment() is LevelsFragment)
        // The first number is the current index, which counts the levels already passed.
        assertEquals("$index/60", host.resumed!!.findViewById<TextView>(R.id.progressTextView).text)
        val list = host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView)
        // Two rows precede the 60 level rows, so level i sits at position 2 + i.
        assertEquals(2 + 60, list.adapter!!.itemCount)

        // For example, with index 6 the row at position 9 is level 7, which is locked, so the list
        // stays.
        clickRow(list, 2 + index + 1) // the locked level after the current one
        assertTrue(currentFragment() is LevelsFragment)

        // Position 8 is the current level, which opens `q7.html` for index 6.
        clickRow(list, 2 + index)
        assertTrue(currentFragment() is GamePlayFragment)
        assertEquals("file:///android_asset/questions/q${index + 1}.html?lang=en",
            shadowOf(host.resumed!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // a row whose bindings run before its level is set shows only its number
        val row = ItemLevelBinding.inflate(android.view.LayoutInflater.from(host.resumed))
        // The pending bindings run on a row with no level set, and the first child then shows "0".
        row.executePendingBindings()
        assertEquals("0", ((row.root as android.view.ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun aLevelTapShowsAFullScreenAdWhenRemoteConfigAsksForIt() {
        val index = homeAtNewLevel()
        // One key of the XML defaults is flipped and the whole map is re-sent, because
        // `setDefaultsAsync` replaces the defaults.
        val defaults = com.google.firebase.remoteconfig.internal.DefaultsXmlParser
            .getDefaultsFromXml(host.app, R.xml.remote_config_defaults)
        defaults["is_level_click_fullscreen_ads_enabled"] = "true"
        Firebase.remoteConfig.setDefaultsAsync(defaults.toMap())
        host.waitFor(1000)
        host.tap(R.id.levelsButton)
        clickRow(host.resumed!!.findViewById(R.id.levelsRecyclerView), 2 + index)
        assertTrue(currentFragment() is GamePlayFragment)
        // The ad is detected through log lines whose tag starts with the interstitial manager's
        // name; the collected messages form the assertion's failure text.
        val adLog = ShadowLog.getLogs().filter { it.tag.startsWith("IronSourceInterstitialManager") }.map { it.msg }
        assertTrue(adLog.toString(), "onInterstitialAdOpened()" in adLog)
    }

    @Test
    fun afterTheLastLevelPlayOpensThePromoGamesWhoseStorePageNeedsAStore() {
        // Index 60 means all 60 levels are passed, so Play opens the completed screen with four
        // promo games.
        homeAtNewLevel(60)
        host.tap(R.id.playButton)
        assertTrue(currentFragment() is LevelsCompletedFragment)
        val list = host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView)
        assertEquals(4, list.adapter!!.itemCount)

        clickRow(list, 0)
        // With no app able to open a store page, tapping the first promo shows the "no app" toast.
        assertEquals(host.app.getString(R.string.message_no_app_for_action), ShadowToast.getTextOfLatestToast())
    }
}
