/*
 * drives the settings screen through AppHost: each test goes home, taps the settings icon, clicks
 * rows and then checks what landed in the repository, the preferences, the locale, the log, the
 * started intents or the toasts. clickRow finds a row by the ordinal of SettingItemType, so the
 * list order must match that enum. The looper is paused, so every tap is followed by a waitFor
 * that lets the posted work run before anything is read.
 */
package com.aldatra.apps.secretbrain.ui.settings

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.player.PlayerImpl
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import android.app.LocaleManager
import android.content.Intent
import android.view.View
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import android.content.Context
import com.aldatra.apps.secretbrain.ui.common.language.LevelLanguage

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTest {
    /**
     * JUnit builds a new instance for every test, so the stored data is cleared before each test
     * and no count or choice leaks from one test to the next.
     */
    private val host = AppHost().also { StoredData.clear() }

    private fun openSettings(): RecyclerView {
        host.startToHome()
        host.tap(R.id.settingsIcon)
        return host.resumed!!.findViewById(R.id.levelsRecyclerView)
    }

    private fun clickRow(list: RecyclerView, type: SettingItemType) {
        // findViewByPosition returns null for a row that is not laid out, so the row is scrolled
        // to and given time to lay out first; otherwise the !! fails the test.
        list.scrollToPosition(type.ordinal)
        host.waitFor(300)
        list.layoutManager!!.findViewByPosition(type.ordinal)!!.performClick()
        host.waitFor(500)
    }

    /**
     * a getter, so the instance is looked up on every use rather than once when the test object is
     * built.
     */
    private val repository get() = DataSourceRepository.getInstance(host.app as Application)
    private fun hints() = AppHost.withStoredData { repository.userHintsCountFlow.first() }

    /**
     * reads the private activePlayer field by reflection, because the test compares the player
     * object itself before and after the music is switched back on.
     */
    private fun player(main: MainActivity) = MainActivity::class.java.getDeclaredField("activePlayer")
        .apply { isAccessible = true }.get(main) as PlayerImpl

    @Test
    fun musicSwitchStoresTheChoiceAndThePlayerFollows() {
        val list = openSettings()
        // one row per SettingItemType, which is what lets clickRow use an ordinal as the position.
        assertEquals(SettingItemType.values().size, list.adapter!!.itemCount)
        val main = host.resumed as MainActivity
        val first = player(main)
        assertTrue(first.exoPlayer.playWhenReady)

        // the first click turns music off: the stored flag reads false and the existing player
        // stops wanting to play.
        clickRow(list, SettingItemType.MUSIC)
        assertFalse(AppHost.withStoredData { DataSourceRepository.getInstance(host.app as Application).musicAvailableFlow.first() })
        assertFalse(first.exoPlayer.playWhenReady)

        clickRow(list, SettingItemType.MUSIC)
        assertTrue(AppHost.withStoredData { DataSourceRepository.getInstance(host.app as Application).musicAvailableFlow.first() })
        // switching back on replaces the player with a new instance, and that new one plays.
        assertNotSame(first, player(main))
        assertTrue(player(main).exoPlayer.playWhenReady)
    }

    @Test
    fun languagePickerMarksTheCurrentLanguageAndAppliesAndStoresTheChosenOne() {
        clickRow(openSettings(), SettingItemType.LANGUAGE)
        val languages = host.resumed!!.findViewById<RecyclerView>(R.id.languageList)
        host.waitFor(300)
        fun row(language: LevelLanguage) = languages.layoutManager!!.findViewByPosition(language.ordinal)!!
        assertEquals(LevelLanguage.values().size, languages.adapter!!.itemCount)
        assertTrue(row(LevelLanguage.ENGLISH).isSelected)

        row(LevelLanguage.GERMANY).performClick()
        host.waitFor(300)
        assertTrue(row(LevelLanguage.GERMANY).isSelected)
        assertFalse(row(LevelLanguage.ENGLISH).isSelected)
        // German is applied as the app locale through LocaleManager and also stored in the
        // language_prefs file under language, both as the tag de.
        assertEquals("de", host.app.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags())
        assertEquals("de", host.app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE).getString("language", null))
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("action_language_changed") })

        host.tap(R.id.backButton)
        assertTrue(host.fragments().last() is SettingsFragment)
    }

    @Test
    fun shareSendsTheAppLinkToTheShareSheetAndRewardsOnlyTheFirstShare() {
        val list = openSettings()
        // hints start at 2 so the reward shows as the step to 3.
        AppHost.withStoredData { repository.updateHintsCount(2) }
        clickRow(list, SettingItemType.SHARING)
        host.waitFor(1000)
        // the last started intent is the share sheet, and the share intent itself travels inside
        // it under EXTRA_INTENT.
        val shared = host.sentOut.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.aldatra.brain.over"))
        assertEquals(3, hints())

        clickRow(list, SettingItemType.SHARING)
        host.waitFor(1000)
        assertEquals(3, hints())
    }

    @Test
    fun socialPagesGiveAHintOnceWhenRemoteConfigShowsHints() {
        host.startToHome()
        // the bundled remote config defaults are read, settings_socials_mode is switched to
        // visible_hints and the result is installed as defaults; the wait lets that async call
        // finish before settings opens.
        val defaults = com.google.firebase.remoteconfig.internal.DefaultsXmlParser
            .getDefaultsFromXml(host.app, R.xml.remote_config_defaults)
        defaults["settings_socials_mode"] = "visible_hints"
        Firebase.remoteConfig.setDefaultsAsync(defaults.toMap())
        host.waitFor(1000)
        AppHost.withStoredData { repository.updateHintsCount(2) }
        host.tap(R.id.settingsIcon)
        assertEquals(View.VISIBLE, host.resumed!!.findViewById<View>(R.id.facebookHint).visibility)

        // no app handles the link under the test, so the toast shows, yet the hint is still
        // granted once and its badge hides; a second tap grants nothing.
        host.tap(R.id.facebookButton)
        assertEquals(host.app.getString(R.string.message_no_app_for_action), ShadowToast.getTextOfLatestToast())
        assertEquals(3, hints())
        assertEquals(View.GONE, host.resumed!!.findViewById<View>(R.id.facebookHint).visibility)
        host.tap(R.id.facebookButton)
        assertEquals(3, hints())
    }

    @Test
    fun privacyPolicyWithoutABrowserShowsTheNoAppMessage() {
        // no browser is installed under the test, so opening the policy ends in the no-app toast.
        clickRow(openSettings(), SettingItemType.PRIVACY_POLICY)
        assertEquals(host.app.getString(R.string.message_no_app_for_action), ShadowToast.getTextOfLatestToast())
    }
}
