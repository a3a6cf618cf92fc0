package com.evbetor.app.util

import java.util.Calendar

object TimeUtils {
    /** Midnight (device time zone) of the day [millis] falls on. */
    @JvmStatic
    fun startOfDay(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** Whether [millis] falls on today's date in the device's time zone. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = startOfDay(millis) == startOfDay(System.currentTimeMillis())
}
