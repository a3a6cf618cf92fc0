package entity

/**
 * A row of the bookmark table: a place in a chapter the user marked. chapterPosition is the
 * offset in the chapter, indexPosition the offset in the whole text; createTime in milliseconds.
 */
data class BookmarkEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var markDesc: String = "",
    var createTime: Long = 0L,
    var userId: Int = 0,
    var id: Int? = null
)
