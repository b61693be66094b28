package com.aldatra.apps.secretbrain.ui.subscriptions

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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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
        val ads = (host.resumed as BaseActivity).adsManager!!
        assertTrue(ads.canShowNextAd())
        host.tap(R.id.settingsIcon)
        host.resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView).layoutManager!!
            .findViewByPosition(SettingItemType.ADS.ordinal)!!.performClick()
        host.waitFor(1000)
        assertEquals("€4.99", host.resumed!!.findViewById<TextView>(R.id.priceView).text)

        host.tap(R.id.btnStartPurchase)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is SubscriptionInAppFragment)
        assertTrue(ads.canShowNextAd())

        BillingClient.approveNextPurchase()
        host.tap(R.id.btnStartPurchase)
        host.waitFor(1000)
        assertTrue(host.fragments().last() is SettingsFragment)
        assertTrue(runBlocking { host.app.billingRepository.isPurchased("special_offer_unlimited_access").first() })
        assertFalse(ads.canShowNextAd())
    }
}
