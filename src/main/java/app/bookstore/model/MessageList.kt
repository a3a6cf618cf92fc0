package app.bookstore.model

// 通知消息列表
data class MessageList(
    val id: Int,
    val title: String,
    val content: String,
    val statusCode: String,
    val addTime: Long
)
