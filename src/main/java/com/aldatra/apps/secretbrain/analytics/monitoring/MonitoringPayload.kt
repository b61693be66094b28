/*
 * Builds the string map that level-related events and screens send as their payload.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.util.Locale

object MonitoringPayload {
    private const val GAME = "game"
    private const val LEVEL = "level"
    private const val LEVEL_TRACKING_NAME = "levelTrackingName"

    /**
     * A null level yields only the lowercased game name. Otherwise the map holds the game, the
     * level and the tracking name; for example, levelIndex 4 becomes level "5".
     */
    fun buildPayload(jsGame: JsGame, level: GameLevel?): Map<String, String> {
        if (level == null) return mapOf(GAME to jsGame.name.lowercase(Locale.ROOT))
        return mapOf(
            GAME to jsGame.name.lowercase(Locale.ROOT),
            // Levels are reported 1-based
            LEVEL to (level.levelIndex + 1).toString(),
            LEVEL_TRACKING_NAME to level.trackingLevelName
        )
    }
}
