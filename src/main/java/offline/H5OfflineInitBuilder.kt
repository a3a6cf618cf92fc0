package offline

import android.content.Context

/**
 * The settings the offline H5 package check sends with its requests; build() makes them the
 * current ones.
 */
class H5OfflineInitBuilder(context: Context) {
    val context: Context = context.applicationContext
    var originHost: String = ""
    var channel: String = ""
    var deviceId: String = ""
    var domainWhiteList: Set<String> = emptySet()
    var lang: String = ""
    var operatorInfo: String = ""
    var timezone: String = ""
    var userAgent: String = ""

    fun setOriginHost(host: String) = apply { originHost = host }
    fun setChannel(channel: String) = apply { this.channel = channel }
    fun setDeviceId(id: String) = apply { deviceId = id }
    fun setDomainWhiteList(domains: Set<String>) = apply { domainWhiteList = domains }
    fun setLang(lang: String) = apply { this.lang = lang }
    fun setOperatorInfo(info: String) = apply { operatorInfo = info }
    fun setTimezone(timezone: String) = apply { this.timezone = timezone }
    fun setUserAgent(ua: String) = apply { userAgent = ua }

    fun build(): H5OfflineInitBuilder {
        current = this
        return this
    }

    companion object {
        /** The settings of the last build(), null before the app has started. */
        @JvmStatic
        var current: H5OfflineInitBuilder? = null
    }
}
