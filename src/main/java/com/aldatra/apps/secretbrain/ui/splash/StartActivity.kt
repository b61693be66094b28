/*
 * Shows the splash screen while the view model loads, then hands off to the main screen. onCreate
 * installs the splash screen, records the first-launch property only on a fresh start, and
 * collects the view model's loading flow. When that flow emits false, it may register a
 * process-wide session listener (if remote config enables it), forwards the shortcut extra to
 * MainActivity and finishes. onResume reports the splash screen to monitoring.
 */
package com.aldatra.apps.secretbrain.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.aldatra.analytics.session.UserSessionListener
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.aldatra.brain.over.R
import kotlinx.coroutines.launch

class StartActivity : AppCompatActivity(R.layout.activity_start) {

    private val viewModel: StartActivityViewModel by viewModels()

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash theme is applied
        // before the layout is inflated.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity was recreated, so the first-launch property is
        // updated only on a fresh start.
        if (savedInstanceState == null) {
            viewModel.updateFirstLaunchUserProperty()
        }
        lifecycleScope.launch {
            // Once loading has finished, move on to the main screen
            viewModel.loadingFlow.collect {
                if (!it) {
                    val isSessionTrackerEnabled = ConfigRepository.getInstance()
                        .getValue<Boolean>("is_session_tracker_enabled")
                    if (isSessionTrackerEnabled) {
                        val listener = UserSessionListener(
                            AnalyticsManager.analytics,
                            DataSourceRepository.getInstance(application, JsGame.BRAIN_OVER)
                        )
                        // The observer is tied to the process lifecycle, so it outlives this
                        // activity.
                        ProcessLifecycleOwner.get().lifecycle.addObserver(listener)
                    }
                    val intent = Intent(this@StartActivity, MainActivity::class.java).apply {
                        putExtra(
                            "com.aldatra.brain.over.ShortcutExtras",
                            this@StartActivity.intent.getStringExtra("com.aldatra.brain.over.ShortcutExtras")
                        )
                    }
                    startActivity(intent)
                    // Finishing removes the splash from the back stack.
                    finish()
                }
            }
        }

    }

    public override fun onResume() {
        super.onResume()
        viewModel.sendMonitoring(MonitoringScreen.SplashScreen.instance)
    }

}
