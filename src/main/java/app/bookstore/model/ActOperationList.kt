package app.bookstore.model

// 右下角活动轮播列表
data class ActOperationList(
    val list: ArrayList<Any>, // 活动配置列表
    val total: Int // 展示个数
)
