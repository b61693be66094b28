/*
 * covers two purchase screens: the ADS offer opened from settings and the trial subscription
 * reached by navigation. Each purchase is tapped twice. The first tap, with BillingClient refusing
 * it, must leave the screen in place. The second follows approveNextPurchase, and the test then
 * checks where navigation lands and what the billing and data repositories report.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.activity.BaseActivity
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.settings.SettingsFragment
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import com.aldatra.apps.secretbrain.ui.subscriptions.iap.SubscriptionInAppFragment
import com.aldatra.brain.over.R
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.navigation.fragment.findNavController
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayFragment
import com.aldatra.apps.secretbrain.ui.main.MainFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SpecialOfferTest {
    private val host = AppHost().also { StoredData.clear() }

    @Test
    fun theOfferSellsOnlyWhenBillingSucceedsAndThenFullScreenAdsStop() {
        host.startToHome()
        // the ads manager is taken from the home activity once and asked again after the purchase.
        val ads = (host.resumed as BaseActivity).adsManager!!
        assertTrue(ads.canShowNextAd())
        host.tap(R.id.settingsIcon)
        host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView).layoutManager!!
            .findViewByPosition(SettingItemType.ADS.ordinal)!!.performClick()
        host.waitFor(1000)
        // the offer price as the billing catalog gives it.
        assertEquals("€4.99", host.resumed!!.findViewById<TextView>(R.id.priceView).text)

        host.tap(R.id.btnStartPurchase)
        host.waitFor(1000)
        // unapproved, the purchase screen stays on top and ads are still allowed.
        assertTrue(host.fragments().last() is SubscriptionInAppFragment)
        assertTrue(ads.canShowNextAd())

        BillingClient.approveNextPurchase()
        host.tap(R.id.btnStartPurchase)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is SettingsFragment)
        assertTrue(AppHost.withStoredData { host.app.billingRepository.isPurchased("special_offer_unlimited_access").first() })
        // once the offer is owned, no further full-screen ad may show.
        assertFalse(ads.canShowNextAd())
    }

    @Test
    fun theTrialSubscriptionShowsItsTermsAndOnPurchaseSetsPremiumAndAddsItsHints() {
        host.startToHome()
        val nav = host.fragments().first().findNavController()
        val data = DataSourceRepository.getInstance(host.app)
        // -1 is passed as the level; after this purchase the app returns to MainFragment.
        nav.navigate(NavGraphDirections.toSubscriptionFragment(JsGame.BRAIN_OVER, -1))
        host.waitFor(1000)
        // a new player's first read stores the starting hints
        val hints = AppHost.withStoredData { data.userHintsCountFlow.first().let { data.userHintsCountFlow.first() } }
        assertEquals("Try 7 days free", host.resumed!!.findViewById<TextView>(R.id.actionButton).text)
        assertEquals("10 hints every week", host.resumed!!.findViewById<TextView>(R.id.titleView).text)
        assertEquals("7 days free, then €2.99 a week", host.resumed!!.findViewById<TextView>(R.id.priceView).text)

        host.tap(R.id.actionButton)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is SubscriptionFragment)
        BillingClient.approveNextPurchase()
        host.tap(R.id.actionButton)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is MainFragment)
        assertTrue(AppHost.withStoredData { data.subscriptionEnabled.first() })
        // the subscription adds 10 hints on top of the starting count.
        assertEquals(hints + 10, AppHost.withStoredData { data.userHintsCountFlow.first() })

        // given a level, closing opens it
        nav.navigate(NavGraphDirections.toSubscriptionFragment(JsGame.BRAIN_OVER, 2))
        host.waitFor(1000)
        // the level argument 2 opens a game titled Level 3, so that argument counts from zero.
        host.tap(R.id.back)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is GamePlayFragment)
        assertEquals("Level 3", host.resumed!!.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.titleTextView).text)
    }
}
