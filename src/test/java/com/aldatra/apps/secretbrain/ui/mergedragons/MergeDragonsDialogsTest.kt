/*
 * Robolectric tests for two groups of merge game dialogs. In the first, the reward dialog opened
 * through the view model's `openDragonAchievedDialog` shows a back-booster reward and adds it on
 * claim. In the second, the promo dialogs are reached by navigating straight to their destinations
 * from home. `tapInDialog` clicks a view in the top fragment and fails if the view has no
 * listener.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.view.View
import androidx.navigation.fragment.findNavController
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward.MergeDragonsClaimRewardDialogFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialFragment
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterView
import com.aldatra.core.view.booster.BoosterViewType
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MergeDragonsDialogsTest {
    private val host = AppHost().also { StoredData.clear() }

    private fun tapInDialog(id: Int) = check(host.fragments().last().requireView().findViewById<View>(id).performClick())

    private fun backBoosters() = AppHost.withStoredData { MergeDragonsRepository.boosterMovesFlow.first() }

    @Test
    fun theDragonAchievedDialogShowsItsRewardAndClaimAddsIt() {
        host.startToHome()
        host.openMergeGame()
        // The count is read before the dialog, so the claim can be checked as an exact addition.
        val before = backBoosters()
        (host.fragments().last() as MergeDragonsFragment).viewModel.openDragonAchievedDialog(64, BoosterViewType.Back)
        host.waitFor(1000)

        val dialog = host.fragments().last() as MergeDragonsClaimRewardDialogFragment
        // The booster's small circle shows the reward as "+n"; the prefix is stripped and the rest
        // parsed. For example, "+3" gives 3, and the count must then rise by exactly 3.
        val reward = dialog.requireView().findViewById<BoosterView>(R.id.booster).smallCircleText.removePrefix("+").toInt()
        assertTrue(reward in 2..5)
        tapInDialog(R.id.btnPlay)
        host.waitFor(1000)
        assertEquals(before + reward, backBoosters())
        assertTrue(host.fragments().last() is MergeDragonsFragment)
    }

    @Test
    fun thePromoDialogsPlayOpensTheGameAndCloseGoesBack() {
        host.startToHome()
        // The first fragment's `NavController` can navigate straight to the dialog destinations
        // from home.
        val nav = host.fragments().first().findNavController()
        nav.navigate(R.id.mergeDragonsFinalPromoLevelDialog)
        host.waitFor(500)
        tapInDialog(R.id.closeButton)
        host.waitFor(500)
        // Close returns to the main screen's destination.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)

        nav.navigate(R.id.mergeDragonsPromoLevelDialog)
        host.waitFor(500)
        // Play opens the merge game, which shows its tutorial first because the data was cleared.
        tapInDialog(R.id.playButton)
        host.waitFor(1500)
        // a new player meets the game's tutorial first
        assertTrue(host.fragments().last() is MergeDragonsTutorialFragment)
    }
}
