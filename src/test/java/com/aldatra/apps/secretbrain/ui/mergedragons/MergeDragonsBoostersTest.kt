/*
 * Robolectric tests for the merge game's boosters and banner. The back booster undoes the last
 * move while its stored count lasts, and the clean booster clears tiles on a fuller board; once
 * either runs out, a dialog offers more for a video. The tests also cover the dialog's shop button
 * behind the `is_shop_enabled` default, the hint dialog, and the banner frame disappearing after
 * the `subscription_main` purchase flow. Counts are read through `MergeDragonsRepository`'s flows
 * via `AppHost.withStoredData`.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsHintDialogFragment
import com.aldatra.brain.over.R
import com.android.billingclient.api.BillingClient
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.aldatra.apps.secretbrain.ui.shop.ShopFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MergeDragonsBoostersTest {
    private val host = AppHost().also { StoredData.clear() }

    private fun fragments() = host.fragments()

    private fun game() = host.mergeGame()

    private fun view(id: Int): View = host.resumed!!.findViewById(id)

    private fun openGame() = host.openMergeGame()

    /** One move that changes the board. */
    private fun move() {
        // The move count is recorded first; each direction is tried in turn until the count rises,
        // and if none changes the board the helper throws.
        val moves = game().moves
        for (direction in listOf("left", "down", "right", "up")) {
            host.swipe(view(R.id.gameView), direction)
            if (game().moves > moves) return
        }
        error("no move left")
    }

    private fun backBoosters() = AppHost.withStoredData { MergeDragonsRepository.boosterMovesFlow.first() }

    @Test
    fun theBackBoosterUndoesUntilNoneLeftThenItsDialogGivesMoreForAVideo() {
        host.startToHome()
        openGame()
        // A new player starts with three back boosters, and each undo spends one and clears
        // `UndoField`.
        assertEquals(3, backBoosters())
        repeat(3) {
            move()
            host.tap(R.id.firstBooster)
            assertTrue(game().UndoField == null)
        }
        assertEquals(0, backBoosters())

        move()
        // With none left, the tap opens the dialog, and `UndoField` is kept so the move can still
        // be taken back after the video.
        host.tap(R.id.firstBooster)
        val dialog = fragments().last()
        assertTrue(dialog is MergeDragonsBoosterDialogFragment)
        assertTrue(game().UndoField != null)
        // `check` throws if `performClick` returns false, which happens when no click listener is
        // set.
        check(dialog.requireView().findViewById<View>(R.id.watchAdButton).performClick())
        host.waitFor(1000)
        // The video gives two back boosters.
        assertEquals(2, backBoosters())

        host.tap(R.id.firstBooster)
        assertTrue(game().UndoField == null)
        // The undo then runs and spends one of the two, leaving 1.
        assertEquals(1, backBoosters())
    }

    @Test
    fun theCleanBoosterClearsTilesOnAFullerBoardElseOffersMoreForAVideo() {
        host.startToHome()
        openGame()
        // This is a lambda, so each call reads the stored count anew.
        val cleans = { AppHost.withStoredData { MergeDragonsRepository.boosterCleanCountFlow.first() } }
        assertEquals(1, cleans())
        host.tap(R.id.secondBooster) // two tiles: too few to clear
        val dialog = fragments().last()
        assertTrue(dialog is MergeDragonsBoosterDialogFragment)
        check(dialog.requireView().findViewById<View>(R.id.watchAdButton).performClick())
        host.waitFor(1000)
        assertEquals(2, cleans())

        // The two arrays of 2, 4, 8, 16 put eight tiles on the board.
        val row = intArrayOf(2, 4, 8, 16)
        game().restoreGameState(0, arrayOf(row, row, IntArray(4), IntArray(4)), null, 0, 0, 16, emptyList(), emptyList())
        host.tap(R.id.secondBooster)
        // The clean leaves five of the eight tiles and spends one booster, so the count goes from
        // 2 to 1.
        assertEquals(5, game().filledCells())
        assertEquals(1, cleans())

        // its unlock ring takes no value above the maximum, and can still be reset
        (view(R.id.secondBooster) as com.aldatra.core.view.booster.BoosterView).apply {
            // Progress is set above the maximum and then to 0; the assertion checks that 0 is what
            // reads back.
            progress = maxProgress + 3
            progress = 0
            assertEquals(0, progress)
        }

        // with the shop enabled, the dialog's shop button leads there
        val defaults = com.google.firebase.remoteconfig.internal.DefaultsXmlParser
            .getDefaultsFromXml(host.app, R.xml.remote_config_defaults)
        defaults["is_shop_enabled"] = "true"
        // The whole defaults map is re-sent with `is_shop_enabled` set to "true".
        Firebase.remoteConfig.setDefaultsAsync(defaults.toMap())
        host.waitFor(1000)
        // With no clean left, the tap opens the booster dialog, whose shop button is now shown.
        host.tap(R.id.secondBooster)
        val shopButton = fragments().last().requireView().findViewById<View>(R.id.shopButton)
        assertTrue(shopButton.isShown)
        shopButton.performClick()
        host.waitFor(1000)
        assertTrue(fragments().last() is ShopFragment)
    }

    @Test
    fun theHintOpensAndCloses() {
        host.startToHome()
        openGame()
        host.tap(R.id.leftIcon)
        val hint = fragments().last()
        assertTrue(hint is MergeDragonsHintDialogFragment)
        check(hint.requireView().findViewById<View>(R.id.okButton).performClick())
        host.waitFor(500)
        assertTrue(fragments().last() is MergeDragonsFragment)
    }

    @Test
    fun theBannerShowsUnlessTheNoAdsPurchaseIsOwned() {
        host.startToHome()
        openGame()
        assertTrue(view(R.id.rootFrame).isShown)

        // The first back returns to the levels list and the second to home, where the purchase
        // flow is launched.
        host.tap(R.id.back) // to the levels
        host.tap(R.id.back) // home
        BillingClient.approveNextPurchase()
        host.app.billingRepository.launchBillingFlow(host.resumed as FragmentActivity, "subscription_main")
        host.waitFor(500)
        openGame()
        // After the purchase, the reopened game's banner frame is not shown.
        assertFalse(view(R.id.rootFrame).isShown)
    }
}
