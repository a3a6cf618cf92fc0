package app.audio

/**
 * 有声详情
 *
 * @property audioUrl 有声资源相关数据
 * @property audioDuring 音频时长
 * @property audioSize 音频大小
 */
data class AudioDetail(
    val audioUrl: AudioUrl?,
    val audioDuring: Int,
    val audioSize: Int
)
