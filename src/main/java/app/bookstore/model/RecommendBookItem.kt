package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A recommended book of the preference page.
 */
data class RecommendBookItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val author: String = "",
    @JvmField val category: String = "",
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val score: Float = 0f,
    @JvmField val hits: Int = 0,
    @JvmField val image: Image? = null,
    @JvmField val tag: String = "",
    @JvmField val lastChapter: String = "",
    @JvmField val updateTime: Long = 0L,
    @JvmField val rankNum: Int = 0,
    @JvmField val ratingCount: Int = 0,
    @JvmField val isNew: Boolean = false
)
