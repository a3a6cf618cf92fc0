package com.evbetor.app.util

import java.util.Locale

/** Word counts for book lists: below 10,000 as is, from there in 萬 with one decimal ("1.2萬"). */
object NumberFormatUtil {
    @JvmStatic
    fun formatNumber(count: Int): String = format(count)

    @JvmStatic
    fun format(count: Int): String =
        if (count < 10000) count.toString()
        else String.format(Locale.getDefault(), "%.1f萬", count / 10000f)
}
