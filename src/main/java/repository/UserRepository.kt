package repository

import app.bookstore.model.*
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File

/** The signed-in user's account: profile, balance, messages, feedback and preferences. */
interface UserRepository {
    fun getUserId(): Int
    fun bindAccount(): Single<AccountList>
    fun allReadDLMessageList(type: Int): Single<Int>
    fun rxUser(): Flowable<Int>
    fun dlMessageList(type: Int, start: Int): Single<DLLoadMoreMessageResult>
    fun batchDeleteDLMessageList(arr: IntArray): Single<Int>
    fun batchReadDLMessageList(arr: IntArray): Single<Int>
    fun getUserBadge(): Single<UserBadge>
    fun getUserBadgeV3(): Single<List<BadgeItem>>
    fun getUserTaskDaily(): Single<Mission>
    fun postFeed(content: String, type: Int, resourceId: Int, system: String, imgs: ArrayList<ByteArray>): Single<Int>
    fun getUserFeedList(start: Int): Single<List<UserFeedBack>>
    fun getFeedDetailList(fbId: Int): Single<List<FeedDetail>>
    fun getReferenceList(genderId: Int, locale: Int): Single<PreferenceList>
    fun getUserInfo(): Single<User>
    fun updateUserBalance(): Completable
    fun uploadAvatar(file: File): Completable
    fun listUserHistory(): Flowable<List<UserInfo2>>
    fun getShareContent(bookId: String, shareType: String): Single<ShareContent>
    fun refreshUserDiscountInfo(): Completable
    fun getUserCenterMotionMenu(isCache: Boolean): Flowable<List<MotionMenu>>
    fun getUserDiscountInfo(): Flowable<List<DiscountInfo>>
    fun getUserVIPDetailInfo(): Flowable<UserVipDetail>
    fun cacheUserPrefers(prefers: List<PrefersList>)
    fun saveUserPrefers(genderId: Int, locale: Int, select: List<PrefersList>): Single<Int>
}
