package app.bookstore.model

// 通知消息列表
data class MessageData(
    val typeList: ArrayList<MessageTypeList>, // 消息分类列表
    val list: ArrayList<MessageList>
)
