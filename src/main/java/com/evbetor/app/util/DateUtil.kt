package com.evbetor.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** A message time: "HH:mm" today, else "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun format(millis: Long): String {
        val pattern = if (isToday(millis)) "HH:mm" else "yyyy-MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /** Whether [millis] falls on today's date in the device's time zone. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = TimeUtils.isToday(millis)
}
