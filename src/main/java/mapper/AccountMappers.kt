package mapper

import app.bookstore.model.BookCover
import app.bookstore.model.BookInfo
import app.bookstore.model.BookReward
import app.bookstore.model.BookSubscribeIds
import app.bookstore.model.LinkBanner
import app.bookstore.model.ProductInfo
import app.bookstore.model.RecommendItem
import app.bookstore.model.StoreRecommend
import app.bookstore.model.UserInfo
import app.bookstore.model.UserInfo2
import app.bookstore.model.VipInfoDetail
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import entity.UserEntity

fun BookRewardModel.toBookReward(): BookReward =
    BookReward(userId, num, costTime, avatarUrl, prizeDesc, name, ranking, userVipLevel, userVipType)

/** A product on sale; the price text is shown as sent, priceValue is in cents. */
fun PurchaseProductModel.toProductInfo(): ProductInfo = ProductInfo(
    id = id,
    productId = productId,
    title = title,
    desc = desc,
    currency = currency,
    priceValue = price,
    price = priceText,
    coin = coin,
    premium = premium,
    discount = discount,
    badge = badge,
    type = type,
    isSubscribe = isSubscribe
)

fun LinkBannerModel.toLinkBanner(): LinkBanner = LinkBanner(url, image, floatImage)

fun BookModel.toRecommendItem(): RecommendItem = RecommendItem(
    id = id,
    name = book_name,
    cover = book_cover?.let { BookCover(it.vert) },
    category = category,
    intro = description,
    author = author?.name ?: "",
    status = serial_status,
    wordCount = word_count,
    score = score,
    traceId = trace_id
)

fun BookExtensionModel.toBookInfo(): BookInfo = BookInfo(
    id = bookId,
    bookId = bookId,
    chapterCount = chaptersCount,
    lastChapterId = lastChapterId.toIntOrNull() ?: 0,
    lastChapterTime = updateTime,
    isFinished = isFinished,
    isFinish = isFinished,
    userId = userId,
    updated = hasNewChapters > 0,
    intro = intro
)

fun BookSubscriptionModel.toBookSubscribeIds(): BookSubscribeIds =
    BookSubscribeIds(chapterIds.toIntArray(), isWholeSubscribed)

fun UserVIPInfoDetailModel.toVipInfoDetail(): VipInfoDetail =
    VipInfoDetail(isOpen = isOpen, expiryTime = expiryTime, privileges = privileges)

/** The section's recommended books shown on the discount card page. */
fun StoreRecommendModel.toDiscountExtraInfo(): StoreRecommend = toEntity()

fun UserModel.toUserInfo(): UserInfo = UserInfo(
    id = userId,
    nick = nick,
    avatar = avatar,
    email = email,
    mobile = mobile,
    coin = userCoin,
    premium = userPremium,
    vipLevel = userVipLevel
)

/** A stored account as the sign-in history and account screens show it. */
fun UserEntity.toUserInfo(): UserInfo = UserInfo(
    id = uid,
    nick = nick ?: "",
    avatar = avatar ?: "",
    email = email ?: "",
    mobile = mobile ?: "",
    type = lastLoginType,
    coin = coin,
    premium = premium,
    vipLevel = vipLevel,
    level = level,
    token = token ?: ""
)

fun UserEntity.toDomainUser(): UserInfo2 = UserInfo2(
    id = uid,
    nick = nick ?: "",
    avatar = avatar ?: "",
    email = email ?: "",
    type = lastLoginType,
    status = vipStatus,
    coin = coin,
    premium = premium,
    level = level,
    vipLevel = vipLevel,
    vipExpire = vipExpiredTime
)

/** Writes a list as a JSON array with the given Moshi instance. */
object ListSerializer {
    @JvmStatic
    fun <T> serialize(moshi: Moshi, type: Class<T>, list: List<T>): String =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)
}

/** Conversions between the signed-in user as the server sends it, as stored and as shown. */
object UserMapper {
    @JvmStatic
    fun toUserInfo(entity: UserEntity): UserInfo = entity.toUserInfo()

    /** The stored row of a user who just signed in with [loginType]; now is the login time. */
    @JvmStatic
    fun toUserEntity(model: com.elritix.data.network.model.AuthModel, loginType: Int): UserEntity {
        val user = model.user
        return UserEntity(
            uid = user.userId,
            nick = user.nick,
            avatar = user.avatar,
            mobile = user.mobile,
            email = user.email,
            emailVerify = user.userEmailVerify,
            regTime = user.userRegTime,
            vipLevel = user.userVipLevel,
            vipTime = user.userVipTime,
            vipExpiredTime = user.userVipExpiry,
            coin = user.userCoin,
            premium = user.userPremium,
            dedicatedPremium = user.dedicatedPremium,
            checkedIn = user.signIn,
            lastLoginType = loginType,
            token = model.token,
            lastLoginTime = System.currentTimeMillis() / 1000,
            followAuthorNumber = user.followAuthorNumber,
            userIdentity = user.userIdentity
        )
    }
}
