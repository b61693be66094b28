/*
 * Pairs a reward booster count with the type of booster granted.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.data

import com.aldatra.core.view.booster.BoosterViewType

data class RewardBoosterInfo(
  val rewardBoostersCount: Int,
  val rewardBoostersType: BoosterViewType
)
