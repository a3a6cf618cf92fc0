package app.bookstore.model

// 新分类列表
data class NewGenreGroup(
    val items: List<Genre>, // 二级分类
    val title: String // 一级分类名称
)
