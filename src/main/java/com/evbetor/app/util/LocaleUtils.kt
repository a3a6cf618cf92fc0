package com.evbetor.app.util

import java.util.Locale

object LocaleUtils {
    /** The locale the app's texts follow: the simplified or traditional Chinese one the device implies. */
    @JvmStatic
    fun getAppLocale(): Locale = AppUtils.getChineseLocale()
}
