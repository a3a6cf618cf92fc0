package entity

/**
 * A row of the user table: one per account that signed in on this device. The logged-in user is
 * the row with a token and the latest lastLoginTime.
 */
data class UserEntity(
    var uid: Int = 0,
    var nick: String? = "",
    var avatar: String? = "",
    var mobile: String? = "",
    var email: String? = "",
    var emailVerify: Int = 0,
    var regTime: Long = 0L,
    var vipLevel: Int = 0,
    var vipTime: Long = 0L,
    var vipExpiredTime: Long = 0L,
    var coin: Int = 0,
    var premium: Int = 0,
    var dedicatedPremium: Int = 0,
    var checkedIn: Boolean = false,
    var vipState: Boolean = false,
    var lastLoginType: Int = 0,
    var token: String? = null,
    var lastLoginTime: Long? = null,
    var followAuthorNumber: Int = 0,
    var userIdentity: Int = 0,
    var userShortStory: Boolean = false
) {
    var localSetting: Int = 0
    var localMark: Int = 0
    var localStatus: Int = 0
    var vipStatus: Int = 0
    var vipLabel: String = ""
    var level: Int = 0
    var score: Int = 0
    var nextScore: Int = 0
    var flag: Boolean = false
    var pendingCount: Int = 0

    val vipExpireTime: Long get() = vipExpiredTime
    val registerTime: Long get() = regTime
}
