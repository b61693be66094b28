package com.aldatra.apps.secretbrain.ui.common.question

import android.app.Application

import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager

/**
 * Decides where to go after a question; one instance is kept per game.
 */
class QuestionNavigationHelper(
    val application: Application,
    val jsGame: JsGame,
) {
    /**
     * Not persisted. Because instances are cached per game, the flag lasts as long as the cached
     * helper.
     */
    var finalLevelShown: Boolean = false

    /**
     * The order of checks matters. A level that is not last always goes to NextQuestion.
     * FIND_DIFFERENCES never shows the promo. The promo appears at most once per helper, and after
     * that MergeDragonGameplay follows. Example: with 10 levels, lastLevelIndex is 9, and only
     * levelIndex 9 reaches the later branches.
     */
    fun resolveNextNavigation(currentGameLevel: GameLevel): NextQuestionNavigation {
        val lastLevelIndex = LevelsManager.getInstance(application, jsGame).count - 1
        return when {
            currentGameLevel.levelIndex != lastLevelIndex -> NextQuestionNavigation.NextQuestion
            jsGame == JsGame.FIND_DIFFERENCES -> NextQuestionNavigation.FindDifferencesAllLevels
            ConfigRepository.getInstance().getValue<Boolean>("is_md_promo_dialog_after_levels") && !finalLevelShown -> {
                finalLevelShown = true
                NextQuestionNavigation.MergeDragonsFinalSpecialLevel
            }
            else -> NextQuestionNavigation.MergeDragonGameplay
        }
    }

    sealed class NextQuestionNavigation {
        data object NextQuestion : NextQuestionNavigation()
        data object MergeDragonGameplay : NextQuestionNavigation()
        data object MergeDragonsFinalSpecialLevel : NextQuestionNavigation()
        data object FindDifferencesAllLevels : NextQuestionNavigation()
    }

    companion object {
        @Volatile
        var helpersByGame: Map<JsGame, QuestionNavigationHelper> = emptyMap()

        /**
         * The volatile map is read without the lock. Writers replace it with a new copy inside the
         * lock, so a reader sees either the old map or the new one. The application from the first
         * call for a game is the one kept.
         */
        fun getInstance(application: Application, jsGame: JsGame): QuestionNavigationHelper {
            return helpersByGame[jsGame] ?: synchronized(this) {
                helpersByGame[jsGame] ?: QuestionNavigationHelper(
                    application = application,
                    jsGame = jsGame
                ).also { helper -> helpersByGame = helpersByGame + (jsGame to helper) }
            }
        }
    }
}
