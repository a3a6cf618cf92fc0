package app.bookstore.model

// 搜索筛选的数据
data class SearchFilter(
    val tags: ArrayList<SearchBookTags>, // 标签
    val status: ArrayList<BookUpdateState>, // 连载/完结状态
    val sort: ArrayList<SearchFilterSort> // 排序
)
