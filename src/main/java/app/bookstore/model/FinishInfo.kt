package app.bookstore.model

// 完结信息
class FinishInfo(
    val timestamp: Long,
    val code: Int, // 状态码
    val message: String, // 错误提示
    val isFinished: Boolean, // 是否全部完结
    val finishIds: List<Any> // 已完结书籍id
)
