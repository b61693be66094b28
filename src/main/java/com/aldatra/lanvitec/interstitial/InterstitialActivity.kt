/*
 * Full-screen promo screen for one PromoGame read from the launching intent. onCreate picks one of
 * two layouts from a boolean extra, shows a game-specific image and wires the close and download
 * buttons; a game with no image finishes the activity at once. Button and back-press closes log
 * the same event, download logs its own event and opens the store page, and each resume logs a
 * screen view.
 */
package com.aldatra.lanvitec.interstitial

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.aldatra.brain.over.R
import com.aldatra.lanvitec.analytics.LanviTecAnalyticsManager
import com.aldatra.lanvitec.analytics.MonitoringEvent
import com.aldatra.lanvitec.analytics.MonitoringScreen
import com.aldatra.lanvitec.databinding.ActivityInterstitialV1Binding
import com.aldatra.lanvitec.databinding.ActivityInterstitialV2Binding
import com.aldatra.lanvitec.util.PromoGameUtils
import com.aldatra.lanvitec.util.enableImmersiveFullscreen
import com.aldatra.utils.AppUtils
import com.aldatra.utils.games.PromoGame

class InterstitialActivity : AppCompatActivity() {

    companion object {
        /**
         * KEY_GAME must carry a Serializable PromoGame; onCreate casts it to a non-null type, so a
         * missing or different extra throws.
         */
        const val KEY_GAME = "promo_game"
        const val KEY_FULLSCREEN_IMAGE_INTERSTITIAL = "is_fullscreen_image"
    }

    /**
     * Typed as the common ViewBinding because it holds one of two generated binding classes; the
     * when in onCreate narrows it back.
     */
    private lateinit var binding: ViewBinding
    private lateinit var promoGame: PromoGame

    /**
     * Lazy, so promoGame is read only on first use in onCreate, after the lateinit is set;
     * creating these at construction would throw.
     */
    private val onCloseClickListener by lazy { OnCloseClickListener(promoGame) }
    private val onOpenGameClickListener by lazy { OpenGameClickListener(promoGame) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promoGame = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(KEY_GAME, PromoGame::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_GAME)
        }) as PromoGame

        val fullImageVersion = intent.getBooleanExtra(
            KEY_FULLSCREEN_IMAGE_INTERSTITIAL,
            false
        )

        binding = if (fullImageVersion) {
            ActivityInterstitialV2Binding.inflate(layoutInflater, null, false)
        } else {
            ActivityInterstitialV1Binding.inflate(layoutInflater, null, false)
        }

        enableImmersiveFullscreen(binding.root as ViewGroup)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    LanviTecAnalyticsManager.analytics?.logEvent(
                        MonitoringEvent.ClickCloseInterstitial(promoGame.id).toAnalyticsEvent()
                    )
                    // The callback disables itself before re-dispatching, so the dispatcher falls
                    // back to its default handling, finishing the activity, instead of calling
                    // this handler again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )

        val allGames = PromoGameUtils.allPromoGames
        // Exhaustive over PromoGame, so a new enum value needs a branch here; MOTO_BIKE draws one
        // of two images on each onCreate, so a recreated activity may switch image.
        val promoGameIconResId = when (promoGame) {
            PromoGame.QUICK_BRAIN -> null
            PromoGame.SPLIT_AREA -> null
            PromoGame.MERGE_DRAGONS -> null
            PromoGame.TRAVEL_SURVIVAL -> null
            PromoGame.FIND_DIFFERENCES -> null
            PromoGame.BRAIN_OVER -> null
            PromoGame.MULTIPLICATION_TABLE -> null
            PromoGame.BRAINY -> null
            PromoGame.JIGSAW_PUZZLE -> R.drawable.promo_interstitial_jigsaw_puzzle
            PromoGame.PUZZLE_2048 -> R.drawable.promo_interstitial_game_2048
            PromoGame.WORD_PUZZLE -> R.drawable.promo_interstitial_word_puzzle
            PromoGame.MOTO_BIKE -> listOf(
                R.drawable.promo_interstitial_moto_bike1,
                R.drawable.promo_interstitial_moto_bike2
            ).random()
            PromoGame.CROSSWORD -> R.drawable.promo_interstitial_crossword
        }
        // Null means there is no interstitial art for this game; finishing inside onCreate skips
        // onResume, so no screen event is logged.
        if (promoGameIconResId != null) {
            // Both generated classes expose the same view names but share no type for them, so
            // each branch repeats the wiring; the local b allows the smart cast.
            when (val b = binding) {
                is ActivityInterstitialV2Binding -> {
                    b.imgBackground.setImageResource(promoGameIconResId)
                    b.btnClose.setOnClickListener(onCloseClickListener)
                    b.btnDownload.setOnClickListener(onOpenGameClickListener)
                }

                is ActivityInterstitialV1Binding -> {
                    b.imgBackground.setImageResource(promoGameIconResId)
                    b.btnClose.setOnClickListener(onCloseClickListener)
                    b.btnDownload.setOnClickListener(onOpenGameClickListener)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Runs on every return to the foreground, such as coming back from the store page, so one
     * display can log several screen events.
     */
    override fun onResume() {
        super.onResume()
        LanviTecAnalyticsManager.analytics?.logEvent(
            MonitoringScreen.PromoInterstitialScreen.toAnalyticsEvent()
        )
    }

    private inner class OnCloseClickListener(
        private val promoGame: PromoGame
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            LanviTecAnalyticsManager.analytics?.logEvent(
                MonitoringEvent.ClickCloseInterstitial(promoGame.id).toAnalyticsEvent()
            )
            finish()
        }
    }

    private inner class OpenGameClickListener(
        private val promoGame: PromoGame
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            LanviTecAnalyticsManager.analytics?.logEvent(
                MonitoringEvent.ClickDownloadInterstitial(promoGame.id).toAnalyticsEvent()
            )
            // The activity is not finished here, so it stays open behind the store page.
            AppUtils.openStorePage(this@InterstitialActivity, promoGame.packageName, getString(R.string.promo_main_project_pseudonym))
        }
    }
}
