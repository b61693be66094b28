package com.aldatra.apps.secretbrain.ui.common.levels

import android.app.Application
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * The question numbers of each questions version, in level order, read from the game's
 * levels.json (assets/questions/ for the quiz, questions_finddiff/ for Find Differences).
 */
class LevelsRepository private constructor(
    val questionsV1: List<Int>,
    val questionsV2: List<Int>,
    val questionsV3: List<Int>,
) {

    companion object {
        @Volatile
        private var instances: Map<JsGame, LevelsRepository> = emptyMap()

        fun init(application: Application, jsGame: JsGame) {
            if (jsGame in instances) return
            val folder = if (jsGame == JsGame.BRAIN_OVER) "questions" else "questions_finddiff"
            val json = application.assets.open("$folder/levels.json").bufferedReader().use {
                JSONObject(it.readText())
            }
            fun list(name: String): List<Int> = json.getJSONArray(name).let { array ->
                List(array.length()) { array.getInt(it) }
            }
            instances = instances + (jsGame to LevelsRepository(list("questionsV1"), list("questionsV2"), list("questionsV3")))
        }

        fun getInstance(jsGame: JsGame = JsGame.BRAIN_OVER): LevelsRepository =
            instances[jsGame] ?: error("LevelsRepository.init was not called")

        /**
         * Keeps the questions version a user first got; a new user gets the one remote config
         * names.
         */
        suspend fun fetchQuestions(application: Application) {
            val repository = DataSourceRepository.getInstance(application)
            if (repository.questionsVersionFlow.first() == null) {
                repository.updateQuestionsVersion(
                    ConfigRepository.getInstance().getValue<Long>("questions_version").toInt()
                )
            }
        }
    }
}
