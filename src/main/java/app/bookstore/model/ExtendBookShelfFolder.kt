/*
 * Groups shelf books into a named folder with order and pin fields.
 */
package app.bookstore.model

data class ExtendBookShelfFolder(
    val tId: String,
    val folderName: String,
    val order: Float,
    val top: Int,
    val createTime: Long,
    val books: List<BookShelfBook2>,
    val addFolderType: Boolean = false,
    val bookUpdateState: Boolean = false,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore this and lastReadTime.
     */
    var lastSyncTime: Long = 0
    var lastReadTime: Long = 0 // 最后阅读时间
}
