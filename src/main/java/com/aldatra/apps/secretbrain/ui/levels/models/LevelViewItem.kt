/*
 * Display state for one level row; its generated equality over all fields backs LevelItem.equals.
 */
package com.aldatra.apps.secretbrain.ui.levels.models

data class LevelViewItem(
    val levelState: LevelState,
    val visualLevelNumber: Int,
    val levelIndex: Int,
    val isIconAnimationEnabled: Boolean,
    val isLockImageVisible: Boolean,
    val levelIconResId: Int,
    val isLevelMaskEnabled: Boolean,
    val levelMaskTransparency: Float
)
