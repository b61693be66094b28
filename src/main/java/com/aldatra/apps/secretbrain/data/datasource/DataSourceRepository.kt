/*
 * Persists game progress and app settings in one Preferences DataStore, exposing each value as a
 * flow with a default for a missing key, plus suspend setters. Callers get repositories from the
 * companion: one instance for the default game and one cached instance per other game. All of them
 * share the same store. Keys taken from JsGame keep the level, used hints and questions version
 * apart for each game. Hints count, settings, tutorial flags and offer data use fixed keys and are
 * therefore common to every game. Writes go through DataStore edit, so counters are read and
 * updated inside one transaction rather than from a flow value.
 */
package com.aldatra.apps.secretbrain.data.datasource

import android.app.Application

import android.content.Context
import android.widget.Toast
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.aldatra.analytics.session.SessionStorage
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import com.aldatra.jscore.fdtutorial.FDTutorialDataSourceInterface
import com.aldatra.utils.extensions.storeErrorHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The delegate caches one DataStore per process for the file name, so every Context receiver
 * reaches the same store.
 */
private val Context.dataStore by preferencesDataStore(name = "brain_over")

class DataSourceRepository private constructor(
    private val application: Application,
    jsGame: JsGame = JsGame.BRAIN_OVER,
) : SessionStorage, FDTutorialDataSourceInterface {

    companion object {
        /**
         * Volatile lets threads see a published instance without taking the lock; the second null
         * check inside synchronized stops two racing callers from each building one.
         */
        @Volatile
        private var instance: DataSourceRepository? = null

        fun getInstance(application: Application): DataSourceRepository =
            instance ?: synchronized(this) {
                // Rechecked under the lock because another thread may have stored an instance
                // after the unlocked check failed.
                instance ?: DataSourceRepository(application).also { instance = it }
            }

        /**
         * The map is never mutated, only replaced under the lock with a copy, so readers outside
         * the lock always see a complete map.
         */
        @Volatile
        private var gameInstances: Map<JsGame, DataSourceRepository> = emptyMap()

        /** One repository per game: each keeps its own level progress, hints and tutorials are shared. */
        fun getInstance(application: Application, jsGame: JsGame): DataSourceRepository =
            if (jsGame == JsGame.BRAIN_OVER) getInstance(application)
            else gameInstances[jsGame] ?: synchronized(this) {
                // Same double-checked pattern as the single instance, keyed by game.
                gameInstances[jsGame] ?: DataSourceRepository(application, jsGame)
                    .also { gameInstances = gameInstances + (jsGame to it) }
            }
    }

    // These three keys take their names from the game, so two repositories for different games
    // never overwrite each other's progress.
    private val currentLevelKey = intPreferencesKey(jsGame.currentLevelKey)
    private val questionsUsedHintsKey = stringSetPreferencesKey(jsGame.questionsUsedHintsKey)
    private val questionsVersionKey = intPreferencesKey(jsGame.questionsVersionKey)

    /**
     * DataStore allows only one instance per file in a process; the delegate hands every repository
     * the same one.
     */
    private val dataStore = application.dataStore

    // A game that has never saved a level reads as index 0.
    val userCurrentLevelIndexFlow: Flow<Int> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences ->
            preferences[currentLevelKey] ?: 0
        }

    // Reading this flow can itself write. When no count is stored it emits 0 first, and the
    // seeding edit then makes the store emit again with 2.
    val userHintsCountFlow: Flow<Int> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences ->
            // No stored count yet: seed the starting hints
            if (preferences[PreferenceKeys.hintsCountKey] == null) {
                updateHintsCount(2)
            }
            preferences[PreferenceKeys.hintsCountKey] ?: 0
        }

    val questionsUsedHintsFlow: Flow<Set<String>> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences ->
            preferences[questionsUsedHintsKey]
                ?: emptySet<String>()
        }

    // Null, not a default, so callers can tell a question set that was never versioned from
    // version 0.
    val questionsVersionFlow: Flow<Int?> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences ->
            preferences[questionsVersionKey]
        }

    // Music counts as on until the user turns it off.
    val musicAvailableFlow: Flow<Boolean> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences ->
            preferences[PreferenceKeys.musicAvailableKey] ?: true
        }

    // Fixed key names, identical for every game's repository, so these values are shared across
    // games.
    private object PreferenceKeys {
        val hintsCountKey = intPreferencesKey("hints_count")
        val musicAvailableKey = booleanPreferencesKey("music_available")
        val firstSessionKey = booleanPreferencesKey("is_first_session")
        val userTimeKey = longPreferencesKey("user_time")
        val vibrationOnKey = booleanPreferencesKey("vibration_on")
        val appSharingRewardGrantedKey = booleanPreferencesKey("app_sharing_reward_granted")
        val subscriptionEnabledKey = booleanPreferencesKey("subscription_enabled")
        val facebookLinkReadyKey = booleanPreferencesKey("facebook_link_ready")
        val instagramLinkReadyKey = booleanPreferencesKey("instagram_link_ready")
        val zoomTutorialShownKey = booleanPreferencesKey("fd_zoom_tutorial_shown")
        val differenceTutorialShownKey = booleanPreferencesKey("fd_difference_tutorial_shown")
        val passedLevelsKey = longPreferencesKey("passed_levels")
        val specialOfferPurchasedKey = booleanPreferencesKey("special_offer_purchased")
        val offerShowCountKey = intPreferencesKey("special_offer_show_count")
        val subscriptionDateKey = longPreferencesKey("subscription_date")
    }

    /**
     * True until the first start has finished loading.
     */
    val isFirstSession: Flow<Boolean> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences -> preferences[PreferenceKeys.firstSessionKey] ?: true }

    // Another name for isFirstSession; both read the same key.
    val isFirstStart: Flow<Boolean> get() = isFirstSession

    suspend fun setIsFirstSession(isFirstSession: Boolean) {
        dataStore.edit { pref -> pref[PreferenceKeys.firstSessionKey] = isFirstSession }
    }

    // Time that was never recorded reads as 0.
    override fun getUserTimeFlow(): Flow<Long> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences -> preferences[PreferenceKeys.userTimeKey] ?: 0L }

    override suspend fun addUserTime(time: Long) {
        // The read and the write happen inside one edit, so concurrent calls add up. For example,
        // a stored 120 plus a time of 30 gives 150.
        dataStore.edit { pref -> pref[PreferenceKeys.userTimeKey] = (pref[PreferenceKeys.userTimeKey] ?: 0L) + time }
    }

    // Builds a new flow on each call, which is why the tutorial checks below take first() for a
    // one-time read.
    private fun flag(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences -> preferences[key] ?: default }

    private suspend fun setFlag(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { pref -> pref[key] = value }
    }

    /** The levels of this game passed so far: the levels before the current one. */
    val completedLevelsCount: Flow<Int> get() = userCurrentLevelIndexFlow

    // Suspends only until the store's current value arrives, then returns false if the flag was
    // never set.
    override suspend fun isZoomTutorialShown() = flag(PreferenceKeys.zoomTutorialShownKey, false).first()

    override suspend fun isDifferenceTutorialShown() = flag(PreferenceKeys.differenceTutorialShownKey, false).first()

    override suspend fun markZoomTutorialShown() = setFlag(PreferenceKeys.zoomTutorialShownKey, true)

    override suspend fun markDifferenceTutorialShown() = setFlag(PreferenceKeys.differenceTutorialShownKey, true)

    /** The special offer's name for the levels passed so far. */
    val passedLevelCount: Flow<Int> get() = completedLevelsCount

    /** The passed levels as the special offer last saved them. */
    val passedLevelsFlow: Flow<Long> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences -> preferences[PreferenceKeys.passedLevelsKey] ?: 0L }

    suspend fun savePassedLevels() {
        // The level is read before the edit, in a separate step. A current index of 7 is saved as
        // passed_levels 7L.
        val passed = passedLevelCount.first().toLong()
        dataStore.edit { pref -> pref[PreferenceKeys.passedLevelsKey] = passed }
    }

    suspend fun savePurchase(purchased: Boolean) = setFlag(PreferenceKeys.specialOfferPurchasedKey, purchased)

    val isVibrationOn: Flow<Boolean> = flag(PreferenceKeys.vibrationOnKey, true)

    suspend fun setVibrationOn(enabled: Boolean) = setFlag(PreferenceKeys.vibrationOnKey, enabled)

    val appSharingRewardGranted: Flow<Boolean> = flag(PreferenceKeys.appSharingRewardGrantedKey, false)

    val subscriptionEnabled: Flow<Boolean> = flag(PreferenceKeys.subscriptionEnabledKey, false)

    /** Billing's premium state (a purchase that removes ads), mirrored for the screens that read it. */
    suspend fun setPremium(premium: Boolean) = setFlag(PreferenceKeys.subscriptionEnabledKey, premium)

    /** How often the special offer has been offered. */
    val showCountFlow: Flow<Int> = dataStore.data
        .catch { throwable -> storeErrorHandler(throwable) }
        .map { preferences -> preferences[PreferenceKeys.offerShowCountKey] ?: 0 }

    /** A social page's link earns a hint until it has been used. */
    val facebookLinkReady: Flow<Boolean> = flag(PreferenceKeys.facebookLinkReadyKey, true)

    val instagramLinkReady: Flow<Boolean> = flag(PreferenceKeys.instagramLinkReadyKey, true)

    // Stores the argument unchanged, so passing false marks the link as used.
    suspend fun hideFacebookHint(ready: Boolean) = setFlag(PreferenceKeys.facebookLinkReadyKey, ready)

    suspend fun hideInstagramHint(ready: Boolean) = setFlag(PreferenceKeys.instagramLinkReadyKey, ready)

    // Adds exactly one hint to the shared count.
    suspend fun grantSocialReward() = addHintsCount(1)

    /** The app's coins are hints; the sharing reward is the one granted this way, once. */
    suspend fun grantCoins(count: Int) {
        // Two separate edits: the hints are added first, then the reward is marked as granted.
        addHintsCount(count)
        setFlag(PreferenceKeys.appSharingRewardGrantedKey, true)
    }

    // Toast must be shown on the main thread, so the call switches to Dispatchers.Main whatever
    // dispatcher the caller is on.
    suspend fun showCoinsRewardedDialog() = withContext(Dispatchers.Main) {
        Toast.makeText(application, R.string.hints_successfully_added, Toast.LENGTH_SHORT).show()
    }

    // Overwrites the count; use addHintsCount to change it relative to the stored value.
    suspend fun updateHintsCount(count: Int) {
        dataStore.edit { pref ->
            pref[PreferenceKeys.hintsCountKey] = count
        }
    }

    suspend fun updateQuestionsVersion(version: Int) {
        dataStore.edit { pref ->
            pref[questionsVersionKey] = version
        }
    }

    // A missing count starts at 0, so adding 5 to a stored 3 gives 8 and adding 5 to nothing gives
    // 5. A negative count lowers the total.
    suspend fun addHintsCount(count: Int) {
        dataStore.edit { pref ->
            val updatedHintsCount = (pref[PreferenceKeys.hintsCountKey] ?: 0) + count
            pref[PreferenceKeys.hintsCountKey] = updatedHintsCount
        }
    }

    suspend fun setSubscriptionDate(time: Long) {
        dataStore.edit { pref -> pref[PreferenceKeys.subscriptionDateKey] = time }
    }

    suspend fun addQuestionHint(hint: String) {
        dataStore.edit { pref ->
            val currentValue = pref[questionsUsedHintsKey] ?: emptySet()
            // Set addition, so recording the same hint twice leaves the set unchanged.
            pref[questionsUsedHintsKey] = currentValue + hint
        }
    }

    suspend fun changeMusicSetting(enabled: Boolean) {
        dataStore.edit { pref ->
            pref[PreferenceKeys.musicAvailableKey] = enabled
        }
    }

    // Same effect as addHintsCount(1).
    suspend fun incrementHintsCount() {
        dataStore.edit { pref ->
            val hintsCount = pref[PreferenceKeys.hintsCountKey] ?: 0
            pref[PreferenceKeys.hintsCountKey] = hintsCount + 1
        }
    }

    suspend fun updateCurrentLevelIndex(levelIndex: Int) {
        dataStore.edit { pref ->
            // The stored level index only ever moves forward
            val currentLevelIndex = pref[currentLevelKey] ?: 0
            // If index 5 is stored, passing 3 keeps 5 and passing 6 stores 6. An equal index
            // writes nothing.
            if (currentLevelIndex < levelIndex) {
                pref[currentLevelKey] = levelIndex
            }
        }
    }
}
