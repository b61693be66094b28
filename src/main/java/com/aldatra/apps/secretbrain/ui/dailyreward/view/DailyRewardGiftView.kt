/*
 * Shows a countdown to the next daily gift as hours and minutes on a button with a clock icon.
 * When the duration reaches zero, it switches to an animated prompt to open the gift. Setting
 * durationMs drives both states. The clock icon is put back and the animation stopped only when
 * the previous value was 0.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldatra.apps.secretbrain.databinding.LayoutDailyRewardGiftTimerBinding
import com.aldatra.brain.over.R
import com.google.android.material.button.MaterialButton
import java.util.Locale

class DailyRewardGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * Milliseconds per hour and per day, used to split durationMs.
         */
        private const val HOUR_IN_MS = 3600000L
        private const val DAY_IN_MS = 86400000L
    }

    private val hoursPostfix by lazy {
        context.getString(R.string.home_hour_short)
    }

    private val minutesPostfix by lazy {
        context.getString(R.string.home_minute_short)
    }

    val viewBinding: LayoutDailyRewardGiftTimerBinding =
        LayoutDailyRewardGiftTimerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 0, so the first positive assignment also installs the clock icon and stops the
     * animation.
     */
    var durationMs: Long = 0
    set(value) {
        if(field == 0L){
            (viewBinding.subtitle as MaterialButton).setIconResource(R.drawable.ic_clock)
            viewBinding.iconAnimation.cancelAnimation()
        }
        field = value
        if(value > 0) {
            // Whole days are dropped: 90,061,000 ms gives remains 3,661,000, hours 1 and minutes
            // 1, shown as 01 and 01 with the postfixes.
            val remains = value % DAY_IN_MS
            val hours = remains / HOUR_IN_MS
            val restMsHours = remains % HOUR_IN_MS
            val minutes = restMsHours / 60000
            val restMinutes = restMsHours % 60000
            // Locale.ENGLISH keeps the digits in ASCII. Minutes are raised to at least 1, so
            // 30,000 ms shows as 00 hours and 01 minutes.
            viewBinding.subtitle.text = String.format(
                Locale.ENGLISH,
                "%02d%s %02d%s",
                hours,
                hoursPostfix,
                maxOf(minutes, 1L),
                minutesPostfix
            )
        } else {
            // A value of zero or below means the gift is ready: the icon animates, the clock icon
            // is removed and the text becomes the open prompt.
            viewBinding.iconAnimation.playAnimation()
            (viewBinding.subtitle as MaterialButton).icon = null
            viewBinding.subtitle.setText(R.string.home_open_daily_reward)
        }
    }
}
