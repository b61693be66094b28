/*
 * Stores the merge dragons game's boosters, records, flags and saved board in the Preferences
 * DataStore returned by BaseDragons.dataStore(). Reads go through flows that map a missing key to
 * 0 or false and send read errors to storeErrorHandler. Writes are suspend edit transactions that
 * set one key, or read and rewrite it in the same transaction. The high score and board size are
 * only replaced by larger values. The game state is saved as Gson JSON and read back once, with
 * null returned when it is absent or cannot be read.
 */
package com.dralelia.dragons.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.aldatra.utils.extensions.storeErrorHandler
import com.google.gson.Gson
import com.dralelia.dragons.BaseDragons
import com.dralelia.dragons.game.GameState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.math.max

object MergeDragonsRepository {

    /**
     * These key names are the names stored on disk, so renaming one stops the stored value from
     * being found.
     */
    object PreferencesKeys {
        val boosterMovesKey = intPreferencesKey("merge_dragons_booster_moves")
        val boosterCleanCountKey = intPreferencesKey("merge_dragons_booster_clean_count")
        val boosterMovesAvailableKey =
            booleanPreferencesKey("merge_dragons_booster_moves_available")
        val boosterCleanAvailableKey =
            booleanPreferencesKey("merge_dragons_booster_clean_available")
        val highScoreKey = longPreferencesKey("merge_dragons_high_score")
        val boardSizeKey = longPreferencesKey("merge_dragons_board_size")
        val gameStateKey = stringPreferencesKey("merge_dragons_game_state")
        val tutorialShowedKey = booleanPreferencesKey("merge_dragons_tutorial_showed")
        val promoDialogShownKey = booleanPreferencesKey("merge_dragons_promo_dialog_shown")
    }

    /**
     * Each flow reads the whole preferences snapshot and keeps one key, so it emits again whenever
     * any key in the store changes. The catch comes before map, so read errors reach
     * storeErrorHandler first.
     */
    val boosterMovesFlow: Flow<Int> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.boosterMovesKey] ?: 0 }

    val boosterCleanCountFlow: Flow<Int> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.boosterCleanCountKey] ?: 0 }

    val boosterMovesAvailableFlow: Flow<Boolean> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.boosterMovesAvailableKey] == true }

    val boosterCleanAvailableFlow: Flow<Boolean> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.boosterCleanAvailableKey] == true }

    val highScoreFlow: Flow<Long> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.highScoreKey] ?: 0L }

    val boardSizeFlow: Flow<Long> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.boardSizeKey] ?: 0L }

    val promoSpecialLevelDialogShownFlow: Flow<Boolean> = BaseDragons.dataStore().data
        .catch { e -> storeErrorHandler(e) }
        .map { preferences -> preferences[PreferencesKeys.promoDialogShownKey] == true }

    suspend fun setMergeDragonsTutorialShowed() {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.tutorialShowedKey] = true
        }
    }

    suspend fun decrementMergeDragonsBoosterCleanCount() {
        // The read and the write happen in one edit transaction, so the new count is based on the
        // value present when the transaction runs.
        BaseDragons.dataStore().edit { preferences ->
            val count = preferences[PreferencesKeys.boosterCleanCountKey] ?: 0
            // This clamps the count at zero, for example a stored 0 gives max(0, -1) = 0 rather
            // than -1.
            preferences[PreferencesKeys.boosterCleanCountKey] = max(0, count - 1)
        }
    }

    suspend fun decrementMergeDragonsBoosterMoves() {
        BaseDragons.dataStore().edit { preferences ->
            val moves = preferences[PreferencesKeys.boosterMovesKey] ?: 0
            // This clamps at zero the same way as the clean count.
            preferences[PreferencesKeys.boosterMovesKey] = max(0, moves - 1)
        }
    }

    suspend fun setMergeDragonsBoosterCleanAvailable() {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.boosterCleanAvailableKey] = true
        }
    }

    /**
     * The value is stored as given, with no clamping, so a negative count passed here is kept.
     */
    suspend fun setMergeDragonsBoosterCleanCount(count: Int) {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.boosterCleanCountKey] = count
        }
    }

    suspend fun setMergeDragonsBoosterMoves(moves: Int) {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.boosterMovesKey] = moves
        }
    }

    suspend fun setMergeDragonsBoosterMovesAvailable() {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.boosterMovesAvailableKey] = true
        }
    }

    /**
     * The score is written only if it is strictly greater than the stored one. With 120 stored,
     * passing 100 or 120 changes nothing, and passing 150 stores 150.
     */
    suspend fun updateMergeDragonsHighScore(highScore: Long) {
        BaseDragons.dataStore().edit { preferences ->
            val currentHighScore = preferences[PreferencesKeys.highScoreKey] ?: 0L
            if (currentHighScore < highScore) {
                preferences[PreferencesKeys.highScoreKey] = highScore
            }
        }
    }

    /**
     * This follows the same rule as the high score, so the stored board size only grows.
     */
    suspend fun updateMergeDragonsBoardSize(boardSize: Long) {
        BaseDragons.dataStore().edit { preferences ->
            val currentBoardSize = preferences[PreferencesKeys.boardSizeKey] ?: 0L
            if (currentBoardSize < boardSize) {
                preferences[PreferencesKeys.boardSizeKey] = boardSize
            }
        }
    }

    suspend fun setMergeDragonsGameState(gameState: GameState) {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.gameStateKey] = Gson().toJson(gameState)
        }
    }

    suspend fun getMergeDragonsGameState(): GameState? {
        return try {
            // The first() call takes a single snapshot from the raw data flow. The try block
            // handles any exception it raises.
            val preferences = BaseDragons.dataStore().data.first()
            val gameStateJson = preferences[PreferencesKeys.gameStateKey]
            // A missing or empty string gives null. Malformed JSON makes fromJson throw, and the
            // catch then returns null.
            if (gameStateJson.isNullOrEmpty()) null else Gson().fromJson(
                gameStateJson,
                GameState::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getMergeDragonsTutorialShowed(): Boolean {
        return try {
            val preferences = BaseDragons.dataStore().data.first()
            preferences[PreferencesKeys.tutorialShowedKey] == true
        } catch (e: Exception) {
            // Any failure while reading is reported as "not shown".
            false
        }
    }

    /**
     * The flag is only ever set to true, and no function in this object clears it.
     */
    suspend fun setMergeDragonsPromoSpecialLevelDialogShownState() {
        BaseDragons.dataStore().edit { preferences ->
            preferences[PreferencesKeys.promoDialogShownKey] = true
        }
    }
}
