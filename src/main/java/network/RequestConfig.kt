package network

/**
 * The request facts every API call sends as headers. AppInjector fills them at start-up.
 */
object RequestConfig {
    @JvmField var UA: String = ""
    @JvmField var DEVICE_ID: String = ""
    @JvmField var LANG: String = ""
    @JvmField var TIMEZONE: String = ""
    @JvmField var OPERATOR_INFO: String = ""
    @JvmField var APP_VERSION: String = ""
    @JvmField var CHANNEL: String = "1"
    @JvmField var appFc: String = "1"
    @JvmField var mediaSource: String = ""
    @JvmField var buildChannel: String = "google"
    @JvmField var requestHook: Any? = null
    @JvmField var responseHook: Any? = null
}
