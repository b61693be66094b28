package com.aldatra.apps.secretbrain

import android.app.Application
import com.aldatra.apps.secretbrain.common.billing.Products
import com.aldatra.billing.BillingDataSource
import com.aldatra.billing.BillingV5Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * What lives as long as the app: the billing repository over the app's product catalogue.
 */
class AppContainer(application: Application) {
    val billingRepository = BillingV5Repository(
        BillingDataSource(
            application,
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
            Products.allProducts,
            Products.subscriptionProducts,
            Products.consumableProducts,
        )
    )
}
