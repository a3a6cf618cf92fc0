package config

/**
 * The device facts the app starts with: user agent, install id, language, time zone and the SIM
 * operator line.
 */
data class MQAppConfig(
    val ua: String,
    val deviceId: String,
    val lang: String,
    val timezone: String,
    val operator: String
)
