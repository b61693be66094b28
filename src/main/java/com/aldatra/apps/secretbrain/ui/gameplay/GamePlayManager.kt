/*
 * Spends one hint by reading the stored hint total once from the repository flow and writing it
 * back lower, and passes question hints straight to the repository.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import kotlinx.coroutines.flow.first

class GamePlayManager(val repository: DataSourceRepository) {

    suspend fun decreaseHintCount(){
        val hintCount = repository.userHintsCountFlow.first()
        // At zero nothing is written, so the stored total never goes below zero.
        if (hintCount - 1 >= 0) {
            // Stores the decremented total, e.g. 3 becomes 2.
            repository.updateHintsCount(hintCount - 1)
        }
    }

    suspend fun addQuestionHint(questionHint: String) {
        repository.addQuestionHint(questionHint)
    }
}
