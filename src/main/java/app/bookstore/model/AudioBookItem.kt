package app.bookstore.model

/**
 * An entry of the reading/listening history. book_type 5 is an audio book.
 */
data class AudioBookItem(
    @JvmField val book_id: Int = 0,
    @JvmField val book_name: String = "",
    @JvmField val book_cover: String = "",
    @JvmField val book_type: Int = 0,
    @JvmField val read_chapter_id: Int = 0,
    @JvmField val read_chapter_index: Int = 0,
    @JvmField val read_chapter_title: String = "",
    @JvmField val book_chapter_total: Int = 0,
    @JvmField val read_time: Long = 0L
) {
    val bookId: Int get() = book_id
    val bookName: String get() = book_name
    val title: String get() = book_name
    val cover: String get() = book_cover
    val chapterTitle: String get() = read_chapter_title
    val chapterId: Int get() = read_chapter_id
}
