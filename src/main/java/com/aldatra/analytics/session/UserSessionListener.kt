package com.aldatra.analytics.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.aldatra.analytics.Analytics
import com.aldatra.analytics.session.analytics.MonitoringAction
import com.aldatra.analytics.session.model.AnalyticsInterval
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.utils.launchDelayed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Counts foreground time across sessions and logs milestone events until the total reaches 1000
 * minutes.
 */
class UserSessionListener(
    private val analytics: Analytics?,
    private val storage: DataSourceRepository,
) : DefaultLifecycleObserver {
    private var sessionStartTime: Long = 0L
        set(value) {
            field = value
        }
    private var totalUserTime: Long = 0L
        set(value) {
            field = value
        }

    private var tracking = false
        set(value) {
            field = value
        }

    private var scheduledJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // Takes only the first emitted total; later stored changes are not seen during this
            // session.
            totalUserTime = storage.getUserTimeFlow().first()
            if (totalUserTime < MINUTES_LIMIT_MILLIS) {
                sessionStartTime = System.currentTimeMillis()
                scheduleNextFire(this@UserSessionListener, owner)
            }
            // Once the stored total reaches the limit, tracking stays off, so onStop saves
            // nothing.
            tracking = totalUserTime < MINUTES_LIMIT_MILLIS
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (tracking) {
            scheduledJob?.cancel()
            owner.lifecycleScope.launch {
                // Saves only the time since sessionStartTime, which each fire resets after saving
                // its span.
                storage.addUserTime(System.currentTimeMillis() - sessionStartTime)
            }
        }
    }

    companion object {
        private const val MINUTES_LIMIT_MILLIS = 1000 * 60 * 1000L // 1000 min

        // How frequently to fire each interval
        private const val INTERVAL_WINDOW_MILLIS = 100 * 60 * 1000L  // 100 min

        // Hard‐coded breakpoints (in min) with custom labels:
        private val breakpointsMinutes: List<Int> = listOf(1, 3, 5, 10, 15, 20, 25, 30, 40, 50, 60, 90, 100)

        // Convert breakpoints to millis
        private val breakpointsMillis: List<Long> =
            breakpointsMinutes.map { minutes -> minutes * 60 * 1000L }

        private fun scheduleNextFire(listener: UserSessionListener, owner: LifecycleOwner) {
            val currentTotal: Long = listener.totalUserTime

            // 1) Look for the first breakpoint (in millis) that is greater than currentTotal
            val nextBreakpointMillis = breakpointsMillis.firstOrNull { it > currentTotal }

            val (delayToNextBreakpoint, label) = if (nextBreakpointMillis != null) {
                val delayMs = nextBreakpointMillis - currentTotal
                val minutesUntil = nextBreakpointMillis / (60 * 1000L)
                delayMs to "_${minutesUntil}"
            } else {
                // 2) If currentTotal ≥ 100 min, then we are in "every 100 minutes" mode
                val stepsBeyond100 = (currentTotal / INTERVAL_WINDOW_MILLIS) + 1
                val nextFireMillis = INTERVAL_WINDOW_MILLIS * stepsBeyond100
                val delayMs = nextFireMillis - currentTotal
                val minutesUntil = nextFireMillis / (60 * 1000L) // next multiple of 100
                delayMs to "_${minutesUntil}"
            }
            val interval = AnalyticsInterval(delayToNextBreakpoint, label)


            // The job is replaced on every fire, so cancelling it stops only the pending one.
            listener.scheduledJob = owner.lifecycleScope.launchDelayed(interval.interval) {
                listener.analytics?.logEvent(
                    MonitoringAction.UserSpentTimeAction(interval.analyticsPrefix).toAnalyticsEvent()
                )
                // Adds and saves the span since the last start or fire; the span restarts below
                // unless the limit is reached.
                val span = System.currentTimeMillis() - listener.sessionStartTime
                listener.totalUserTime += span
                owner.lifecycleScope.launch {
                    listener.storage.addUserTime(span)
                }

                if (listener.totalUserTime >= MINUTES_LIMIT_MILLIS) {/* stop after 1000 minutes */
                    // With tracking false, onStop does not save the final span again.
                    listener.tracking = false
                    listener.scheduledJob?.cancel()
                } else {
                    listener.sessionStartTime = System.currentTimeMillis()
                    scheduleNextFire(listener, owner)
                }

            }

        }
    }
}
