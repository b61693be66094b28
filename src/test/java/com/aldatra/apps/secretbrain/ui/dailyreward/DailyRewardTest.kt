/*
 * Checks the daily reward gift in two ways: through the home screen and dialog the user sees, and
 * by driving the view model directly without any activity. The first test writes level and hint
 * counts into stored data, opens two gifts, claims them, and checks the hint count and the
 * countdown text. The second checks the tooltip shown when no video is available.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aldatra.apps.secretbrain.ManifestProviders
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardManager
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DailyRewardTest {
    /**
     * Built as a field, so each test gets a new AppHost, and stored data is cleared right after
     * it.
     */
    private val host = AppHost().also { StoredData.clear() }
    private val app get() = host.app as Application

    /**
     * The top fragment of the navigation host must be the reward dialog, or the cast throws.
     */
    private fun dialog() = (host.resumed as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last() as DailyRewardDialogFragment

    @Test
    fun firstGiftIsFreeTheNextComesFromAVideoAndClaimStartsTheCountdown() {
        host.startToHome()
        AppHost.withStoredData {
            DataSourceRepository.getInstance(app).updateCurrentLevelIndex(2)
            // Hints start at 2, so after the claim the expected count is 2 plus the dialog's total
            // reward.
            DataSourceRepository.getInstance(app).updateHintsCount(2)
        }
        host.waitFor(500)
        // a gift view shows from the third level; not claimed today: the open-gift state
        val gift = host.resumed!!.findViewById<View>(R.id.dailyRewardGiftView)
        assertEquals(View.VISIBLE, gift.visibility)
        assertEquals(app.getString(R.string.home_open_daily_reward), gift.findViewById<TextView>(R.id.subtitle).text)

        host.tap(R.id.dailyRewardGiftView)
        val dialog = dialog()
        val view = dialog.requireView()
        view.findViewById<View>(R.id.option0Animation).performClick()
        host.waitFor(300)
        view.findViewById<View>(R.id.option1Animation).performClick()
        host.waitFor(300)
        // Three gifts exist: the first two are opened and the third is left closed.
        assertEquals(listOf(true, true, false), dialog.viewModel.giftOpenedFlags.map { it.value })
        val total = dialog.viewModel.totalReward

        view.findViewById<View>(R.id.okButton).performClick()
        host.waitFor(500)
        assertEquals(2 + total, AppHost.withStoredData { DataSourceRepository.getInstance(app).userHintsCountFlow.first() })
        assertFalse(dialog.isAdded)
        // After the claim, the subtitle shows a countdown of two-digit hours and minutes, such as
        // 23h 59m.
        assertTrue(gift.findViewById<TextView>(R.id.subtitle).text.matches(Regex("\\d\\dh \\d\\dm")))
    }

    @Test
    fun withoutAVideoALaterGiftShowsTheNoConnectionTooltip() {
        ManifestProviders.startAll()
        // No activity is started here, so the providers are started by hand before the view
        // model's dependencies are built.
        val viewModel = DailyRewardViewModel(app, DailyRewardManager.getInstance(app), DataSourceRepository.getInstance(app))
        var message: String? = null
        // observeForever delivers values without a lifecycle owner, and this test has none.
        viewModel.toastMessage.observeForever { message = it }
        viewModel.onGiftClick(0)
        viewModel.isVideoAvailable.value = false
        viewModel.onGiftClick(1)
        assertEquals(app.getString(R.string.tooltip_no_internet_connection), message)
        assertEquals(false, viewModel.giftOpenedFlags[1].value)
    }
}
