/*
 * Implements the user repository over a single CoreStore, turning its network API calls into Rx
 * streams of app model types and keeping parts of its local cache in step. Most calls pass the
 * response through ExceptionTransform and a mapper, but the order differs: some transform before
 * mapping, some after, and a few apply no transform at all. Several calls write to the cache as a
 * side effect on success, such as the vip level, balance, avatar, motion menus and discount info.
 * Discount info is written under a key built from the vip level, and getUserDiscountInfo reads it
 * back through an RxStore flowable that refreshUserDiscountInfo invalidates.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.request.DLBatchMessageModel
import com.elritix.data.network.request.MobileModel
import com.elritix.data.preference.network.model.PrefersItemModel
import com.elritix.data.preference.network.model.PrefersModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.bookstore.model.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.UserRepository
import java.io.File
import java.util.concurrent.TimeUnit

class UserDataRepository(val coreStore: CoreStore) : UserRepository {
    /**
     * Five minutes expressed in milliseconds: 300,000.
     */
    val cacheTtlMillis = TimeUnit.MINUTES.toMillis(5)

    /** The core store, under the name the callbacks read it by. */
    val dataSource: CoreStore get() = coreStore
    /**
     * A getter, so it reads coreStore.cache again on every access instead of holding its own
     * reference.
     */
    val localSource get() = coreStore.cache
    val initialDelayMillis = TimeUnit.SECONDS.toMillis(0)

    /**
     * Read from the cache on every call; the repository keeps no copy of the id.
     */
    override fun getUserId(): Int {
        return coreStore.cache.userId()
    }

    /** The reader's section (1 female, 2 male) the store and discover pages follow. */
    fun getSection(): Int = coreStore.cache.section

    /** The language the app asks the server in, as the labels name theirs. */
    fun getLanguageCode(): String = coreStore.cache.getStringPref("system:lang")

    /** False once the reader has saved or skipped the label choice, so later starts go straight home. */
    fun setPreferenceIsChoice(choice: Boolean) = coreStore.cache.putBooleanPref("preference_choice", choice)

    /** The sign-in accounts bound to the user. */
    override fun bindAccount(): Single<AccountList> {
        // Errors pass through ExceptionTransform before BindAccountListMapper turns the response
        // into an AccountList.
        return coreStore.network.api.getBindedList()
            .compose(ExceptionTransform.transformer())
            .map(BindAccountListMapper)
    }

    /** Binds the phone number, checked by the code sent to it, to the signed-in user. */
    fun bindPhone(phone: String, code: String): Completable {
        // ignoreElement drops the response body, so only success or failure reaches the caller;
        // the transform comes after it, which is why the Completable variant is used.
        return coreStore.network.api.bindMobile(MobileModel(phone, code))
            .ignoreElement()
            .compose(ExceptionTransform.completable())
    }

    /**
     * type is passed to the API unchanged, and the response is reduced to its action code.
     */
    override fun allReadDLMessageList(type: Int): Single<Int> {
        return coreStore.network.api.markAllMessagesAsRead(type)
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapActionCodeResult(it) }
    }

    /** The signed-in user's row, or null when no one is signed in. */
    fun getCurrentUser(): entity.UserEntity? = coreStore.userDao.getLoginUser()

    /**
     * Emits only the vip level, once for each user emission from the database.
     */
    override fun rxUser(): Flowable<Int> {
        return coreStore.database.observeUser().map { it.vipLevel }
    }

    /**
     * Page size is fixed at 15; start is passed through unchanged, so the caller decides how pages
     * advance.
     */
    override fun dlMessageList(type: Int, start: Int): Single<DLLoadMoreMessageResult> {
        return coreStore.network.api.getMessageList(type, start, 15)
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapFeedbackListData(it) }
    }

    /**
     * The ids go in a DLBatchMessageModel request body, and the reply is reduced to an action
     * code.
     */
    override fun batchDeleteDLMessageList(arr: IntArray): Single<Int> {
        return coreStore.network.api.batchDeleteMessages(DLBatchMessageModel(arr))
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapActionCodeResult(it) }
    }

    /**
     * Takes the same request shape as batchDeleteDLMessageList but calls the mark-read endpoint.
     */
    override fun batchReadDLMessageList(arr: IntArray): Single<Int> {
        return coreStore.network.api.markMessagesAsRead(DLBatchMessageModel(arr))
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapActionCodeResult(it) }
    }

    /**
     * No ExceptionTransform is applied here, so API errors reach the subscriber as they are.
     */
    override fun getUserBadge(): Single<UserBadge> {
        return coreStore.network.api.getUserCenterMotionBadgeV2()
            .map { UserDataRepositoryHelper.mapUserBadge(it) }
    }

    /**
     * Uses the same endpoint as getUserCenterInfo, but maps the reply to a badge list and skips
     * the transform.
     */
    override fun getUserBadgeV3(): Single<List<BadgeItem>> {
        return coreStore.network.api.getUserCenterMotionBadgeV3()
            .map(UserDataRepositoryHelper::mapBadgeList)
    }

    /** The account page's hints and the unread-message badge. */
    fun getUserCenterInfo(): Single<UserCenterInfo> {
        // Issues its own request on each call, separate from any getUserBadgeV3 request.
        return coreStore.network.api.getUserCenterMotionBadgeV3()
            .compose(ExceptionTransform.transformer())
            .map(UserDataRepositoryHelper::mapUserCenterInfo)
    }

    /**
     * Like getUserBadge, this applies no ExceptionTransform.
     */
    override fun getUserTaskDaily(): Single<Mission> {
        return coreStore.network.api.userTaskDaily()
            .map { UserDataRepositoryHelper.mapUserTaskDailyResult(it) }
    }

    override fun postFeed(
        content: String,
        type: Int,
        resourceId: Int,
        system: String,
        imgs: ArrayList<ByteArray>
    ): Single<Int> {
        // The feedback text is sent as a plain-text part alongside the image parts.
        val textBody =
            content.toRequestBody("text/plain".toMediaTypeOrNull())

        // Each image becomes its own part under the same feedback_image[] field, in list order.
        // File names are the current time in milliseconds and the image's place in the list.
        val parts = imgs.mapIndexed { index, it ->
            val requestFile = it.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val fileName = "${System.currentTimeMillis()}_$index.png"
            MultipartBody.Part.createFormData("feedback_image[]", fileName, requestFile)
        }

        // The mapping runs before ExceptionTransform, so errors thrown by the mapper also pass
        // through the transform.
        return coreStore.network.api.feedBackSend(
            textBody,
            type,
            resourceId,
            system,
            parts
        )
            .map { UserDataRepositoryHelper.mapActionCodeResult(it) }
            .compose(ExceptionTransform.transformer())
    }

    /**
     * Page size is fixed at 15, and start is passed through unchanged.
     */
    override fun getUserFeedList(start: Int): Single<List<UserFeedBack>> {
        return coreStore.network.api.userFeedbackList(start, 15)
            .map { UserDataRepositoryHelper.mapUserFeedList(it) }
            .compose(ExceptionTransform.transformer())
    }

    override fun getFeedDetailList(fbId: Int): Single<List<FeedDetail>> {
        return coreStore.network.api.feedDetails(fbId)
            .map { UserDataRepositoryHelper.mapFeedDetailList(it) }
            .compose(ExceptionTransform.transformer())
    }

    /**
     * genderId and locale go to getFavoriteGenre unchanged; mapPreference builds the
     * PreferenceList from the reply.
     */
    override fun getReferenceList(genderId: Int, locale: Int): Single<PreferenceList> {
        return coreStore.network.api.getFavoriteGenre(genderId, locale)
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapPreference(it) }
    }

    /**
     * doOnSuccess stores the vip level from the raw response before the transform and mapping run,
     * so it is saved even if mapping later fails; the discount-info key depends on this value.
     */
    override fun getUserInfo(): Single<User> {
        return coreStore.network.api.getUserInfo()
            .doOnSuccess { coreStore.setVipLevel(it.userVipLevel) }
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapUser(it) }
    }

    /**
     * The reply is transformed and then discarded.
     */
    fun updateNick(nick: String): Completable = coreStore.network.api.updateNickname(nick)
        .compose(ExceptionTransform.transformer())
        .ignoreElement()

    /**
     * The cached balance is updated only after the reply has passed ExceptionTransform.
     */
    override fun updateUserBalance(): Completable = coreStore.network.api.getUserSurplus()
        .compose(ExceptionTransform.transformer())
        .doOnSuccess { coreStore.cache.updateBalance(it.balance) }
        .ignoreElement()

    /**
     * The file is streamed as a multipart part named "avatar", using the file's own name.
     */
    override fun uploadAvatar(file: File): Completable {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val body = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
        return coreStore.network.api.updateAvatar(body)
            .doOnSuccess {
                // When the reply has no data or no url, an empty string is saved.
                coreStore.cache.saveAvatar(it.data?.url.orEmpty())
            }
            .compose(ExceptionTransform.transformer())
            .ignoreElement()
    }

    /**
     * Each list the user dao emits, ordered by last login time, is mapped to account entries.
     */
    override fun listUserHistory(): Flowable<List<UserInfo2>> {
        return coreStore.database.appDatabase.userDao().listByLastLoginTime().map(UserDataRepositoryHelper::mapUserAccountList)
    }

    override fun getShareContent(bookId: String, shareType: String): Single<ShareContent> {
        return coreStore.network.api.requestShareDetails(bookId, shareType)
            .map { UserDataRepositoryHelper.mapShareContent(it) }
            .compose(ExceptionTransform.transformer())
    }

    /**
     * The key embeds the current vip level, so level 3 writes "discount_info:user:3"; that is the
     * same key getUserDiscountInfo reads at level 3.
     */
    override fun refreshUserDiscountInfo(): Completable {
        // Nothing to refresh without a signed-in user
        return if (coreStore.getVipLevel() <= 0) {
            Completable.complete()
        } else {
            val key = "discount_info:user:${coreStore.getVipLevel()}"
            coreStore.network.api.getDiscountInfo()
                .compose(ExceptionTransform.transformer())
                .doOnSuccess { discountInfo ->
                    coreStore.putSerializablePref(key, discountInfo)
                    // This runs after the write, so any re-read it triggers finds the new value.
                    RxStore.invalidate("user_discount_info")
                }
                .ignoreElement()
        }
    }

    override fun getUserCenterMotionMenu(isCache: Boolean): Flowable<List<MotionMenu>> {
        // With a non-empty cache and isCache true, it emits the cache and completes without a
        // request; otherwise it emits any cached menus and then fetches. LATEST backpressure can
        // drop the cached list if a slow subscriber has not taken it before the fresh one arrives.
        // Mapping through MotionMenuListMapper runs on the io scheduler.
        return Flowable.create<List<MotionMenuModel>>({ emitter ->
            val cached = coreStore.cache.userCenterMotionMenus()
            // Cached menus go out first so the page has something to show before the request
            // returns.
            if (cached.isNotEmpty()) emitter.onNext(cached)
            if (isCache && cached.isNotEmpty()) {
                emitter.onComplete()
            } else {
                // A failed request fails the stream only when there was nothing cached to show.
                emitter.setDisposable(coreStore.network.api.getMotionMenu().subscribe({ menus ->
                    coreStore.cache.saveUserCenterMotionMenus(menus)
                    // Menus are saved before they are emitted, so a later call's cached read
                    // already sees them.
                    emitter.onNext(menus)
                    emitter.onComplete()
                }, {
                    if (cached.isEmpty()) emitter.tryOnError(it) else emitter.onComplete()
                }))
            }
        }, BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .map(MotionMenuListMapper)
    }

    /**
     * Emits an empty list when nothing is stored for the current level, otherwise one item. At
     * level 0 or below this is always empty, because refreshUserDiscountInfo never writes at those
     * levels.
     */
    override fun getUserDiscountInfo(): Flowable<List<DiscountInfo>> = RxStore.createFlowable("user_discount_info") {
        listOfNotNull(
            coreStore.cache.getJson<DiscountInfoModel>(
                "discount_info:user:${coreStore.getVipLevel()}",
                DiscountInfoModel::class.java
            )?.let(DiscountInfoMapper)
        )
    }

    /**
     * Rebuilt from the flattened cached data each time the "user_detail_vip_info" store emits.
     */
    override fun getUserVIPDetailInfo(): Flowable<UserVipDetail> = RxStore.createFlowable("user_detail_vip_info") {
        UserDataRepositoryHelper.flattenedDataToUserVipDetailInfo(coreStore.cache.userVipDetailInfo())
    }

    override fun cacheUserPrefers(prefers: List<PrefersList>) {
        val list = prefers.map { PrefersItemModel(it.tagValue, it.tagType) }
        val cache = coreStore.cache
        val models = prefers.map { PrefersItemModel(it.tagValue, it.tagType) }
        // Types.newParameterizedType gives Moshi the list's element type, which a plain List class
        // would lose to erasure.
        val adapter = cache.cacheClient.moshi().adapter<List<PrefersItemModel>>(
            Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
        )
        // The JSON array of tag value and type pairs replaces whatever "prefers_list" held before.
        cache.putString("prefers_list", adapter.toJson(models))
    }

    override fun saveUserPrefers(
        genderId: Int,
        locale: Int,
        select: List<PrefersList>,
    ): Single<Int> {
        // The selected tags become PrefersItemModel pairs in a PrefersModel request, and the reply
        // is reduced to an action code.
        return PrefersModel(
            genderId,
            locale,
            select.map { PrefersItemModel(it.tagValue, it.tagType) }
        ).let { coreStore.network.api.savePreferenceList(it) }
            .compose(ExceptionTransform.transformer())
            .map { UserDataRepositoryHelper.mapActionCodeResult(it) }
    }

}
