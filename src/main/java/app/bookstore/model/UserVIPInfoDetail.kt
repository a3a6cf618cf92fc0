package app.bookstore.model

// VIP等级详情
data class UserVIPInfoDetail(
    val rechargeList: ArrayList<Any>, // 充值区间
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean, // 是否开通
    val expiryTime: Long // 到期时间
)
