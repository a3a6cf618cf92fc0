package com.evbetor.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [millis] as [pattern] in the device's time zone, e.g. "2024-05" for "yyyy-MM". */
    @JvmStatic
    fun formatDatetime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** Whether [millis] falls on today's date. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = TimeUtils.isToday(millis)
}
