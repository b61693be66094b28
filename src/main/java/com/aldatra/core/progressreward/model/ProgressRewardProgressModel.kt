package com.aldatra.core.progressreward.model

/** Where the progress toward the next reward stands. */
data class ProgressRewardProgressModel(val currentProgress: Int, val maxProgress: Int)
