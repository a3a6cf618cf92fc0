package app.bookstore.model

// 燃料套餐
data class FuelPackage(
    val expired: Int, // 时间戳
    val desc: String, // 补充说明
    val dailyReceive: Int, // 日赠送
    val status: String // 当前状态
)
