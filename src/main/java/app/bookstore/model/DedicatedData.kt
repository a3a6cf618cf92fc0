package app.bookstore.model

// 专属码首页
data class DedicatedData(
    val book: Book, // 书籍信息
    val event: Event
)
