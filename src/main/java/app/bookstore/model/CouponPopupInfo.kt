package app.bookstore.model

// 优惠券弹窗数据
data class CouponPopupInfo(
    val title: String,
    val desc: String,
    val endTime: Long,
    val buttonText: String,
    val action: String // 按钮跳转地址
)
