/*
 * Robolectric tests of the analytics path. They check that the composite tracker sends each event
 * to all its drivers by kind, that the analytics implementation skips a driver an event excludes,
 * and that the session listener logs the first time-spent milestone after a started minute and
 * stores the time. Recording fakes turn what each driver receives into strings, so whole sequences
 * can be compared.
 */
package com.aldatra.apps.secretbrain.analytics

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.analytics.driver.CompositeTracker
import app.analytics.driver.Driver
import app.analytics.event.ActionEvent
import app.analytics.event.GameEvent
import app.analytics.event.ScreenEvent
import com.aldatra.analytics.Analytics
import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.MonitoringDriver
import com.aldatra.analytics.session.UserSessionListener
import com.aldatra.analytics.session.analytics.MonitoringAction
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.analytics.base.AnalyticsImpl
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val level = GameLevel(3, 2, "file:///android_asset/questions/q3.html", "q3_hint", "q3")

    /**
     * Records each call as its kind plus the name, so the expected list checks both the routing
     * and the naming.
     */
    private class RecordingDriver(val calls: MutableList<String>) : Driver {
        override fun trackScreen(screen: String, data: Map<String, String>) { calls += "screen $screen" }
        override fun trackEvent(event: String, data: Map<String, String>) { calls += "event $event" }
        override fun trackAction(action: String, data: Map<String, String>) { calls += "action $action" }
    }

    @Test
    fun compositeTrackerRoutesEachKindToEveryDriverAndEachActionKeepsItsOwnScreen() {
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val tracker = CompositeTracker(RecordingDriver(first), RecordingDriver(second))
        tracker.track(ScreenEvent.HomeScreen.toAnalyticsEvent())
        tracker.track(GameEvent.ClickPromoGame(LanviTecGameType.PUZZLE_2048).toAnalyticsEvent())
        // The two rewarded-ad actions must come out with distinct names and in call order.
        tracker.track(ActionEvent.AdRewardedWinLevel(level).toAnalyticsEvent())
        tracker.track(ActionEvent.AdRewarded(level).toAnalyticsEvent())

        val expected = listOf(
            "screen scr_home",
            "event btn_all_levels_completed_promo",
            "action action_win_level_ad_rewarded",
            "action action_ad_rewarded",
        )
        assertEquals(expected, first)
        assertEquals(expected, second)
    }

    private class RecordingMonitoringDriver(private val type: AnalyticsDriverType) :
        MonitoringDriver<AnalyticsDriverType> {
        val reported = mutableListOf<String>()
        override fun driverType() = type
        override fun reportScreen(screen: String, data: Map<String, String>) { reported += screen }
        override fun reportEvent(event: String, data: Map<String, String>) { reported += event }
        /**
         * Actions also record their data map, so the test sees the parameters passed on, as in
         * "action_x {n=1}".
         */
        override fun reportAction(action: String, data: Map<String, String>) { reported += "$action $data" }
    }

    @Test
    fun monitoringSkipsTheDriversAnEventForbids() {
        val firebase = RecordingMonitoringDriver(AnalyticsDriverType.FirebaseDriver)
        val logging = RecordingMonitoringDriver(AnalyticsDriverType.LoggingDriver)
        // The event's last argument names the Firebase driver; the assertions expect that driver
        // to get nothing while the logging driver gets the action.
        AnalyticsImpl(listOf(firebase, logging)).logEvent(
            AnalyticsEvent(AnalyticsEvent.Type.ACTION, "action_x", mapOf("n" to 1), setOf(AnalyticsDriverType.FirebaseDriver))
        )
        assertEquals(emptyList<String>(), firebase.reported)
        assertEquals(listOf("action_x {n=1}"), logging.reported)
    }

    @Test
    fun sessionTrackerLogsTheFirstMinuteSpent() {
        // Clears the stored user time first, so the milestone depends only on this test's minute.
        StoredData.clear()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val logged = mutableListOf<String>()
        val analytics = object : Analytics {
            override fun logEvent(event: AnalyticsEvent) { logged += event.id }
        }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // Moving the registry to STARTED after adding the observer delivers the lifecycle events
        // up to STARTED to the listener.
        owner.lifecycle.addObserver(UserSessionListener(analytics, DataSourceRepository.getInstance(app)))
        owner.registry.currentState = Lifecycle.State.STARTED
        // Alternates draining the main looper with short real sleeps, twenty times, so tasks
        // posted from other threads during start-up run before the clock is advanced.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // 59 virtual seconds must log nothing; two more, past the minute, must log exactly the
        // first milestone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(emptyList<String>(), logged)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("action_user_spent_time_1"), logged)

        // the time up to the milestone is stored then, not only the time after it when the app stops
        val stored = AppHost.withStoredData {
            // Waits up to five seconds for the stored user time to turn positive; null means it
            // never did, and the assertion message prints it.
            withTimeoutOrNull(5_000) { DataSourceRepository.getInstance(app).getUserTimeFlow().first { it > 0L } }
        }
        assertTrue("$stored", stored != null)

        // each milestone action keeps its own name
        val first = MonitoringAction.UserSpentTimeAction("_3")
        // A second milestone action is built after the first is created and before its id is read,
        // so the check fails if building one changes another's name.
        MonitoringAction.UserSpentTimeAction("_5")
        assertEquals("action_user_spent_time_3", first.toAnalyticsEvent().id)
    }
}
