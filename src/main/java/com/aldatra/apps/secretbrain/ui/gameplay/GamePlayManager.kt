package com.aldatra.apps.secretbrain.ui.gameplay

import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import kotlinx.coroutines.flow.first

class GamePlayManager(private val dataSourceRepository: DataSourceRepository) {

    suspend fun decreaseHintCount(){
        val hintCount = dataSourceRepository.hintsCount.first()
        // Skips the write when the count is already zero, so it never goes negative.
        if (hintCount - 1 >= 0) {
            // Passes the decremented total, e.g. 3 becomes 2.
            dataSourceRepository.addHintsCount(hintCount - 1)
        }
    }

    suspend fun addQuestionHint(questionHint: String) {
        dataSourceRepository.addQuestionHint(questionHint)
    }
}
