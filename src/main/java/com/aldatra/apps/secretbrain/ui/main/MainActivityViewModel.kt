/*
 * Backs the main screen. It keeps the data source's premium flag in step with billing, records a
 * monitoring event before relaying a shortcut game command to observers, and decides whether to
 * fire the subscription page event. The premium flag is written in two places: by a flow collected
 * for the ViewModel's whole lifetime, and again inside each subscription check. This means the
 * data source holds the latest value whichever runs first.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.billing.BillingV5Repository
import com.aldatra.utils.SingleLiveEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivityViewModel(application: Application) : BaseViewModel(application) {
    private val billingRepository: BillingV5Repository = application.billingRepository

    private val configRepository: ConfigRepository = ConfigRepository.getInstance()
    /**
     * Time of the last fired subscription event in epoch milliseconds, where 0 means none yet. It
     * is held only in memory, so a new ViewModel instance starts again at 0 and may show the offer
     * at once.
     */
    private var lastShownTime: Long = 0L

    val levelsManager: LevelsManager = LevelsManager.create(application, JsGame.BRAIN_OVER)
    private val dataSourceRepository: DataSourceRepository = DataSourceRepository.getInstance(application, JsGame.BRAIN_OVER)
    val subscriptionPageEvent = SingleLiveEvent<Any>()
    val forceOpenGameEvent = SingleLiveEvent<MainViewModel.ForceOpenGameCommand>()

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, copying every premium value billing emits
            // into the data source.
            billingRepository.isPremium().collect { premium -> dataSourceRepository.setPremium(premium) }
        }
        IronSource.addImpressionDataListener { impressionData ->
            Timber.d("impressionData = $impressionData")
        }
    }

    fun handleForceOpenGame(command: MainViewModel.ForceOpenGameCommand) {
        when (command) {
            is MainViewModel.ForceOpenGameCommand.BrainOver -> trackEvent(MonitoringEvent.ShortcutBrainOverGame.instance)
            is MainViewModel.ForceOpenGameCommand.MergeDragons -> trackEvent(MonitoringEvent.ShortcutMergeDragonsGame.instance)
            else -> Unit
        }
        // Set for every command, including ones that have no tracked event.
        forceOpenGameEvent.value = command
    }

    fun tryLaunchSubscriptionPage() {
        viewModelScope.launch {
            // Only the current value is read. A value of 0 counts as no finished level and ends
            // the check without firing anything.
            val completedLevelsCount = levelsManager.currentLevelIndexFlow.first()
            val isNoDoneLevels = completedLevelsCount == 0
            val iapSpecialOfferAvailable = Firebase.remoteConfig.getBoolean("is_iap_special_offer_available")
            if (!isNoDoneLevels && iapSpecialOfferAvailable) {
                // The offer is shown again only after 5 minutes have passed
                val isTimeToShow = lastShownTime == 0L || System.currentTimeMillis() - lastShownTime > 300000L
                // Takes the current premium value and also stores it in the data source before the
                // check below uses it.
                val isPremium = billingRepository.isPremium().first().apply { dataSourceRepository.setPremium(this) }

                val subsShowCount = Firebase.remoteConfig.getLong("subs_show_offer_count").toInt()
                val showCount = dataSourceRepository.showCountFlow.first()
                // Remote config caps how many times the offer may be shown. With a cap of 3, a
                // stored count of 3 still passes and 4 does not, and a cap of 0 or less blocks it
                // entirely. The count is only read here, never changed.
                val noLimitForShowingInfo = subsShowCount > 0 && showCount <= subsShowCount

                Timber.d("isNoLimit $noLimitForShowingInfo isPremium = $isPremium isTimeToShow = $isTimeToShow")
                if (noLimitForShowingInfo && isTimeToShow && !isPremium) {
                    lastShownTime = System.currentTimeMillis()
                    // The time is recorded before firing so that the throttle above holds back the
                    // next call. The event carries no payload.
                    subscriptionPageEvent.value = null
                }
            }
        }
    }
}
