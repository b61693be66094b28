/*
 * Shows a timed promo screen for another game and reports back to the caller once the user closes
 * it. onCreate reads the intent extras, picks one of two layout bindings and sets the promo image,
 * or finishes at once if the game has no image. onResume starts a countdown and a progress
 * animation from remainingTime, and onPause cancels both. onSaveInstanceState keeps remainingTime
 * so a recreated activity resumes the countdown. Closing is only possible after the timer ends,
 * and it returns RESULT_OK with the ad unit.
 */
package com.aldatra.lanvitec.rewarded

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.aldatra.brain.over.R
import com.aldatra.lanvitec.analytics.LanviTecAnalyticsManager
import com.aldatra.lanvitec.analytics.MonitoringEvent
import com.aldatra.lanvitec.analytics.MonitoringScreen
import com.aldatra.lanvitec.databinding.ActivityRewardedV1Binding
import com.aldatra.lanvitec.databinding.ActivityRewardedV2Binding
import com.aldatra.lanvitec.util.enableImmersiveFullscreen
import com.aldatra.utils.AppUtils
import com.aldatra.utils.bindings.setRoundedBackground
import com.aldatra.utils.games.PromoGame

/**
 * A full-screen activity that displays a rewarded advertisement for another game.
 * The user must wait for a timer to finish before they can close the ad and earn their reward.
 * It supports two different layouts based on whether the promo image is fullscreen or not.
 */
internal class RewardedActivity: AppCompatActivity() {

    /**
     * Holds either the V1 or the V2 binding; the accessors below cast to V1 for anything that is
     * not V2.
     */
    private lateinit var binding: ViewBinding
    private lateinit var promoGame: PromoGame
    private lateinit var adUnit: String
    private var isFullscreenImage: Boolean = false

    /**
     * Milliseconds left on the countdown; 0 means it has finished, which is what lets a back press
     * close the screen.
     */
    private var remainingTime: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Replaced in onCreate by the EXTRA_DURATION value in milliseconds and used as the denominator
     * when placing the progress bar.
     */
    private var durationMillis = 10000L

    /**
     * Lazy because promoGame is lateinit and only assigned in onCreate; creating the listener
     * earlier would throw.
     */
    private val onCloseClickListener: OnCloseClickListener by lazy { OnCloseClickListener(promoGame) }
    private val onOpenGameClickListener: OpenGameClickListener by lazy { OpenGameClickListener(promoGame) }

    /**
     * Resolved again on every access, so it always reads from whichever binding onCreate inflated.
     */
    private val closeButton: ImageView
        get() = when (val b = binding) {
            is ActivityRewardedV2Binding -> b.btnClose
            else -> (b as ActivityRewardedV1Binding).btnClose
        }

    private val progressBar: ProgressBar
        get() = when (val b = binding) {
            is ActivityRewardedV2Binding -> b.progressBar
            else -> (b as ActivityRewardedV1Binding).progressBar
        }

    private val timerText: TextView
        get() = when (val b = binding) {
            is ActivityRewardedV2Binding -> b.tvTimer
            else -> (b as ActivityRewardedV1Binding).tvTimer
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the type-safe overload; if the extra is missing, the cast to
        // non-null PromoGame throws.
        promoGame = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
            intent.getSerializableExtra(PROMO_GAME, PromoGame::class.java) as PromoGame
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(PROMO_GAME) as PromoGame
        }
        // A missing ad unit becomes an empty string, which is passed back unchanged in
        // finishWithResult.
        adUnit = intent.getStringExtra(AD_UNIT) ?: ""
        isFullscreenImage = intent.getBooleanExtra(IS_FULLSCREEN_ACTIVITY, false)
        // The extra is in seconds: the default 10 gives 10000 ms, and 15 gives 15000 ms.
        durationMillis = intent.getIntExtra(EXTRA_DURATION, 10) * 1000L

        binding = if (isFullscreenImage) {
            ActivityRewardedV2Binding.inflate(layoutInflater, null, false)
        } else {
            ActivityRewardedV1Binding.inflate(layoutInflater, null, false)
        }

        // The helper takes a ViewGroup, so the root of either layout is cast before
        // setContentView.
        enableImmersiveFullscreen(binding.root as ViewGroup)
        setContentView(binding.root)

        // The callback is always enabled, so it consumes every back press: each press is logged,
        // but the screen only closes once the countdown has reached 0.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LanviTecAnalyticsManager.analytics?.logEvent(
                    MonitoringEvent.ClickCloseRewarded(promoGame.id).toAnalyticsEvent()
                )
                if (remainingTime == 0L) {
                    finishWithResult()
                }
            }
        })

        // Restoring the saved value means recreation does not restart the countdown; without saved
        // state it starts at the full duration.
        remainingTime = savedInstanceState?.getLong(TAG_REMAINING_TIME) ?: durationMillis

        // Only some promoted games have a rewarded image; for the rest the activity closes immediately
        val promoImage = when (promoGame) {
            // These games map to the sentinel NONE, which leads to the immediate finish() below.
            PromoGame.QUICK_BRAIN,
            PromoGame.SPLIT_AREA,
            PromoGame.MERGE_DRAGONS,
            PromoGame.TRAVEL_SURVIVAL,
            PromoGame.FIND_DIFFERENCES,
            PromoGame.BRAIN_OVER,
            PromoGame.MULTIPLICATION_TABLE,
            PromoGame.BRAINY -> NONE
            PromoGame.JIGSAW_PUZZLE -> R.drawable.img_bg_rewarded_promo_jigsaw_puzzle_brain
            PromoGame.PUZZLE_2048 -> R.drawable.img_bg_rewarded_promo_2048
            PromoGame.WORD_PUZZLE -> R.drawable.img_bg_rewarded_promo_wordpuzzle
            // The image is picked at random on each onCreate, so a recreated activity may show the
            // other image.
            PromoGame.MOTO_BIKE -> listOf(R.drawable.img_bg_rewarded_promo_moto_bike1, R.drawable.img_bg_rewarded_promo_moto_bike2).random()
            PromoGame.CROSSWORD -> R.drawable.img_bg_rewarded_promo_crossword
        }
        // With NONE the activity finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (promoImage != NONE) {
            when (val b = binding) {
                is ActivityRewardedV1Binding -> {
                    b.imgBackground.setImageResource(promoImage)
                    b.btnClose.setOnClickListener(onCloseClickListener)
                    b.btnDownload.setOnClickListener(onOpenGameClickListener)
                    this.progressBar.apply {
                        background = ContextCompat.getDrawable(this@RewardedActivity, R.drawable.promo_circle_thumb)
                        progressDrawable = ContextCompat.getDrawable(this@RewardedActivity, R.drawable.promo_circle_track)
                    }
                }

                is ActivityRewardedV2Binding -> {
                    b.imgBackground.setImageResource(promoImage)
                    b.btnClose.setOnClickListener(onCloseClickListener)
                    b.btnDownload.setOnClickListener(onOpenGameClickListener)
                    // Only the fullscreen layout gives the timer text a rounded background.
                    timerText.setRoundedBackground(R.dimen.reward_timer_text_corner_radius, R.color.promoTimerBackgroundColorFullscreen)
                    this.progressBar.apply {
                        background = ContextCompat.getDrawable(this@RewardedActivity, R.drawable.promo_circle_thumb_fullscreen)
                        progressDrawable = ContextCompat.getDrawable(this@RewardedActivity, R.drawable.promo_circle_track_fullscreen)
                    }
                }
            }
            // The close button stays hidden until the countdown's onFinish shows it.
            closeButton.isVisible = false
            timerText.isVisible = true
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping both keeps the countdown from running while paused; remainingTime keeps its
        // last tick value, so resuming can resume up to 500 ms earlier than the exact pause point.
        countDownTimer?.cancel()
        progressAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()

        LanviTecAnalyticsManager.analytics?.logEvent(MonitoringScreen.PromoRewardedScreen.toAnalyticsEvent())
        // A fresh timer is built on every resume from the current remainingTime, ticking every 500
        // ms.
        countDownTimer = object : CountDownTimer(remainingTime, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                // Integer division truncates the value, so 9700 ms shows as 9.
                timerText.text = (remainingTime / 1000).toString()
            }

            override fun onFinish() {
                // Setting 0 is what unlocks closing with the back button.
                remainingTime = 0L
                closeButton.isVisible = true
                timerText.isVisible = false
            }
        }.also { it.start() }
        // The progress runs from 0 to 1000. With a duration of 10000 and 4000 left, start = 1000 -
        // 400 = 600, and the bar animates from 600 to 1000 over 4000 ms; with 0 left it stays at
        // 1000.
        val start = 1000 - (remainingTime.toDouble() / durationMillis * 1000).toInt()
        progressAnimator  = ObjectAnimator.ofInt(progressBar, "progress", start, 1000).apply {
            duration = remainingTime
            start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the last ticked value, read back in onCreate under the same key.
        outState.putLong(TAG_REMAINING_TIME, remainingTime)
    }

    /**
     * Listener for the close button click. It logs the click event and finishes the activity.
     * @param promoGame The game being promoted.
     */
    private inner class OnCloseClickListener(private val promoGame: PromoGame) : View.OnClickListener {
        /**
         * The button only becomes visible after the countdown, so in practice this runs only once
         * the timer has finished.
         */
        override fun onClick(v: View?) {
            LanviTecAnalyticsManager.analytics?.logEvent(
                MonitoringEvent.ClickCloseRewarded(promoGame.id).toAnalyticsEvent()
            )
            finishWithResult()
        }
    }

    /**
     * Listener for the "open game" click. It logs the click event and opens the promoted game's page.
     * @param promoGame The game being promoted.
     */
    private inner class OpenGameClickListener(private val promoGame: PromoGame) : View.OnClickListener {
        override fun onClick(v: View?) {
            LanviTecAnalyticsManager.analytics?.logEvent(
                MonitoringEvent.ClickDownloadInterstitial(promoGame.id).toAnalyticsEvent()
            )
            // Opens the promoted game's store page by package name; the activity stays open
            // afterwards.
            AppUtils.openStorePage(
                this@RewardedActivity,
                promoGame.packageName,
                getString(R.string.promo_main_project_pseudonym)
            )
        }
    }

    /**
     * Returning the ad unit lets the caller tell which placement the result belongs to.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra(AD_UNIT, adUnit)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         * The sentinel used for games without a promo image; 0 is never a valid Android resource
         * id.
         */
        const val NONE: Int = 0

        const val TAG_REMAINING_TIME: String = "tag_remaining_time"

        const val PROMO_GAME: String = "promo_game"

        const val AD_UNIT: String = "promo_ad_unit"

        const val IS_FULLSCREEN_ACTIVITY: String = "is_fullscreen_image"

        /**
         * Key for the countdown length, given in whole seconds.
         */
        const val EXTRA_DURATION: String = "duration"
    }
}
