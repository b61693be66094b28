/*
 * checks the progress reward dialog twice with a reward of 3. Claiming through the x2 button after
 * a video adds 6, and the plain claim link then adds 3, for start + 9 in all. Both paths close the
 * dialog.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.win.reward.RewardDialogFragment
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgressRewardTest {
    private val host = AppHost().also { StoredData.clear() }

    @Test
    fun claimAddsTheRewardAndAfterAVideoTwiceAsMany() {
        host.startToHome()
        val data = DataSourceRepository.getInstance(host.app)
        // a new player's first read stores the starting hints
        fun hints() = AppHost.withStoredData { data.userHintsCountFlow.first().let { data.userHintsCountFlow.first() } }
        val nav = host.fragments().first().findNavController()
        val start = hints()

        // 3 is the reward, and the x2 claim doubles it.
        nav.navigate(NavGraphDirections.toRewardFragment(3))
        host.waitFor(500)
        var dialog = host.fragments().last() as RewardDialogFragment
        val x2 = dialog.requireView().findViewById<TextView>(R.id.btnClaimX2)
        assertEquals("Claim x2", x2.text)
        check(x2.performClick())
        // a long wait for the video to finish before the reward lands and the dialog closes to the
        // main screen.
        host.waitFor(3000)
        assertEquals(start + 6, hints())
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)

        nav.navigate(NavGraphDirections.toRewardFragment(3))
        host.waitFor(500)
        dialog = host.fragments().last() as RewardDialogFragment
        val link = dialog.requireView().findViewById<TextView>(R.id.btnClaim)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        host.waitFor(1000)
        // 3 more on top of the earlier 6, giving start + 9.
        assertEquals(start + 9, hints())
        assertTrue(host.fragments().last() !is RewardDialogFragment)
    }
}
