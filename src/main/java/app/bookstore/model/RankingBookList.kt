package app.bookstore.model

// 榜单列表
data class RankingBookList(
    val list: ArrayList<RankingBook>,
    val title: String
)
