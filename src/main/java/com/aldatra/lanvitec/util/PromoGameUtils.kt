/*
 * Fixed, ordered lists of promoted games for different places to show.
 */
package com.aldatra.lanvitec.util

import com.aldatra.utils.games.PromoGame

object PromoGameUtils {
    /**
     * Includes BRAINY, which the other two lists lack, and JIGSAW_PUZZLE is missing from it.
     */
    val allPromoGames: List<PromoGame> = listOf(
        PromoGame.WORD_PUZZLE,
        PromoGame.BRAINY,
        PromoGame.MOTO_BIKE,
        PromoGame.PUZZLE_2048,
        PromoGame.CROSSWORD
    )

    val alternatePromoGames: List<PromoGame> = listOf(
        PromoGame.WORD_PUZZLE,
        PromoGame.PUZZLE_2048,
        PromoGame.JIGSAW_PUZZLE,
        PromoGame.MOTO_BIKE,
        PromoGame.CROSSWORD
    )

    /**
     * Holds the same games in the same order as alternatePromoGames.
     */
    val featuredPromoGames: List<PromoGame> = listOf(
        PromoGame.WORD_PUZZLE,
        PromoGame.PUZZLE_2048,
        PromoGame.JIGSAW_PUZZLE,
        PromoGame.MOTO_BIKE,
        PromoGame.CROSSWORD
    )
}
