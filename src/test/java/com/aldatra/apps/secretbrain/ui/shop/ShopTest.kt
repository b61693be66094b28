/*
 * tests the shop reached from settings and the need-hint dialog. openShop goes home, opens
 * settings, clicks the SHOP row and returns the item list, and titles and buy work only on the
 * rows of that list that are on screen. BillingClient refuses a purchase unless
 * approveNextPurchase was called just before it, so every buy that should succeed is preceded by
 * that call. Counts are read back through AppHost.withStoredData after each step.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import com.aldatra.brain.over.R
import com.android.billingclient.api.BillingClient
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.navigation.fragment.findNavController
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShopTest {
    private val host = AppHost().also { StoredData.clear() }
    private val repository get() = DataSourceRepository.getInstance(host.app as Application)
    private fun hints() = AppHost.withStoredData { repository.userHintsCountFlow.first() }

    private fun openShop(): RecyclerView {
        host.startToHome()
        host.tap(R.id.settingsIcon)
        // SHOP is clicked without scrolling, so its row must be among those laid out when settings
        // opens.
        host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView).layoutManager!!
            .findViewByPosition(SettingItemType.SHOP.ordinal)!!.performClick()
        host.waitFor(1000)
        return host.resumed!!.findViewById(R.id.itemList)
    }

    /**
     * only attached children are read, so the titles are the rows on screen, in screen order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.titleView).text.toString()
    }

    /**
     * first throws if no row on screen has the title; the click goes to the price view of that
     * row.
     */
    private fun buy(list: RecyclerView, title: String) {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleView).text == title }
            .findViewById<TextView>(R.id.priceView).performClick()
        host.waitFor(1000)
    }

    @Test
    fun freeHintForAVideoAndPaidPacksGrantOnlyWhenBillingSucceeds() {
        val list = openShop()
        assertEquals(listOf("1 hint", "5 hints", "20 hints", "15 move takebacks", "10 cleans"), titles(list))
        AppHost.withStoredData { repository.updateHintsCount(2) }
        val start = hints()

        host.tap(R.id.watchButton)
        assertEquals(start + 1, hints())

        // without approval the 5-hint pack is refused and the count stays at start + 1.
        buy(list, "5 hints")
        assertEquals(start + 1, hints())

        BillingClient.approveNextPurchase()
        // approved, the 20-hint pack lands: from a start of 2 the count is 3 after the video and
        // 23 now, which is start + 21.
        buy(list, "20 hints")
        assertEquals(start + 21, hints())

        val takebacks = AppHost.withStoredData { MergeDragonsRepository.boosterMovesFlow.first() }
        BillingClient.approveNextPurchase()
        buy(list, "15 move takebacks")
        assertEquals(takebacks + 15, AppHost.withStoredData { MergeDragonsRepository.boosterMovesFlow.first() })

        host.tap(R.id.closeIcon)
        assertTrue(host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView) != null)
    }

    @Test
    fun theSpecialOfferHidesTheHintPacks() {
        val list = openShop()
        BillingClient.approveNextPurchase()
        // the special offer is bought straight through the billing repository, and the shop list
        // then drops the three hint packs.
        host.app.billingRepository.launchBillingFlow(host.resumed as FragmentActivity, "special_offer_unlimited_access")
        host.waitFor(1000)
        assertEquals(listOf("15 move takebacks", "10 cleans"), titles(list))
    }

    @Test
    fun theNeedHintDialogGivesAHintForAVideoOrOpensTheShop() {
        host.startToHome()
        val nav = host.fragments().first().findNavController()
        // the value is dropped; the read is made once before start is taken.
        hints()
        nav.navigate(NavGraphDirections.toShopDialogFragment(JsGame.BRAIN_OVER))
        host.waitFor(500)
        val start = hints()
        val add = host.fragments().last().requireView().findViewById<android.view.View>(R.id.addButton)
        assertTrue(add.isEnabled)
        // check fails the test when performClick finds no click listener to run.
        check(add.performClick())
        host.waitFor(1000)
        assertEquals(start + 1, hints())
        // after the video the dialog closes back to the main screen.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)

        nav.navigate(NavGraphDirections.toShopDialogFragment(JsGame.BRAIN_OVER))
        host.waitFor(500)
        check(host.fragments().last().requireView().findViewById<android.view.View>(R.id.shopButton).performClick())
        host.waitFor(1000)
        assertTrue(host.fragments().last() is ShopFragment)
    }
}
