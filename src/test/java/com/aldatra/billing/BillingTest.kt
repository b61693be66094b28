/*
 * tests the billing repository on its own, with a bare FragmentActivity as the purchase host.
 * Every purchase result the repository emits on messages is collected into results. A test can
 * then check both what was emitted and the purchased or premium state read from the flows.
 */
package com.aldatra.billing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.billingRepository
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = app.billingRepository
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<PurchaseResult>()

    init {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main.immediate) { repository.messages.collect { results += it } }
        idle()
    }

    /**
     * ten idle passes with short sleeps, so work handed back to the main looper from other threads
     * is also run.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun productsShowCatalogPricesAndAPurchaseIsRefusedUnlessATestApprovesIt() {
        // €0.99 is the catalog price of the single-hint product.
        assertEquals("€0.99", runBlocking { repository.getProductDetails("btn_shop_but_hint_1").first() }.oneTimePurchaseOfferDetails?.formattedPrice)

        repository.launchBillingFlow(activity, "btn_shop_but_hint_2")
        idle()
        // without approval the purchase emits nothing.
        assertEquals(emptyList<PurchaseResult>(), results)

        BillingClient.approveNextPurchase()
        repository.launchBillingFlow(activity, "btn_shop_but_hint_2")
        idle()
        // an approved buy emits one PurchaseResult carrying the product id and 1.
        assertEquals(listOf(PurchaseResult("btn_shop_but_hint_2", 1)), results)
        // a consumable is consumed, so it can be bought again
        assertFalse(runBlocking { repository.isPurchased("btn_shop_but_hint_2").first() })
    }

    @Test
    fun theSubscriptionMakesTheUserPremium() {
        // the user is not premium before the subscription is bought.
        assertFalse(runBlocking { repository.isPremium().first() })
        BillingClient.approveNextPurchase()
        repository.launchBillingFlow(activity, "subscription_main")
        idle()
        assertTrue(runBlocking { repository.isPremium().first() })
    }
}
