/*
 * Drives the subscription screen by turning the main subscription product's billing details and a
 * configured hint count into display texts, and by handling the buy, purchase-success and close
 * actions. The three price texts all derive from one LiveData of product details, so they refresh
 * together whenever new details are emitted. A buy click sends the product id through a one-shot
 * event, and the screen's activity starts the billing flow with it. onHandleSuccessPurchase stores
 * premium status, extra hints and the subscription date, then closes the screen. The factory
 * passes the game and level id through, so closing can lead back to that level.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.billing.getFirstPhasePrice
import com.aldatra.billing.getPeriodDays
import com.aldatra.billing.getPeriodStringRes
import com.aldatra.brain.over.R
import com.aldatra.utils.DateUtil
import com.aldatra.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    application: Application,
    private val jsGame: JsGame,
    private val levelId: Int
) : BaseViewModel(application), ToolbarHandler {

    val billingRepository = application.billingRepository
    private val configRepository: ConfigRepository = ConfigRepository.getInstance()
    private val dataSourceRepository: DataSourceRepository =
        DataSourceRepository.getInstance(application, jsGame)
    private val levelsManager: LevelsManager = LevelsManager.getInstance(application, jsGame)


    /**
     * The hint count is read once at construction and wrapped in a LiveData that is never written
     * again, so this text does not follow later config changes.
     */
    val hintsText: LiveData<String> = MutableLiveData(configRepository.getSubscriptionHintsCount()).map {
        application.getString(
            R.string.subs_point_two,
            it.toString()
        )
    }

    /**
     * The mapped texts below are only computed while observed, and again each time new product
     * details are emitted.
     */
    private val subscriptionDetails =
        billingRepository.getProductDetails("subscription_main").asLiveData()

    val buttonText: LiveData<String> = subscriptionDetails.map {
        application.getString(
            R.string.subs_button_try_trial,
            it.getPeriodDays().toString()
        )
    }
    val priceLabelText: LiveData<String> = subscriptionDetails.map {
        String.format(
            application.getString(R.string.subs_button_subtitle),
            it.getPeriodDays().toString(),
            it.getFirstPhasePrice(),
            application.getString(it.getPeriodStringRes())
        )
    }
    val labelDescription: LiveData<String> = subscriptionDetails.map {
        application.getString(
            R.string.subs_label_description,
            it.getFirstPhasePrice(),
            application.getString(it.getPeriodStringRes())
        )
    }

    val subscriptionState = billingRepository.messages.asLiveData()

    /** The product whose billing flow the screen's activity starts. */
    val launchBillingEvent = SingleLiveEvent<String>()

    fun onSubmitClick() {
        trackEvent(MonitoringEvent.ClickBuySubscription.instance)
        launchBillingEvent.value = "subscription_main"
    }

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.SubscriptionScreen.instance

    fun onHandleSuccessPurchase() {
        // The three data writes run in this order inside one coroutine; if one throws, the later
        // ones are skipped, but the completion handler still closes the screen.
        viewModelScope.launch {
            dataSourceRepository.setPremium(true)
            dataSourceRepository.addHintsCount(configRepository.getSubscriptionHintsCount())
            dataSourceRepository.setSubscriptionDate(DateUtil.currentTime())
            trackEvent(MonitoringAction.SubscriptionSuccess)
        }.invokeOnCompletion {
            // The screen is closed once the purchase handling has finished, whatever its outcome
            closeScreen()
        }
    }

    override fun onNavigationClick() {
        trackEvent(MonitoringEvent.ClickCloseSubscription.instance)
        // A negative levelId such as -1 means there is no level to return to, so the screen just
        // closes; with levelId 3 and level 3 known to the manager, closing opens gameplay at that
        // level instead.
        if (levelId > -1 && levelsManager.hasLevel(levelId)) {
            navigate(NavGraphDirections.toGamePlayFragment(jsGame, levelsManager.getLevel(levelId)))
        } else {
            closeScreen()
        }
    }

    class SubscriptionViewModelFactory(
        private val application: Application,
        private val jsGame: JsGame,
        private val levelId: Int,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubscriptionViewModel(application, jsGame, levelId) as T
        }
    }
}
