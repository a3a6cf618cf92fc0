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
    status = status, actionText = actionText, action = action, showTimes = totalTimes > 1,
    finishedTimes = finishedTimes, totalTimes = totalTimes, type = type, actionType = actionType,
    durationSeconds = durationSeconds, enabled = enabled
).also { it.repeatable = totalTimes > 1 }

/** The tasks by group: "once" tasks, "pinned" tasks and the daily ones. */
fun BenefitsModel.toDomain(): Mission = Mission(
    onceTasks = list.filter { it.group == "once" }.map { it.toBenefitItem() },
    dailyTasks = list.filter { it.group != "once" && it.group != "pinned" }.map { it.toBenefitItem() },
    pinnedTasks = list.filter { it.group == "pinned" }.map { it.toBenefitItem() }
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
