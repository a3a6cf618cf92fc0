package app.audio

import com.elritix.domain.model.Image

/**
 * 音频推荐的其他书籍
 *
 * @property id 书籍 ID
 * @property userId 用户 ID
 * @property name 书籍名
 * @property tags 标签
 * @property status 完结状态
 * @property className 书籍分类名
 * @property subclassName 二级书籍分类名
 * @property cover 书籍封面
 * @property score 评分
 * @property bookTag 书籍标签
 * @property totalPv 总点击
 * @property bookWords 总字数
 * @property volumeNumber 卷数
 * @property bookInnerLevel 书籍评级
 */
data class AudioOtherBook(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val tags: String,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val score: Float,
    val bookTag: String,
    val vipBookLabel: Int,
    val totalPv: String,
    val bookWords: Int,
    val volumeNumber: Int,
    val bookInnerLevel: Int
)
