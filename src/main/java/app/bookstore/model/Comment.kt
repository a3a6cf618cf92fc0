package app.bookstore.model

import com.elritix.domain.model.Chapter

/**
 * A reader's comment on a book or chapter. time is in seconds. good and top are 1 when the comment
 * is marked good or pinned; likeStatus 1 means the reader liked it. likeCount and likeStatus change
 * when the reader taps like.
 */
data class Comment(
    @JvmField val id: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val target: Int = 0,
    @JvmField val parentId: Int = 0,
    @JvmField val userId: Int = 0,
    @JvmField val nickname: String = "",
    @JvmField val avatar: String = "",
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val time: Long = 0L,
    @JvmField val good: Int = 0,
    @JvmField val top: Int = 0,
    @JvmField val vip: Boolean = false,
    @JvmField val isAuthor: Boolean = false,
    @JvmField val chapter: Chapter? = null,
    @JvmField val replies: List<Comment> = emptyList(),
    @JvmField val book: CommentBook? = null,
    @JvmField var likeCount: Int = 0,
    @JvmField var likeStatus: Int = 0
) {
    val createTime: Long get() = time
    val isGood: Boolean get() = good == 1
    val isTop: Boolean get() = top == 1
    val isVip: Boolean get() = vip
    val isLiked: Boolean get() = likeStatus == 1

    @JvmName("likedNow")
    fun isLiked(): Boolean = likeStatus == 1
}
