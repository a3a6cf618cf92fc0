package app.bookstore.model

// 福利墙广告
data class PointWall(
    val desc: String,
    val imgUrl: String,
    val pointsAdsId: String,
    val pointsType: Int, // 积分类型
    val title: String
)
