package app.bookstore.model

// 文摘最新收录
data class RecentCollect(
    val name: String,
    val title: String,
    val data: ArrayList<Any>,
    val id: Int
)
