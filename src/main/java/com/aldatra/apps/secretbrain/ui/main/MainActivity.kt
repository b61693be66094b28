/*
 * Hosts the app's navigation graph and starts the ad and analytics SDKs when it is created. A
 * launcher shortcut's extra becomes a ForceOpenGameCommand that goes to MainActivityViewModel, and
 * commands coming back through forceOpenGameEvent are turned into navigation by openGame.
 * Alongside this it collects the repository's music availability flow. It creates a
 * lifecycle-bound player when music becomes available and tears that player down when music
 * becomes unavailable.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.app.Application
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.actions.ActionToGamePlayFragment
import com.aldatra.apps.secretbrain.NavGraphDirections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.analytics.Analytics
import app.analytics.amplitude.AmplitudeDriver
import app.analytics.driver.CompositeTracker
import app.analytics.driver.Driver
import app.analytics.facebook.FacebookDriver
import app.analytics.firebase.FirebaseDriver
import app.analytics.logging.LoggingDriver
import app.base.activity.BaseActivity
import app.player.PlayerLifecycleObserver
import com.amplitude.api.Amplitude
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.player.PlayerImpl
import com.aldatra.apps.secretbrain.player.playlist.MusicPlaylistImpl
import com.aldatra.brain.over.R
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Null until music first becomes available; after that it holds the player registered as a
     * lifecycle observer of this activity.
     */
    private var activePlayer: PlayerLifecycleObserver? = null

    private val viewModel: MainActivityViewModel by viewModels()

    /** A shortcut's game: the quiz's current level (or the completed screen), or the merge game. */
    private fun openGame(command: MainViewModel.ForceOpenGameCommand) {
        // The cast assumes the layout's navHostFragment is a NavHostFragment; any other fragment
        // there throws ClassCastException.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        when (command) {
            MainViewModel.ForceOpenGameCommand.BrainOver -> lifecycleScope.launch {
                val levels = viewModel.levelsManager
                // first() suspends until the flow yields the stored index. With count 10, index 3
                // opens level 3's gameplay, while index 10 means every level is done and opens the
                // completed screen.
                val index = levels.currentLevelIndexFlow.first()
                navController.navigate(
                    if (index < levels.count) ActionToGamePlayFragment(levels.getLevel(index))
                    else ActionOnlyNavDirections(R.id.action_mainFragment_to_levelsCompletedFragment)
                )
            }
            MainViewModel.ForceOpenGameCommand.MergeDragons ->
                navController.navigate(NavGraphDirections.toMergeDragonsGamePlayFragment(startNewGame = false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IronSource.init(
            this,
            "YOUR_IRONSOURCE_APP_KEY",
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )

        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        setupSdks(application)

        // Registered for this activity's lifecycle, so commands reach openGame only while the
        // activity is at least started.
        viewModel.forceOpenGameEvent.observe(this) { command -> openGame(command) }
        // Only on a fresh launch: after recreation the bundle is non-null, so the same shortcut
        // intent does not open the game a second time.
        if (savedInstanceState == null) {
            MainViewModel.ForceOpenGameCommand.fromShortcut(intent.getStringExtra(MainViewModel.ForceOpenGameCommand.SHORTCUT_EXTRAS))
                ?.let { viewModel.handleForceOpenGame(it) }
        }

        lifecycleScope.launchWhenCreated {
            DataSourceRepository.getInstance(application).musicAvailableFlow
                .distinctUntilChanged()
                .collect { available ->
                    if (available) {
                        activePlayer = PlayerImpl(this@MainActivity, MusicPlaylistImpl()).also {
                            lifecycle.addObserver(it)
                        }
                    } else {
                        // Removing the observer first stops lifecycle callbacks from reaching the
                        // player after destroy().
                        activePlayer?.let {
                            lifecycle.removeObserver(it)
                            it.destroy()
                        }
                    }
                }
        }
    }

    private fun setupSdks(application: Application) {
        Timber.d("setupSdks analyticsEnabled = true")

        Amplitude.getInstance()
            .initialize(application, "YOUR_AMPLITUDE_API_KEY")
            .enableForegroundTracking(application)

        val firebaseDriver = FirebaseDriver(FirebaseAnalytics.getInstance(application))
        val facebookDriver = FacebookDriver(AppEventsLogger.newLogger(application))
        val amplitudeDriver = AmplitudeDriver(Amplitude.getInstance())
        // Events fan out through CompositeTracker to all four drivers. Amplitude is initialised
        // above before its shared instance is wrapped here.
        val drivers = mutableListOf<Driver>(firebaseDriver, facebookDriver, LoggingDriver(), amplitudeDriver)
        Analytics.init(CompositeTracker(*drivers.toTypedArray()))
    }
}
