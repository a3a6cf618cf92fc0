package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book of the personalized list.
 */
data class PersonalizedBookItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val image: Image? = null,
    @JvmField val chapterPreItem: ChapterPre = ChapterPre(),
    @JvmField val wordCount: Int = 0,
    @JvmField val category1: String = "",
    @JvmField val category2: String = "",
    @JvmField val classInfo: String = "",
    @JvmField val classId: Int = 0,
    @JvmField val className: String = "",
    @JvmField val read: Int = 0,
    @JvmField val vote: Int = 0
)
