package com.aldatra.apps.secretbrain.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.ManifestProviders
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * Plays Android's part for the app under Robolectric, as a device would: it starts the LAUNCHER
 * activity, starts each activity the app asks for on top of the others, and ends the ones that
 * finish, bringing back the one below. Robolectric itself only records started intents.
 */
class AppHost {
    companion object {
        private var previous: AppHost? = null

        /**
         * Reads or writes the app's stored data (DataStore) on another thread, running the main looper's tasks until it
         * has the answer. DataStore applies one update at a time, each in its caller's context: an update of the app's
         * own, queued first, waits for the main thread, so a test that blocked that thread for its own would wait forever.
         */
        fun <T> withStoredData(block: suspend () -> T): T {
            val answer = java.util.concurrent.CompletableFuture.supplyAsync { kotlinx.coroutines.runBlocking { block() } }
            while (!answer.isDone) {
                runUntil(android.os.SystemClock.uptimeMillis())
                Thread.sleep(1)
            }
            return try { answer.get() } catch (e: java.util.concurrent.ExecutionException) { throw e.cause ?: e }
        }

        /**
         * Runs the main looper's tasks up to that time, or later ones that an animation's frames bring due (each frame
         * moves Robolectric's clock on), as its idle() does; but at most 2,000, so fades that start one another without
         * end (the music's, as its tracks loop) stop here instead of filling the heap with their log lines.
         */
        private fun runUntil(end: Long) {
            val looper = shadowOf(Looper.getMainLooper())
            repeat(2_000) {
                val next = looper.nextScheduledTaskTime.toMillis()
                val now = android.os.SystemClock.uptimeMillis()
                if (next == 0L || next > maxOf(end, now)) return
                if (next > now) ShadowSystemClock.advanceBy(Duration.ofMillis(next - now))
                looper.runOneTask()
            }
        }
    }

    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        // a new process: the earlier test's music player stops, so its fades and tracks play on in no later test
        previous?.stack?.forEach { screen -> runCatching { screen.get().javaClass.getDeclaredField("activePlayer")
            .apply { isAccessible = true }.get(screen.get()) as app.player.PlayerLifecycleObserver? }.getOrNull()?.destroy() }
        previous = this
    }

    var resumed: Activity? = null
        private set

    /** The intents the app handed to other apps (the share sheet, a browser), oldest first. */
    val sentOut = mutableListOf<Intent>()

    fun start(launch: Intent? = null) {
        app.registerActivityLifecycleCallbacks(Tracker())
        // as on a device: an intent that no installed app handles throws ActivityNotFoundException
        shadowOf(app).checkActivities(true)
        // the system's share sheet, which every device has
        val chooser = android.content.ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser,
            android.content.IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // a device has an accelerometer
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        ManifestProviders.startAll()
        // a new process: the ad stand-in holds no listener of an earlier test's app
        for (name in listOf("rewardedVideoListener", "levelPlayRewardedVideoListener", "interstitialListener")) {
            com.ironsource.mediationsdk.IronSource::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        launch(launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the merged manifest"))
        idle()
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val below = stack.lastOrNull()?.takeIf { !it.get().isFinishing }
        below?.pause()
        stack += Robolectric.buildActivity(cls, intent).setup()
        below?.stop()
    }

    /** The user leaves the app: the top activity pauses and stops, as on a device. */
    fun stopResumed() {
        stack.lastOrNull()?.pause()?.stop()
        idle()
    }

    /** The user comes back to the app: the top activity starts and resumes again. */
    fun returnToApp() {
        stack.lastOrNull()?.restart()?.resume()
        idle()
    }

    /** Runs the main looper until the app has no started or finished activity left to handle. */
    fun idle() {
        while (true) {
            runUntil(android.os.SystemClock.uptimeMillis())
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) launch(next) else sentOut += next
                continue
            }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isEmpty()) return
            val topFinished = finished.last() === stack.last()
            finished.forEach { it.pause().stop().destroy() }
            stack.removeAll(finished)
            if (topFinished) stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** Lets ms pass on the main looper's clock and in real time, so background work lands too. */
    fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            val end = android.os.SystemClock.uptimeMillis() + step
            runUntil(end)
            android.os.SystemClock.uptimeMillis().let { if (it < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - it)) }
            Thread.sleep(step)
            left -= step
            idle()
        }
    }

    /** Starts the app and waits for the home screen. */
    fun startToHome(): Activity {
        start()
        return waitForActivity(Class.forName("com.aldatra.apps.secretbrain.ui.main.MainActivity") as Class<Activity>)
    }

    /** The screens of the resumed activity's navigation host, the top one last. */
    fun fragments(): List<androidx.fragment.app.Fragment> = (resumed as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.findFragmentById(com.aldatra.brain.over.R.id.navHostFragment)!!.childFragmentManager.fragments

    /** Clicks the view with that id in the resumed activity, then lets 300 ms pass. */
    fun tap(id: Int) {
        check(resumed!!.findViewById<android.view.View>(id).performClick()) { "view $id has no click listener" }
        waitFor(300)
    }

    /** Waits, up to timeoutMs, until the resumed activity is of the given class. */
    fun <T : Activity> waitForActivity(cls: Class<T>, timeoutMs: Long = 15_000): T {
        var waited = 0L
        while (!cls.isInstance(resumed) && waited < timeoutMs) {
            waitFor(100)
            waited += 100
        }
        return cls.cast(resumed) ?: error("${cls.simpleName} was not reached; resumed: $resumed")
    }

    /** A finger drawn across the view from its centre a third of its width to left, right, up or down. */
    fun swipe(view: android.view.View, direction: String) {
        val x = view.width / 2f
        val y = view.height / 2f
        val d = view.width / 3f
        val (dx, dy) = when (direction) {
            "left" -> -d to 0f
            "right" -> d to 0f
            "up" -> 0f to -d
            else -> 0f to d
        }
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 100, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        waitFor(300)
    }

    /** Two fingers put on the view's centre and drawn apart, as a pinch to zoom. */
    fun pinch(view: android.view.View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        val ids = arrayOf(android.view.MotionEvent.PointerProperties().apply { id = 0 },
            android.view.MotionEvent.PointerProperties().apply { id = 1 })
        fun event(action: Int, at: Long, spread: Float, count: Int) = android.view.MotionEvent.obtain(time, time + at, action, count, ids,
            Array(count) { i -> android.view.MotionEvent.PointerCoords().apply { this.x = x + (if (i == 0) -spread else spread); this.y = y } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 0, 20f, 1))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_POINTER_DOWN or (1 shl android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20f, 2))
        for (step in 1..5) view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, 10L + 20 * step, 20f + 40 * step, 2))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_POINTER_UP or (1 shl android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 220f, 2))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 140, 220f, 1))
        waitFor(300)
    }

    /** Sends the accelerometer reading of a device turned to degrees (0 upright, 90 on its right side). */
    fun sendOrientation(degrees: Int) {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val angle = Math.toRadians(90.0 - degrees)
        val event = SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(System.nanoTime())
            .setValues(floatArrayOf((-9.81 * cos(angle)).toFloat(), (9.81 * sin(angle)).toFloat(), 0f)).build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    private inner class Tracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(a: Activity) { resumed = a }
        override fun onActivityPaused(a: Activity) { if (resumed === a) resumed = null }
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }
}
