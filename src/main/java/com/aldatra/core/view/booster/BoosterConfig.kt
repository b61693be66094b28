/*
 * Holds one booster type's settings, read by Gson from snake_case keys and passed between Android
 * components as a Parcelable; the coin cost is nullable.
 */
package com.aldatra.core.view.booster

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoosterConfig(
    @SerializedName("type") val type: BoosterViewType,
    @SerializedName("count_on_start") val countOnStart: Int,
    @SerializedName("moves_count_to_unlock") val movesCountToUnlock: Int,
    @SerializedName("count_one_time_increment") val countOneTimeIncrement: Int,
    @SerializedName("coins_count_for_increment") val coinsCountForOneTimeIncrement: Int?
) : Parcelable
