package entity

/** Whether the reader liked the comment with this id (a row of comment_like). */
data class CommentLike(val id: Int, val like: Boolean)
