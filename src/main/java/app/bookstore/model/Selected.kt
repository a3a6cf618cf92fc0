package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A boutique book.
 */
data class Selected(
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: Image? = null,
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0
)
