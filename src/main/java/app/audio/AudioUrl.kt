package app.audio

/**
 * 有声资源相关数据
 *
 * @property default 有声资源相关数据
 */
data class AudioUrl(
    val default: String
)
