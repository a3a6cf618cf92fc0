package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * The book a comment was written on, as the user's comment list shows it. status 2 means finished.
 */
data class CommentBook(
    @JvmField val bookId: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val status: Int = 0,
    @JvmField val className: String = "",
    @JvmField val wordCount: Int = 0,
    @JvmField val cover: Image? = null
)
