package com.aldatra.utils

import java.util.Calendar

object DateUtil {

    fun currentTime(): Long = System.currentTimeMillis()

    /**
     * Midnight at the start of today, in the device's time zone.
     */
    fun todayStart(): Long = dayStart(System.currentTimeMillis())

    /**
     * Midnight at the start of the day that holds timeMillis.
     */
    fun dayStart(timeMillis: Long): Long = Calendar.getInstance().run {
        this.timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        this.timeInMillis
    }
}
