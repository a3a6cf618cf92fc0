package app.bookstore.model

// 榜单列表
data class RankingBookList(
    val list: ArrayList<RankBook>,
    val title: String
)
