package app.bookstore.model

// 燃料值细目
data class FuelLogItem(
    val date: Int, // 时间
    val premium: Int, // 燃料值变化
    val status: String
)
