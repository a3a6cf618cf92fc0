package app.bookstore.model

/**
 * The newest and the hot comments of a book.
 */
data class CommentList(
    @JvmField val newComments: List<Comment>? = null,
    @JvmField val hotComments: List<Comment>? = null
)
