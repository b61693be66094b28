/*
 * Turns the stored question-set version into an ordered list of game levels, caches it, and
 * answers lookups by index. Callers share one manager per game through getInstance. The cache
 * fills from loadLevelsDataSource, or lazily when getLevel, count or hasLevel find it empty, which
 * blocks the calling thread until questionsFlow emits. The current-level index comes straight from
 * the repository's flow.
 */
package com.aldatra.apps.secretbrain.ui.common.levels

import android.app.Application
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class LevelsManager private constructor(val repository: DataSourceRepository, val jsGame: JsGame = JsGame.BRAIN_OVER) {

    private var questions: List<GameLevel> = emptyList()

    val currentLevelIndexFlow: Flow<Int> get() = repository.userCurrentLevelIndexFlow

    /**
     * Fills the level cache; the splash runs it before the home screen opens.
     */
    suspend fun loadLevelsDataSource() {
        questions = fetchQuestions()
    }

    /**
     * Each collection refetches and overwrites the cache, so collecting again picks up a changed
     * version.
     */
    val questionsFlow: Flow<List<GameLevel>> = flow {
        questions = fetchQuestions()
        val result = getQuestions()
        emit(result)
    }

    suspend fun fetchQuestions(): List<GameLevel> {
        val version = repository.questionsVersionFlow.first()
        Timber.d("fetchQuestions version = $version")
        val levelsInstance = LevelsRepository.getInstance(jsGame)
        // Unknown versions, such as 0 or 4, fall back to the first question set.
        val list = when (version) {
            1 -> levelsInstance.questionsV1
            2 -> levelsInstance.questionsV2
            3 -> levelsInstance.questionsV3
            else -> levelsInstance.questionsV1
        }

        // index is the level's position in the chosen set and levelNumber the id taken from it;
        // with prefix p and number 7 the hint name is pq7_hint and the tracking name pq7.
        return list.mapIndexed { index, levelNumber ->
            val prefix = jsGame.levelNamePrefix
            GameLevel(levelNumber,
                      index,
                      jsGame.levelUrl(levelNumber),
                      String.format("${prefix}q%d_hint", levelNumber),
                      "${prefix}q$levelNumber")
        }
    }

    fun getLevel(index: Int): GameLevel {
        val questions = this.getQuestions()
        return questions[index]
    }

    private fun getQuestions(): List<GameLevel> {
        // runBlocking holds the calling thread until the version is read and the list is built.
        return if (questions.isEmpty()) runBlocking { questionsFlow.first() }
        else questions
    }

    fun hasLevel(index: Int): Boolean = index in 0 until count

    val count: Int
        get() {
            val questions = this.getQuestions()
            return questions.size
        }


    fun isLastLevel(gameLevel: GameLevel): Boolean {
        // With 10 levels, only a level whose index is 9 counts as last.
        return gameLevel.levelIndex == count - 1
    }


    companion object {
        @Volatile
        private var instance: LevelsManager? = null
        fun getInstance(application: Application): LevelsManager {
            return instance ?: synchronized(this) {
                instance ?: LevelsManager(
                        DataSourceRepository.getInstance(application)).also { instance = it }
            }
        }

        @Volatile
        private var gameInstances: Map<JsGame, LevelsManager> = emptyMap()

        /** One manager per game, over that game's repository. */
        fun getInstance(application: Application, jsGame: JsGame): LevelsManager =
            if (jsGame == JsGame.BRAIN_OVER) getInstance(application)
            else gameInstances[jsGame] ?: synchronized(this) {
                // Checks again inside the lock, then swaps in a copy of the map plus the new
                // entry, so readers of the volatile field see either the old map or the new one.
                gameInstances[jsGame] ?: LevelsManager(DataSourceRepository.getInstance(application, jsGame), jsGame)
                    .also { gameInstances = gameInstances + (jsGame to it) }
            }

        fun create(application: Application, gameType: JsGame): LevelsManager =
            getInstance(application, gameType)
    }

}
