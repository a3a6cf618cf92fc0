package app.bookstore.model

// 优惠券弹窗
data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val data: CouponPopupInfo // 弹窗数据
)
