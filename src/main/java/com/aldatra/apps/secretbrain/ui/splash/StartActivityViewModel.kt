/*
 * Runs the splash start-up. On creation it starts a performance trace and, on a background
 * coroutine, waits up to a fixed timeout for remote config and ad SDK setup. It then loads level
 * data and clears the loading flag that the screen observes. loadData drives this sequence and
 * hands off to goToApp from a finally block; goToApp ends the trace and the loading state even
 * when level loading fails. The first-session flag is read from the data source repository, used
 * for config loading and timeout reports, and cleared once start-up finishes without an unhandled
 * error.
 */
package com.aldatra.apps.secretbrain.ui.splash

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsRepository
import com.aldatra.remoteconfig.ConfigState
import com.aldatra.remoteconfig.FeatureFlagManager
import com.aldatra.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.ironsource.mediationsdk.IronSource
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class StartActivityViewModel(application: Application) : BaseViewModel(application) {

    companion object {

        /**
         * Milliseconds: withTimeout cancels the combined wait after 4000 ms, that is 4 seconds.
         */
        private const val INITIALIZATION_TIMEOUT = 4000L
    }

    private suspend fun loadData() {
        val isFirstSession = dataSourceRepository.isFirstStart.first()
        // The values set on the local config screen, kept from the last run.
        featureFlagManager.localDebugConfigManager.value.syncLocalDebugConfigCache(forceRestore = false)

        try {
            // Remote config and the ad SDK must both be ready, but the splash waits no longer than the timeout
            withTimeout(INITIALIZATION_TIMEOUT) {
                // combine emits only after both flows have emitted, and collect returns only when
                // both complete, so loadConfig's flow has to finish before the timeout for the
                // wait to end early.
                combine(
                    featureFlagManager.loadConfig(isFirstSession).map {
                        // Failed states are recorded to Crashlytics. The map yields Unit, so no
                        // config values are passed on.
                        if (it is ConfigState.Failed) {
                            it.error?.let { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                        }
                    },
                    flow {
                        val appKey = "YOUR_IRONSOURCE_APP_KEY"
                        IronSource.init(getApplication(), appKey)
                        emit(Unit)

                    },
                ) { _, _ ->
                }.collect()
            }
        } catch (ex: TimeoutCancellationException) {
            // The timeout is reported, not rethrown, so execution goes on to the first-session
            // update.
            firebaseTimeoutAction()
        } finally {
            // Placed in finally so the app opens after success, after a timeout, or after an error
            // in config or ad setup.
            goToApp()
        }

        // Skipped if an exception other than a timeout escaped the try block.
        if (isFirstSession) {
            dataSourceRepository.setIsFirstSession(false)
        }
    }

    private fun goToApp() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                LevelsRepository.init(getApplication(), JsGame.BRAIN_OVER)
                LevelsRepository.init(getApplication(), JsGame.FIND_DIFFERENCES)
                levelsManager.loadLevelsDataSource()
            } finally {
                sendMonitoring(MonitoringAction.SplashEnd)
                // Placed in finally so the splash is released even when level loading throws.
                loadingState.value = false
                splashTrace.stop()
            }
        }
    }

    private val levelsManager: LevelsManager = LevelsManager.getInstance(application, JsGame.BRAIN_OVER)

    private val featureFlagManager: FeatureFlagManager = FeatureFlagManager.getInstance()

    private val dataSourceRepository = DataSourceRepository.getInstance(application, JsGame.BRAIN_OVER)


    private val loadingState = MutableStateFlow(true)

    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val splashTrace =
        FirebasePerformance.getInstance().newTrace("splash_trace")

    /**
     * Blocks the constructing thread until the stored value arrives. It is read once and reused in
     * timeout reports.
     */
    private val isFirstSession: Boolean = runBlocking {
        dataSourceRepository.isFirstSession.first()
    }


    /**
     * Must stay below the fields above. Kotlin runs property initializers and init blocks in
     * declaration order, and the launched coroutine uses those fields.
     */
    init {
        sendMonitoring(MonitoringAction.SplashStart)
        viewModelScope.launch(Dispatchers.Default) {
            splashTrace.start()
            loadData()
        }
    }

    fun updateFirstLaunchUserProperty() {
        viewModelScope.launch {
            val isFirstLaunch = dataSourceRepository.isFirstSession.first()
            if (isFirstLaunch) {
                // Converts milliseconds to whole seconds since the epoch, for example 12345 ms
                // gives 12.
                val currentTime = System.currentTimeMillis() / 1000
                FirebaseAnalytics.getInstance(getApplication()).setUserProperty(
                    "first_launch",
                    currentTime.toString()
                )
            }
        }
    }

    private fun firebaseTimeoutAction() {
        sendMonitoring(
            MonitoringAction.SplashTimeoutAction(
                locale = Locale.getDefault().language,
                isGetAdvertisingIdReal = AppUtils.isGetAdvertisingIdReal(getApplication()),
                isFirstSession = isFirstSession,
            )
        )
    }
}
