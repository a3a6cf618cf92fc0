package app.bookstore.model

// 活动列表信息
data class ActAllList(
    val list: ArrayList<Any>, // 活动配置列表
    val nextId: Int // 下一分页号
)
