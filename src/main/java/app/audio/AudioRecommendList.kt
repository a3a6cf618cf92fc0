package app.audio

import java.util.ArrayList

/**
 * 其他推荐
 *
 * @property list 其他推荐类型内容列表
 * @property posId 内容列表的广告位id
 */
data class AudioRecommendList(
    val list: ArrayList<*>,
    val posId: Int
)
