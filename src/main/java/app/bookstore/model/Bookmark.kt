package app.bookstore.model

// 书签
data class Bookmark(
    val id: Int?, // 唯一Id
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int, // 书签正文章节内偏移量
    val indexPosition: Int, // 总正文偏移量
    val chapterTitle: String, // 章节标题
    val markDesc: String, // 标记内容
    val createTime: Long, // 创建时间
    val userId: Int // 用户Id
) {
    /** The chapter's position in the catalog, set when the reader lists the marks. */
    var chapterIndex = 0
}
