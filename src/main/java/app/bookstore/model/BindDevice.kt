package app.bookstore.model

// 设备绑定信息
data class BindDevice(
    val isBound: Boolean, // 是否绑定
    val token: String // 令牌
)
