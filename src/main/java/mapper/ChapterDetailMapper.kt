package mapper

import app.bookstore.model.BadgeItem
import app.bookstore.model.Book2
import app.bookstore.model.ChapterUnlockResult
import app.bookstore.model.DialogRecommendBanner
import app.bookstore.model.DialogRecommendBooks
import app.bookstore.model.DialogRecommendEvent
import app.bookstore.model.DialogRecommendResult
import app.bookstore.model.Selected
import app.bookstore.model.SelectedRecommend
import app.bookstore.model.UserBadge
import app.bookstore.model.UserFeed
import app.bookstore.model.UserVipDetail
import app.bookstore.model.VipInfo
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.domain.model.DialogRecommend

/**
 * Conversions from server models to the models the screens use, for chapters, the account page,
 * feedback, membership and result dialogs.
 */
object ChapterDetailMapper {

    /** The unlock outcome of a chapter request; status 1 means the chapter was unlocked. */
    @JvmStatic
    fun toChapterUnlockResult(model: ChapterDetailNewModel): ChapterUnlockResult {
        val hint = model.hint
        return ChapterUnlockResult(
            chapterId = model.detail.chapterId,
            chapterName = model.detail.title,
            price = model.price,
            content = model.detail.content,
            readTips = hint?.readTips ?: "",
            type = hint?.type ?: 0,
            isNewBook = hint?.isNewBook ?: false,
            originalPrice = hint?.originalPrice ?: 0,
            realPrice = hint?.realPrice ?: 0,
            dedicatedPremium = hint?.dedicatedPremium ?: 0,
            discount = hint?.discount ?: 0f,
            discountText = hint?.discountText ?: "",
            balance = model.balance?.toBalance(),
            success = model.status == 1,
            code = model.code,
            message = model.message
        )
    }

    @JvmStatic
    fun toBook(model: BookModel): Book2 = model.toEntity()

    @JvmStatic
    fun toUserFeed(model: UserFeedModel): UserFeed = model.toUserFeed()

    @JvmStatic
    fun toUserBadge(model: UserBadgeModel): UserBadge = model.toUserBadge()

    @JvmStatic
    fun toUserVipDetail(model: UserVipOwnerModel): UserVipDetail = model.toUserVipDetail()

    @JvmStatic
    fun toVipInfo(model: VIPInfoModel): VipInfo =
        VipInfo(isVip = model.isVip, level = model.level, expireTime = model.expireTime, type = model.type)

    @JvmStatic
    fun toDialogRecommend(model: DialogRecommendModel): DialogRecommend = DialogRecommend(
        result = model.result?.let { DialogRecommendResult(it.title, it.content) },
        banner = model.banner?.let { DialogRecommendBanner(it.title, it.image, it.target) },
        recommends = model.recommends?.let { r ->
            DialogRecommendBooks(r.id, r.title, r.books.map { it.toEntity() })
        },
        event = model.event?.let { DialogRecommendEvent(it.id, it.title, it.image, it.url) },
        signTips = model.signTips
    )

    @JvmStatic
    fun toSelected(model: SelectedModel): Selected = Selected(
        bookId = model.bookId,
        name = model.name,
        cover = model.cover?.toDomainImage(),
        intro = model.intro,
        category = model.category,
        status = model.status,
        wordCount = model.wordCount
    )

    @JvmStatic
    fun toSelectedRecommend(model: SelectedRecommendModel): SelectedRecommend = SelectedRecommend(
        id = model.id,
        title = model.title,
        type = model.type,
        books = model.books.map { toSelected(it) }
    )
}

fun UserFeedModel.toUserFeed(): UserFeed =
    UserFeed(id, nick, avatar, feedTime(time), content, images, type)

/** A feedback of the reader's list; a thread whose status is 1 has a reply not yet read. */
fun UserFeedModel.toUserFeedBack(): app.bookstore.model.UserFeedBack =
    app.bookstore.model.UserFeedBack(id, nick, avatar, feedTime(time), content, images, replyCount, "", status == 1)

/** A feedback's time (seconds) as the feedback pages show it. */
fun feedTime(seconds: Long): String =
    java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(seconds * 1000))

private fun BadgeItemModel.toBadgeItem(): BadgeItem = BadgeItem(show, count, text, time)

fun UserBadgeModel.toUserBadge(): UserBadge = UserBadge(
    pay = pay?.toBadgeItem(),
    feedback = feedback?.toBadgeItem(),
    taskDaily = taskDaily?.toBadgeItem(),
    message = message?.toBadgeItem(),
    eventCenter = eventCenter?.toBadgeItem(),
    prizeCenter = prizeCenter?.toBadgeItem(),
    userPremium = userPremium?.toBadgeItem()
)

fun UserVipOwnerModel.toUserVipDetail(): UserVipDetail = UserVipDetail(
    vipStatus, vipLabel, vipLevel, expireTime, isAutoRenew, productId, title, desc
)

/** The membership as the reader's VIP flag; status 1 means active. */
fun UserVipOwnerModel.toVipInfo(): VipInfo =
    VipInfo(isVip = vipStatus == 1, level = vipLevel, expireTime = expireTime)
