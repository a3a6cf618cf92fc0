package app.bookstore.model

// 书单
data class UpdateBookList(
    val title: String,
    val list: ArrayList<BookInfo>
)
