/*
 * Holds one quiz level's number, position in its set, page address, hint resource name and
 * tracking name, and lets Android pass it between components as a Parcelable.
 */
package com.aldatra.apps.secretbrain.ui.common.levels

import android.os.Parcel
import android.os.Parcelable

data class GameLevel(
        val levelNumber: Int,
        val levelIndex: Int,
        val url: String,
        val hintLevelResName: String,
        val trackingLevelName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.levelNumber)
        parcel.writeInt(this.levelIndex)
        parcel.writeString(this.url)
        parcel.writeString(this.hintLevelResName)
        parcel.writeString(this.trackingLevelName)
    }

    companion object CREATOR : Parcelable.Creator<GameLevel> {
        override fun createFromParcel(parcel: Parcel): GameLevel {
            return GameLevel(parcel)
        }

        override fun newArray(size: Int): Array<GameLevel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, since changing either order
     * would shift values into the wrong fields; the !! throws if a string was written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }


}
