package helper

import android.content.Context
import java.util.UUID

/**
 * The install's identity and the channel it came through, as the request headers send them.
 */
object AppUtils {
    /** The stored channel (saveChannelInfo) is used at start. */
    @JvmField
    var useStoredChannel: Boolean = true

    @JvmField
    var channel: String? = "1"

    @JvmField
    var mediaSource: String? = ""

    @JvmField
    var versionName: String? = ""

    /**
     * An id made once per install and kept in the app's preferences.
     */
    @JvmStatic
    fun getInstallId(context: Context): String {
        val preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE)
        return preferences.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("install_id", it).apply()
        }
    }

    /**
     * Stores the channel and media source that the next start reads.
     */
    @JvmStatic
    fun saveChannelInfo(context: Context, channel: String, mediaSource: String) {
        context.getSharedPreferences("channel", Context.MODE_PRIVATE).edit()
            .putString("fc", channel)
            .putString("media_source", mediaSource)
            .apply()
        this.channel = channel
        this.mediaSource = mediaSource
    }
}
