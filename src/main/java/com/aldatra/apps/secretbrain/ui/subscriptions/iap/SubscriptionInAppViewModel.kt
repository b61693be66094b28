/*
 * Drives a screen offering a one-time purchase of a single product, and combines billing, saved
 * progress and level data to do it. Product details for that product become LiveData, and both the
 * price and the description label come from its one-time price. On creation a coroutine reads the
 * passed-level count and then saves it. A successful purchase is stored, signalled and logged
 * before the screen closes, while the navigation button logs and closes directly.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions.iap

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.billing.getOneTimePrice
import com.aldatra.billing.BillingV5Repository
import com.aldatra.billing.PurchaseResult
import com.aldatra.brain.over.R
import com.aldatra.utils.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubscriptionInAppViewModel(application: Application, jsGame: JsGame) : BaseViewModel(application),
        ToolbarHandler {

    /**
     * Builds this view model whatever class is requested; the unchecked cast to T holds only when
     * callers ask for SubscriptionInAppViewModel.
     */
    class SubscriptionInAppViewModelFactory(private val application: Application, private val jsGame: JsGame) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubscriptionInAppViewModel(application, jsGame) as T
        }
    }

    val billingRepository: BillingV5Repository = application.billingRepository
    val dataSourceRepository = DataSourceRepository.getInstance(application, jsGame)

    private val manager: LevelsManager = LevelsManager.getInstance(application, jsGame)

    /**
     * One lookup feeds both the label and the price, so they emit together once the details
     * arrive.
     */
    private val productDetails = billingRepository.getProductDetails("special_offer_unlimited_access").asLiveData()

    val labelDescription: LiveData<String> = productDetails.map {
        application.getString(R.string.subs_iap_label_description, it.getOneTimePrice())
    }

    val price = productDetails.map { it.getOneTimePrice() }
    /**
     * Shows the next level number: 3 passed levels give a title built with 4.
     */
    val passedLevelsTitle: LiveData<String> = manager.repository.passedLevelCount.asLiveData().map {
        application.getString(R.string.subs_iap_title, it + 1)
    }

    val successEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val purchaseState: LiveData<PurchaseResult> = billingRepository.messages.asLiveData()

    /**
     * Stays 0 until the init coroutine finishes, so the monitoring screen and the success log
     * report 0 if they read it earlier.
     */
    var passedLevels = 0

    init {
        viewModelScope.launch {
            // first() suspends for one emission and then stops collecting; a stored value of 5
            // gives passedLevels 6, and it is read before savePassedLevels runs.
            passedLevels = dataSourceRepository.passedLevelsFlow.first().toInt() + 1
            dataSourceRepository.savePassedLevels()
        }
    }

    fun onHandleSuccessPurchase() {
        viewModelScope.launch {
            dataSourceRepository.savePurchase(true)
            // The value is null because observers react to the event firing, not to its content.
            successEvent.value = null
            logEvent(MonitoringAction.OfferSubscriptionSuccess(passedLevels))
        }.invokeOnCompletion { closeScreen() } // the screen is closed once handling ends, with or without error
    }

    override fun onNavigationClick() {
        logEvent(MonitoringEvent.ClickCloseSpecialOfferSubscription.instance)
        closeScreen()
    }

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.SubscriptionSpecialOfferScreen(passedLevels)
}
