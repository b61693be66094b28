/*
 * Custom ConstraintLayout that resolves a promo banner drawable for a PromoGame. Each game maps to
 * no banner, to a single drawable, or to a pair of drawables from which one is picked at random.
 */
package com.aldatra.lanvitec.banner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldatra.brain.over.R
import com.aldatra.lanvitec.util.PromoGameUtils
import com.aldatra.utils.games.PromoGame

class PromoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The when yields values of mixed type (null, Int or Pair), so the let narrows them back to
     * one drawable id or null.
     */
    fun setBannerPromoGame(promoGame: PromoGame) {
        val allGames = PromoGameUtils.getAllPromoGames()
        // A pair means one of two banners is picked at random
        when (promoGame) {
            // Null entries fall through to the else branch below and resolve to no banner.
            PromoGame.QUICK_BRAIN -> null
            PromoGame.CROSSWORD -> R.drawable.promo_crossword_banner1
            PromoGame.PUZZLE_2048 -> R.drawable.promo_puzzle_2048_banner1 to R.drawable.promo_puzzle_2048_banner2
            PromoGame.SPLIT_AREA -> null
            PromoGame.BRAINY -> R.drawable.promo_brainy_banner1 to R.drawable.promo_brainy_banner2
            PromoGame.JIGSAW_PUZZLE -> null
            PromoGame.MERGE_DRAGONS -> null
            PromoGame.TRAVEL_SURVIVAL -> null
            PromoGame.FIND_DIFFERENCES -> null
            PromoGame.WORD_PUZZLE -> R.drawable.promo_word_puzzle_banner1 to R.drawable.promo_word_puzzle_banner2
            PromoGame.BRAIN_OVER -> null
            PromoGame.MOTO_BIKE -> R.drawable.promo_moto_bike_banner1 to R.drawable.promo_moto_bike_banner2
            PromoGame.MULTIPLICATION_TABLE -> null
        }.let { bannerResId ->
            when (bannerResId) {
                is Pair<*, *> -> {
                    // The casts hold because each Pair above holds two drawable ids; random
                    // returns either one, so repeated calls may show different banners.
                    listOf(
                        bannerResId.first as Int,
                        bannerResId.second as Int
                    ).random()
                }

                is Int -> {
                    bannerResId
                }

                else -> null
            }
        }?.also { bannerImageRes ->
        } ?: run {
        }
    }

}
