package app

import and.legendnovel.app.BuildConfig
import android.content.Context
import helper.AppUtils

/** The channel, version and install id that requests to the app's pages carry. */
object AppConfig {
    @JvmStatic
    val CHANNEL: String
        get() = AppUtils.channel ?: ""

    @JvmField
    val VERSION_NAME: String = BuildConfig.VERSION_NAME

    @JvmStatic
    fun getInstallId(context: Context): String = AppUtils.getInstallId(context)
}
