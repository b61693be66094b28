package com.aldatra.apps.secretbrain.ui.common.levels

import android.app.Application
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * The question numbers of each questions version, in level order, read from
 * assets/questions/levels.json.
 */
class LevelsRepository private constructor(
    val questionsV1: List<Int>,
    val questionsV2: List<Int>,
    val questionsV3: List<Int>,
) {

    companion object {
        @Volatile
        private var instance: LevelsRepository? = null

        fun init(application: Application, jsGame: JsGame) {
            if (instance != null) return
            val json = application.assets.open("questions/levels.json").bufferedReader().use {
                JSONObject(it.readText())
            }
            fun list(name: String): List<Int> = json.getJSONArray(name).let { array ->
                List(array.length()) { array.getInt(it) }
            }
            instance = LevelsRepository(list("questionsV1"), list("questionsV2"), list("questionsV3"))
        }

        fun getInstance(): LevelsRepository = instance ?: error("LevelsRepository.init was not called")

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
