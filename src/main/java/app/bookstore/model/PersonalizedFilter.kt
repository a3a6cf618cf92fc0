package app.bookstore.model

// 精选内容列表
data class PersonalizedFilter(
    val data:PersonalizedFilterBook
)
