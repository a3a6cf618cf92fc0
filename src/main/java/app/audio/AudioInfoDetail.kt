package app.audio

import com.elritix.domain.model.Image

/**
 * 音频信息详细
 *
 * @property audioType 音频类型
 * @property bookCover 图片
 * @property bookId 有声书籍id
 * @property bookName 有声书籍名
 * @property chapterId 有声章节id
 * @property chapterName 有声章节名
 * @property during 时长
 * @property filePath 音频地址
 * @property size 文件大小
 * @property timePoints 时间分段点
 * @property ageClass 年龄分类
 * @property subclassName 二级分类名字
 */
data class AudioInfoDetail(
    val audioType: Int,
    val bookCover: Image?,
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterName: String,
    val during: Int,
    val filePath: String,
    val size: Int,
    val timePoints: IntArray,
    val ageClass: String,
    val subclassName: String
)
