package app.bookstore.model

// 搜索热搜小说
data class SearchHotBook(
    val posId: Int,
    val title: String,
    val books: ArrayList<BookInfo>,
)
