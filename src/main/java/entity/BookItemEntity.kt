package entity

/** A stored recommendation entry of a user: the book, how it is presented and its ad fields. */
data class BookItemEntity(
    var bookId: Int = 0,
    var userId: Int = 0,
    var bookTitle: String = "",
    var adName: String = "",
    var characteristic: String = "",
    var color: String = "",
    var orderNum: Int = 0,
    var showUpdateChapter: Int = 0,
    var showBookSummary: Int = 0,
    var showTime: Long = 0L,
    var appearsType: Int = 0,
    var groupId: Int = 0,
    var creativeId: Int = 0
)
