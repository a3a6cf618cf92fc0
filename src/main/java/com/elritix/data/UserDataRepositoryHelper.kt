package com.elritix.data

import app.bookstore.model.BadgeItem
import app.bookstore.model.DLLoadMoreMessageResult
import app.bookstore.model.FeedDetail
import app.bookstore.model.Mission
import app.bookstore.model.BenefitItem
import app.bookstore.model.PreferenceList
import app.bookstore.model.ShareContent
import app.bookstore.model.User
import app.bookstore.model.UserBadge
import app.bookstore.model.HintInfo
import app.bookstore.model.NotificationBadge
import app.bookstore.model.UserCenterInfo
import com.elritix.data.network.model.BadgeItemModel
import app.bookstore.model.UserFeed
import app.bookstore.model.UserInfo2
import app.bookstore.model.UserVipDetail
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.PreferenceModel
import com.elritix.data.network.model.ShareContentModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserTaskDailyModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.squareup.moshi.Moshi
import entity.UserEntity
import mapper.toDomainUser
import mapper.toUserBadge
import mapper.toUserFeed
import mapper.toUserFeedBack
import mapper.toUserVipDetail

/** The mappings UserDataRepository applies to the server's replies and the stored rows. */
internal object UserDataRepositoryHelper {
    /** An action's reply as its code: 0 is success. */
    fun mapActionCodeResult(model: MessageModel): Int = model.code

    /** A page of messages; a full page (15) means more may follow. */
    fun mapFeedbackListData(model: DLMessageDataModel): DLLoadMoreMessageResult {
        val data = DLMessageDataMapper(model)
        val messages = data.messages
        return DLLoadMoreMessageResult(messages, messages.size >= 15, data.types)
    }

    fun mapUserBadge(model: UserBadgeModel): UserBadge = model.toUserBadge()

    /** The badges that show, in the order of the account menu. */
    fun mapBadgeList(model: UserBadgeModel): List<BadgeItem> = model.toUserBadge().run {
        listOfNotNull(pay, feedback, taskDaily, message, eventCenter, prizeCenter, userPremium).filter { it.show }
    }

    /**
     * The account page's hints from the same badges: pay, feedback, the daily tasks (benefits),
     * messages (also the user tab's badge), premium (account manager), events and prizes (the
     * store tab's limited-time label).
     */
    fun mapUserCenterInfo(model: UserBadgeModel): UserCenterInfo {
        fun hint(b: BadgeItemModel?) = b?.let { HintInfo(it.show, it.text, it.count, it.checked) }
        return UserCenterInfo(
            payHint = hint(model.pay), feedbackHint = hint(model.feedback), benefits_hint = hint(model.taskDaily),
            messageBadge = hint(model.message), account_manager = hint(model.userPremium),
            event_center = hint(model.eventCenter),
            notification = model.message?.let { NotificationBadge(it.show, it.count) }, limitAct = hint(model.prizeCenter)
        )
    }

    /** The daily tasks; status 1 is done. */
    fun mapUserTaskDailyResult(models: List<UserTaskDailyModel>): Mission = Mission(
        dailyTasks = models.map { BenefitItem(id = it.id, title = it.title, reward = it.reward, status = it.status.toString()) }
    )

    fun mapUserFeedList(models: List<UserFeedModel>): List<app.bookstore.model.UserFeedBack> = models.map { it.toUserFeedBack() }

    fun mapFeedDetailList(models: List<FeedDetailModel>): List<FeedDetail> = FeedDetailListMapper(models)

    fun mapPreference(model: PreferenceModel): PreferenceList = PreferenceListMapper(model)

    fun mapUser(model: UserModel): User = User(
        model.userId, model.nick, model.avatar, model.email, model.userEmailVerify == 1, model.userCoin, model.userPremium
    )

    fun mapUserAccountList(users: List<UserEntity>): List<UserInfo2> = users.map { it.toDomainUser() }

    fun mapShareContent(model: ShareContentModel): ShareContent =
        ShareContent(model.title, model.content, model.url, model.image)

    /** The cached VIP detail (JSON of the server's reply); null when none is cached. */
    fun flattenedDataToUserVipDetailInfo(json: String): UserVipDetail? {
        if (json.isEmpty()) return null
        return try {
            Moshi.Builder().build().adapter(UserVipOwnerModel::class.java).fromJson(json)?.toUserVipDetail()
        } catch (e: Exception) {
            null
        }
    }
}
