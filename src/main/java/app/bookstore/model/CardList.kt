package app.bookstore.model

// 临时卡列表-列表内容
data class CardList(
    val dailyReceive: Int, // 每天赠送燃料值
    val productId: String, // 临时卡商品id
    val expired: Long, // 时间戳
    val cardType: Int, // 卡类型
    val title: String, // 商品名称
    val desc: String, // 描述
    val status: String, // 当前状态
    val remainDays: Int // 剩余天数
)
