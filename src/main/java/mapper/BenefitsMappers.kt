package mapper

import app.bookstore.model.BenefitItem
import app.bookstore.model.CheckIn
import app.bookstore.model.CheckInDay
import app.bookstore.model.CouponPopup
import app.bookstore.model.CouponPopupInfo
import app.bookstore.model.DialogRecommendBanner
import app.bookstore.model.DialogRecommendBooks
import app.bookstore.model.DialogRecommendEvent
import app.bookstore.model.DialogRecommendResult
import app.bookstore.model.Mission
import com.elritix.data.network.model.BenefitsItemModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.domain.model.DialogRecommend
import app.bookstore.model.Book
import app.bookstore.model.BookCover
import app.bookstore.model.LotteryPrize
import app.bookstore.model.RecommendResult
import com.elritix.data.network.model.LotteryInfoModel
import com.elritix.data.network.model.LotteryPrizeModel

/** The check-in calendar; a signed day reads "signed", the others "unsigned". */
fun WelfareSignModel.toDomain(): CheckIn = CheckIn(
    days = days.map {
        CheckInDay(
            day = it.day, premium = it.premium, hidePremium = it.hidePremium, iconUrl = it.icon,
            state = if (it.signed) "signed" else "unsigned", today = it.today
        )
    },
    todayPremium = todayPremium,
    tomorrowPremium = tomorrowPremium,
    checkedIn = todaySigned,
    continuousDays = continuousDays,
    date = date
)

fun BenefitsItemModel.toBenefitItem(): BenefitItem = BenefitItem(
    id = id, title = title, desc = desc, icon = icon, reward = reward, rewardName = rewardName,
    status = status, actionText = actionText, action = action, link = link, showTimes = totalTimes > 1,
    finishedTimes = finishedTimes, totalTimes = totalTimes, type = type, actionType = actionType,
    durationSeconds = durationSeconds, enabled = enabled
).also { it.repeatable = totalTimes > 1 }

/** The tasks by group: "once" tasks, "pinned" tasks and the daily ones. */
fun BenefitsModel.toDomain(): Mission = Mission(
    onceTasks = list.filter { it.group == "once" }.map { it.toBenefitItem() },
    dailyTasks = list.filter { it.group != "once" && it.group != "pinned" }.map { it.toBenefitItem() },
    pinnedTasks = list.filter { it.group == "pinned" }.map { it.toBenefitItem() }
)

/** The tasks of the benefits page, all groups in one list, with the page's banner if it has one. */
fun BenefitsModel.toBenefits(): com.elritix.domain.model.Benefits = com.elritix.domain.model.Benefits(
    list = list.map { it.toBenefitItem() },
    banner = if (bannerImage.isEmpty()) null else app.bookstore.model.Banner(image = bannerImage, link = bannerLink)
)

fun DialogRecommendModel.toDomain(): DialogRecommend = DialogRecommend(
    result = result?.let { DialogRecommendResult(it.title, it.content) },
    banner = banner?.let { DialogRecommendBanner(it.title, it.image, it.target) },
    recommends = recommends?.let { DialogRecommendBooks(it.id, it.title, it.books.map { book -> book.toEntity() }) },
    event = event?.let { DialogRecommendEvent(it.id, it.title, it.image, it.url) },
    signTips = signTips
)

fun CouponPopupModel.toDomain(): CouponPopup = CouponPopup(
    code, desc, message, CouponPopupInfo(data.title, data.desc, data.endTime, data.buttonText, data.action)
)

/** A page of the event centre: its events and the cursor of the next page. */
fun com.elritix.data.network.model.ActAllListModel.toDomain(): app.bookstore.model.ActAllList =
    app.bookstore.model.ActAllList(ArrayList<Any>(list.map { it.toActCenterItem() }), nextId)

/** An event of the events centre: status 0 not started, 1 underway, 2 ended (by the server's times); type 1 is a hot event. */
fun com.elritix.data.network.model.ActOperationModel.toActCenterItem(nowSeconds: Long = System.currentTimeMillis() / 1000): app.bookstore.model.ActCenterItem =
    app.bookstore.model.ActCenterItem(
        id = id, title = title, desc = desc, imageUrl = image, url = url, startTime = startTime, endTime = endTime,
        status = when {
            startTime > nowSeconds -> 0
            endTime in 1 until nowSeconds -> 2
            else -> 1
        },
        fireFlag = if (type == 1) 1 else 0
    )

/** The operation slots of a position and how many of them show. */
fun com.elritix.data.network.model.ActOperationListModel.toDomain(): app.bookstore.model.ActOperationList =
    app.bookstore.model.ActOperationList(ArrayList<Any>(list.map { app.dispatch.ActOperationMapper.toActOperation(it) }), total)

/** The books under the lottery, as its grid shows them. */
fun LotteryInfoModel.toRecommendResult(): RecommendResult = RecommendResult(
    id = recommends?.id ?: 0,
    title = recommends?.title.orEmpty(),
    books = recommends?.books.orEmpty().map {
        Book(id = it.id, bookId = it.id, name = it.book_name, cover = it.book_cover?.let { c -> BookCover(c.vert) })
    }
)

fun LotteryPrizeModel.toDomain(): LotteryPrize =
    LotteryPrize(id = id, name = name, amount = amount, coins = coins, doubled = doubled)
