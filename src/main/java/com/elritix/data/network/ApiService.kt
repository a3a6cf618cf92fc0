/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation at runtime and
 * turns each annotated method into one request against the base URL it was configured with. The
 * verb and relative path come from @GET or @POST, and each argument becomes a path segment, a
 * query parameter, a form field, a multipart part or a converted body. Most methods return an
 * RxJava 2 Single, which performs the request each time it is subscribed and emits the parsed body
 * or an error. Completable methods report only success or failure, and the one suspend method
 * returns the body directly. The interface keeps no state of its own, so each method can be called
 * on its own.
 */
package com.elritix.data.network

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BatchSubscribeCountModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.LotteryInfoModel
import com.elritix.data.network.model.LotteryPrizeModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BookDetailTodayBookModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookShelfPullDataModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicListModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EmailCheckModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PreferenceModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.ReserveChapterModel
import com.elritix.data.network.model.RewardDetailModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.ShareContentModel
import com.elritix.data.network.model.ShareTokenInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.TopicRecommendModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserTaskDailyModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.AuthEmailModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.DLBatchMessageModel
import com.elritix.data.network.request.EmailPasswordModel
import com.elritix.data.network.request.MobileModel
import com.elritix.data.network.request.PasswordModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.network.request.ShelfSyncModel
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Retrofit needs a call adapter for RxJava 2 Single and Completable registered on its builder,
 * plus a converter for the model types. Without them, calling a method fails because Retrofit
 * cannot map its return or body type.
 */
interface ApiService {

    /**
     * {book_id} is replaced by the URL-encoded id, so book 42 with sort 1 requests
     * v1/book/42/simple_chapters?sort=1. A null spreadShield leaves spread_shield out of the URL,
     * while true or false is sent as that text.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getChapterList(
        @Path("book_id") id: Int, @Query("sort") sort: Int, @Query("spread_shield") spreadShield: Boolean?
    ): Single<SimpleBookCatalogModel>

    @GET("v1/index.channelList")
    fun getExploreCategories(@Query("section") section: Int): Single<DiscoverChannelListModel>

    /**
     * All four query values are required and are sent exactly as passed, so any paging arithmetic
     * on offset and limit happens in the caller.
     */
    @GET("v1/index.guessyoulike")
    fun getGuessYouLike(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channelId: String
    ): Single<List<BookModel>>

    /**
     * Completable discards any response body, so the subscriber only learns whether the request
     * got a successful status. The string map is converted into the request body.
     */
    @POST("v1/cr/report/bookShow")
    fun requestBookExposure(@Body arg: Map<String, String>): Completable

    /**
     * Retrofit hands the full parameterized type to the converter, so the generic PaginationModel
     * is parsed with ReserveChapterModel as its item type.
     */
    @GET("v1/book/userFreeChapters")
    fun getUserFreeChapters(@Query("book_id") bookId: Int): Single<PaginationModel<ReserveChapterModel>>

    /**
     * The result type is Any, so the caller gets no typed fields. The ChapterBatchModel body is
     * the same type batchTip sends, so one built argument can serve both calls.
     */
    @POST("v1/chapter.batch2")
    fun batchSubscribeChapter(@Body arg: ChapterBatchModel): Single<Any>

    /**
     * Each map entry becomes a query parameter, added in the map's iteration order. Retrofit
     * rejects a null key or value when it builds the request, and the non-null Kotlin types
     * already rule that out.
     */
    @GET("v1/user.bindsns")
    fun bindSnsCoroutine(@QueryMap arg: Map<String, String>): Single<Any>

    /**
     * A path that starts with a slash is resolved from the host root and ignores any path in the
     * base URL. With a base URL ending in /api/, this call goes to /v1/user.snscancel, while
     * relative paths such as v1/user.bindsns go to /api/v1/user.bindsns. The same holds for every
     * other path here that starts with a slash.
     */
    @POST("/v1/user.snscancel")
    fun cancelSns(@Body arg: SnsModel): Single<Any>

    /**
     * FormUrlEncoded sends both fields as an application/x-www-form-urlencoded body. Characters
     * such as & or = in the referrer are encoded, so it stays one value.
     */
    @FormUrlEncoded
    @POST("v1/report.installReferrer")
    fun installReferrer(@Field("referrer") referrer: String, @Field("type") type: String): Single<MessageModel>

    /**
     * A null section is left out of the form body, while the other three fields are always sent.
     */
    @FormUrlEncoded
    @POST("v1/report.push_setting")
    fun reportPushSettings(
        @Field("section") section: String?,
        @Field("system_notification") systemNotification: String,
        @Field("app_notification") appNotification: String,
        @Field("type") type: String
    ): Single<MessageModel>

    @GET("v1/version.tips")
    fun checkUpdate(): Single<AppVersionModel>

    /**
     * Takes the same four query parameters as getGuessYouLike, but the result is parsed into
     * UpdateBookListModel instead of a list.
     */
    @GET("v1/index.updateBookList")
    fun getUpdatedBooks(
        @Query("section") section: Int, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("channel_id") channelId: String
    ): Single<UpdateBookListModel>

    /**
     * bookIds is a single Int sent as book_id. A null limit or chapterLimit removes that parameter
     * from the URL entirely.
     */
    @GET("v1/recommend.get_with_content")
    fun getEndPage(
        @Query("app_page") appPage: String,
        @Query("book_id") bookIds: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("chapter_limit") chapterLimit: Int?
    ): Single<EndPageBookModel>

    /**
     * A null beginChapterId is omitted from the form, so the request then names only the book.
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    fun getChapterDownload(@Field("book_id") bookId: Int, @Field("begin_chapter_id") beginChapterId: Int?): Single<ChapterDownloadListModel>

    /**
     * Returns AuthModel, the same result type as the email and mobile sign-ins further down.
     */
    @GET("v1/user.sns")
    fun getSns(@QueryMap arg: Map<String, String>): Single<AuthModel>

    /**
     * The content part is sent as the given RequestBody with its own media type. page_url goes
     * through the converter and is skipped when null. A null file part is skipped as well, so
     * feedback can be submitted without an attachment.
     */
    @Multipart
    @POST("v1/report.error_submit")
    fun submitErrorFeedback(@Part("content") description: RequestBody, @Part("page_url") pageUrl: String?, @Part file: MultipartBody.Part?): Single<MessageModel>

    /**
     * Leading slash, so this path is resolved from the host root like cancelSns.
     */
    @GET("/v1/user.preference_book")
    fun getPreferBookDetailList(@Query("book_id") bookId: Int): Single<BookDetailTodayBookModel>

    /**
     * Uses the same offset and limit paging as getUserPremiumMore, and both parse to a list of
     * PremiumModel.
     */
    @GET("v1/user.premium")
    fun getSubscriptionFreePackages(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>

    @GET("v1/user.premium_more")
    fun getUserPremiumMore(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>

    @GET("v1/book.classlist")
    fun getBookChannelList(@Query("section_id") sectionId: Int): Single<List<GenreModel>>

    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    /**
     * Leading slash, resolved from the host root. The book id and limit are both required.
     */
    @GET("/v1/reward.ranking")
    fun getFanRank(@Query("book_id") bookId: Int, @Query("limit") limit: Int): Single<FanRanksListModel>

    @GET("v1/user.surplus")
    fun getUserSurplus(): Single<BalanceModel>

    @GET("v1/sign.continued_list")
    fun getContinuousSignInfo(): Single<WelfareSignModel>

    /**
     * section and ads are Int query values, and the response is parsed as DialogRecommendModel
     * rather than the WelfareSignModel that getContinuousSignInfo returns.
     */
    @GET("v1/sign.continued2")
    fun getSignInReward(@Query("section") section: Int, @Query("ads") ads: Int): Single<DialogRecommendModel>

    @GET("v1/welfare.daily_new_reuse")
    fun getWelfareInfo(): Single<BenefitsModel>

    @GET("v1/lottery.info")
    fun getLotteryInfo(): Single<LotteryInfoModel>

    /**
     * position goes into the form body of a POST, and the response is parsed into
     * LotteryPrizeModel.
     */
    @FormUrlEncoded
    @POST("v1/lottery.draw")
    fun drawLottery(@Field("position") position: Int): Single<LotteryPrizeModel>

    /**
     * Both token uploads place push_id in the query string, so the token is URL-encoded into the
     * request line rather than sent in a body.
     */
    @GET("v1/huawei.upload_id")
    fun saveHuaweiToken(@Query("push_id") token: String): Single<Any>

    @GET("v1/firebase.upload_id")
    fun saveFirebaseToken(@Query("push_id") token: String): Single<Any>

    /**
     * A null offset or limit is dropped, while userStatus is always sent. BenefitsCardModel is
     * nested inside the generic list model as its item type.
     */
    @GET("v1/prize.use_prize_list")
    fun getBenefitsCardList(
        @Query("user_status") userStatus: Int, @Query("offset") offset: Int?, @Query("limit") limit: Int?
    ): Single<BenefitsCardListModel<BenefitsCardModel>>

    /**
     * Field(value = "id") is equivalent to Field("id").
     */
    @FormUrlEncoded
    @POST("v1/prize.use_prize")
    fun useCoupon(@Field(value = "id") id: Int): Single<CouponPopupModel>

    @GET("v1/rank.name")
    fun getRankNames(@Query("section_id") sectionId: Int): Single<List<RankNameModel>>

    /**
     * The V2 and V3 badge calls use different paths but parse into the same UserBadgeModel, as
     * getTaskRedDot does, so that one model has to read all three responses.
     */
    @GET("v1/notification.usercenter")
    fun getUserCenterMotionBadgeV2(): Single<UserBadgeModel>

    @GET("v1/notification.usercenterV3")
    fun getUserCenterMotionBadgeV3(): Single<UserBadgeModel>

    @GET("v1/chaseUpdate.userBookAllList")
    fun getUpdateReminderSetList(): Single<ReminderBookListModel>

    /**
     * receiveWelfare and receiveWelfareReuse send the same WelfareReceiveModel body to two
     * different paths. taskFinish and taskFinishReuse are paired the same way with an id field.
     */
    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body params: WelfareReceiveModel) : Single<MessageModel>

    @POST("v1/welfare.receive_reuse")
    fun receiveWelfareReuse(@Body params: WelfareReceiveModel) : Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/task.finish")
    fun taskFinish(@Field("id") id: Int) : Single<MessageModel>

    /**
     * The order call the purchase repository makes: the same path as orderCreate, with the price
     * channel, the page language and the reading facts as fields.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("price_channel_id") priceChannelId: Int,
        @Field("ext") ext: String?,
        @Field("language") language: String,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("reading_pages") readingPages: Int?,
        @Field("current_diamond_balance") currentDiamondBalance: Int?
    ): Single<PaymentOrderModel>

    @GET("v1/task.daily")
    fun userTaskDaily(): Single<List<UserTaskDailyModel>>

    @GET("v1/notification.taskRedDot")
    fun getTaskRedDot() : Single<UserBadgeModel>

    @GET("v1/mydiscount.simple")
    fun getDiscountInfo() : Single<DiscountInfoModel>

    @FormUrlEncoded
    @POST("v1/task.finish_reuse")
    fun taskFinishReuse(@Field("id") id: Int) : Single<MessageModel>

    /**
     * offset and limit page the list. type is also a query parameter of markAllMessagesAsRead.
     */
    @GET("v1/siteMessage.getList")
    fun getMessageList(@Query("type") type: Int, @Query("offset") offset: Int, @Query("limit") limit: Int) : Single<DLMessageDataModel>

    /**
     * This POST has only a query parameter, so Retrofit sends an empty request body and type
     * travels in the URL.
     */
    @POST("v1/siteMessage.allRead")
    fun markAllMessagesAsRead(@Query("type") type: Int) : Single<MessageModel>

    /**
     * Marking messages read and deleting them share DLBatchMessageModel as the body, so one built
     * selection works for either call.
     */
    @POST("v1/siteMessage.batchRead")
    fun markMessagesAsRead(@Body params: DLBatchMessageModel) : Single<MessageModel>

    @POST("v1/siteMessage.batchDelete")
    fun batchDeleteMessages(@Body params: DLBatchMessageModel) : Single<MessageModel>

    /**
     * Leading slash, resolved from the host root.
     */
    @GET("/v1/user.snsdetail")
    fun getBindedList() : Single<BindAccountModel>

    /**
     * Saving and deleting use different request types, HistoryCloudSave and HistoryCloudDelete,
     * and each is converted into the request body.
     */
    @POST("v1/readlog.batchsave")
    fun syncReadLogToCloud(@Body params: HistoryCloudSave) : Single<MessageModel>

    @POST("v1/readlog.delete")
    fun deleteReadLogFromCloud(@Body params: HistoryCloudDelete) : Single<MessageModel>

    @GET("v1/book.show")
    fun getBookDetail(@Query("book_id") bookId: Int): Single<BookModel>

    /**
     * Leading slash, resolved from the host root. Both section and select_type are required Ints.
     */
    @GET("/v1/user.preference_list")
    fun getFavoriteGenre(@Query("section") section: Int, @Query("select_type") selectType: Int): Single<PreferenceModel>

    /**
     * id is a String here, unlike the Int ids of most calls.
     */
    @GET("v1/item_recommend.index")
    fun getTopicRecommend(@Query("id") id: String, @Query("section") section: Int): Single<TopicRecommendModel>

    /**
     * A RequestBody parameter bypasses the converter and is sent exactly as built, with its own
     * media type, so the caller serializes the shelf data itself. tid and is_migration go in the
     * query string. The reply comes back as a raw ResponseBody, which the subscriber must read and
     * close.
     */
    @POST("v1/bookshelf.sync")
    fun pushBookShelfLocalUpdate(
        @Body arg: RequestBody,
        @Query("tid") tid: String,
        @Query("is_migration") isMigration: Int
    ): Single<ResponseBody>

    /**
     * offset is a nullable String and is omitted when null. section is marked encoded, so its text
     * goes into the URL unchanged and must already be percent-encoded; a space, for example, must
     * arrive as %20.
     */
    @GET("v1/bookshelf.lists")
    fun pullBookShelfUpdate(
        @Query("offset") offset: String?, @Query("limit") limit: Int, @Query("mode") mode: Int, @Query(encoded = true, value = "section") section: String?
    ): Single<BookShelfPullDataModel>

    /**
     * The caller builds the full query from the map, so any parameter this endpoint needs has to
     * be one of its entries.
     */
    @GET("v1/charge.channel_pay_list")
    fun getChannelPayList(@QueryMap params: Map<String,String>): Single<PaymentChannelsPayListModel>

    /**
     * This is the only suspend method. Retrofit returns the parsed PaymentOrderModel, throws an
     * HttpException on a non-2xx status instead of emitting an error, and cancels the HTTP call if
     * the coroutine is cancelled. Its fields match orderCreate, and a null bookId, opcId or
     * toStayRechargeId is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    suspend fun orderCreateSuspend(@Field("product_id") productId: String,
                  @Field("channel_code") channelCode: String,
                  @Field("order_type") orderType: Int,
                  @Field("book_id") bookId: String?,
                  @Field("section") section: Int,
                  @Field("payment_type") paymentType: String,
                  @Field("country_code") countryCode: String,
                  @Field("opc_id") opcId: Int?,
                  @Field("to_stay_recharge_id") toStayRechargeId: Int?): PaymentOrderModel

    /**
     * checkEmailCode, checkEmailCodeLogin and setEmailPassword repeat the email and send_type
     * fields taken here, alongside the code the user received.
     */
    @FormUrlEncoded
    @POST("v1/user.send_email")
    fun sendEmail(@Field("email") email: String, @Field("send_type") sendType: String): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/user.check_emailcode")
    fun checkEmailCode(@Field("email") email: String, @Field("send_type") sendType: String, @Field("email_code") emailCode: String): Single<MessageModel>

    /**
     * Returns EmailCheckModel, the same type validateMobile returns.
     */
    @FormUrlEncoded
    @POST("v1/user.check_email")
    fun validateEmail(@Field("email") email: String): Single<EmailCheckModel>

    /**
     * Takes an EmailPasswordModel body, while loginEmail takes AuthEmailModel. Both bodies go
     * through the converter, and both calls yield AuthModel.
     */
    @POST("v1/user.email_register")
    fun registerEmail(@Body authEmailModel: EmailPasswordModel): Single<AuthModel>

    @FormUrlEncoded
    @POST("v1/user.check_emailcode_login")
    fun checkEmailCodeLogin(@Field("email") email: String, @Field("send_type") sendType: String, @Field("email_code") emailCode: String): Single<MessageModel>

    @POST("v1/user.email_login")
    fun loginEmail(@Body authEmailModel: AuthEmailModel): Single<AuthModel>

    /**
     * The password travels as a form field in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("v1/user.password_check")
    fun validatePassword(@Field("password") password: String): Single<MessageModel>

    /**
     * Returns AuthModel, whereas resetMobilePassword returns only MessageModel.
     */
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    fun setEmailPassword(@Field("email") email: String, @Field("password") password: String, @Field("email_code") emailCode: String, @Field("send_type") sendType: String): Single<AuthModel>

    @FormUrlEncoded
    @POST("v1/user.send_sms")
    fun sendSms(@Field("mobile") mobile: String): Single<MessageModel>

    /** exist tells whether an account uses the phone number. */
    @FormUrlEncoded
    @POST("v1/user.check_mobile")
    fun validateMobile(@Field("mobile") mobile: String): Single<EmailCheckModel>

    /** A sign-in sends no smscode. */
    @POST("v1/user.mobile_login")
    fun loginMobile(@Body passwordModel: PasswordModel): Single<AuthModel>

    /**
     * Phone registration sends its four values as separate form fields, while loginMobile and
     * resetMobilePassword send a PasswordModel body.
     */
    @FormUrlEncoded
    @POST("v1/user.mobile_register")
    fun registerMobile(@Field("mobile") mobile: String, @Field("password") password: String, @Field("smscode") smsCode: String, @Field("nickname") nickname: String): Single<AuthModel>

    /**
     * Shares PasswordModel with loginMobile but parses only a MessageModel.
     */
    @POST("v1/user.mobile_reset_pass")
    fun resetMobilePassword(@Body passwordModel: PasswordModel): Single<MessageModel>

    /**
     * The MobileModel body is converted by the configured converter, and the reply is a plain
     * MessageModel.
     */
    @POST("v1/user.mobile_bind")
    fun bindMobile(@Body mobileModel: MobileModel): Single<MessageModel>

    @GET("v1/user.userCenterMotionMenu")
    fun getMotionMenu(): Single<List<MotionMenuModel>>

    @FormUrlEncoded
    @POST("v1/user.nick")
    fun updateNickname(@Field(value = "nickname") nickname: String): Single<Any>

    /**
     * A MultipartBody.Part carries its own part name and file name, so Retrofit requires its Part
     * annotation to have no name, as here.
     */
    @Multipart
    @POST("v1/user.upload_avatar")
    fun updateAvatar(@Part image: MultipartBody.Part): Single<UploadAvatarModel>

    @GET("v1/channel.list")
    fun getPayChannels() : Single<PaymentChannelsModel>

    /**
     * next_id is a String sent as given, together with limit.
     */
    @GET("v1/charge.task_list")
    fun getPurchaseActivities(@Query("next_id") nextId: String, @Query("limit") limit: Int): Single<ActAllListModel>

    /**
     * The query comes entirely from the map, whose entries are added in iteration order.
     * getPurchaseDetail builds its request the same way.
     */
    @GET("v1/charge.list")
    fun getPurchaseKindList(@QueryMap params: Map<String,String>): Single<PurchaseWithBannerModel>

    @GET("v1/charge.info_by_product_id")
    fun getPurchaseDetail(@QueryMap params: Map<String,String>): Single<PurchaseProductModel>

    /**
     * The map is converted into a body rather than sent as form fields. Both store verifications
     * parse RechargeSuccessModel, so the same result handling can serve either one.
     */
    @POST("v1/charge.google")
    fun verifyGoogleCharge(@Body params: Map<String, String>): Single<RechargeSuccessModel>

    @POST("v1/charge.huawei")
    fun verifyHuaweiCharge(@Body params: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * A null next_offset is omitted. section is passed through already encoded, as in
     * pullBookShelfUpdate.
     */
    @GET("v1/readlog.pull")
    fun pullHistoryRecords(@Query("next_offset") nextOffset: String?, @Query("limit") limit: Int, @Query(encoded = true, value = "section") section: String?): Single<PaginationModel<ReadLogItemModel>>

    @GET("v1/bookRank.list")
    fun getRankingStoreList(@Query("section") section: Int): Single<RankingTabListModel>

    /**
     * The response is parsed as a map from string keys to lists, so its top-level keys become the
     * map keys.
     */
    @GET("v1/bookshelf.gradeBook")
    fun getShelfGradeBooks(@Query("section") section: Int): Single<Map<String,List<ShelfGradeBookModel>>>

    /**
     * Paged purchase history by offset and limit. getCostDetail adds a book id to page through the
     * costs of one book.
     */
    @GET("v1/user.cost_list")
    fun getBuyBooksList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<CostBookModel>>

    @GET("v1/user.cost_detail")
    fun getCostDetail(@Query("book_id") bookId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<CostDetailModel>>

    @GET("v1/readlog.get")
    fun getHistory(@Query("book_id") bookId: Int) : Single<ReadLogModel>

    @GET("v1/user.charge")
    fun getBuyDetailList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PurchaseDetailModel>>

    @GET("v1/user.reward")
    fun getRewardList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<RewardDetailModel>>

    /**
     * callFMApi and callCostApi send no parameters and read only a MessageModel back.
     */
    @GET("v1/user.syncFMBookData")
    fun callFMApi(): Single<MessageModel>

    @GET("v1/user.syncCostData")
    fun callCostApi(): Single<MessageModel>

    /**
     * Sends the same ChapterBatchModel body as batchSubscribeChapter, but the response is typed as
     * BatchSubscribeInfoModel.
     */
    @POST("v1/chapter.batch_tips")
    fun batchTip(@Body arg: ChapterBatchModel): Single<BatchSubscribeInfoModel>

    @GET("v1/chapter.batch_list")
    fun batchList(): Single<BatchSubscribeCountModel>

    /**
     * The page argument is sent under the name offset, and parent_id is always included.
     */
    @GET("v1/user.batch_detail")
    fun batchSubscribePage(
        @Query("book_id") bookId: Int, @Query("parent_id") parentId: Int, @Query("offset") page: Int
    ): Single<List<BatchSubscribeDetailModel>>

    @GET("v1/book.free_info")
    fun getFreeReadingTime(@Query("book_id") bookId: Int): Single<BookFreeInfoModel>

    /**
     * The reply is typed as Any, so only success or failure is available to the caller.
     */
    @POST("v1/readlog.save")
    fun uploadReadLog(@Body arg: ReadLogModel): Single<Any>

    /**
     * All four identifiers are required Strings placed in the query string, each URL-encoded on
     * its own.
     */
    @GET("v1/report.app_id")
    fun appsFlyer(
        @Query("gaid") gaId: String,
        @Query("oaid") oaId: String,
        @Query("distinct_id") sensorsdata: String,
        @Query("from_channel") channel: String
    ): Single<MessageModel>

    /**
     * Leading slash, resolved from the host root. Like the other Completable calls, it ignores the
     * response body.
     */
    @POST("/v1/report.ad_convert")
    fun reportAdOperation(@Body params: Map<String,String>): Completable

    /**
     * syncShelf and shelfSync post the same ShelfSyncModel body to v1/shelf.sync. syncShelf parses
     * the reply as a list of CloudShelfModel, while shelfSync types it as Any.
     */
    @POST("v1/shelf.sync")
    fun syncShelf(@Body bookShelfSyncModel: ShelfSyncModel): Single<List<CloudShelfModel>>

    @POST("v1/shelf.sync")
    fun shelfSync(@Body bookShelfModel: ShelfSyncModel): Single<Any>

    /**
     * Posts a raw RequestBody to the same bookshelf.sync path as pushBookShelfLocalUpdate, but
     * without tid or is_migration in the query.
     */
    @POST("v1/bookshelf.sync")
    fun shelfSyncV4(@Body data: RequestBody): Single<Any>

    /**
     * during is sent as an integer form field.
     */
    @FormUrlEncoded
    @POST("v1/report.reading")
    fun readingReport(@Field(value = "during") during: Int): Single<ReadingReportModel>

    @GET("v1/recommend.tag_group_list")
    fun getNewGenreList(@Query("section") section: Int): Single<NewGenreListModel>

    /**
     * new_user is an Int query value next to section.
     */
    @GET("v1/recommend.index2")
    fun getStoreRecommendList(@Query("section") section: Int, @Query("new_user") newUser: Int): Single<List<StoreRecommendModel>>

    @GET("v1/recommend.featured")
    fun getRecommendForYou(@Query("section") section: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<SelectedRecommendModel>>

    /**
     * The body is converted from a map of string arrays, and the reply is read back as a map of
     * string lists.
     */
    @POST("v1/bookshelf.checkExists")
    fun checkBooksExist(@Body bookIds: Map<String, Array<String>>): Single<Map<String, List<String>>>

    /**
     * Takes the same fields as orderCreateSuspend but is returned as a Single. With bookId null
     * and opcId 3, the form carries opc_id=3 and no book_id. The trailing comma after the last
     * parameter is valid Kotlin.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun orderCreate(@Field("product_id") productId: String,
                         @Field("channel_code") channelCode: String,
                         @Field("order_type") orderType: Int,
                         @Field("book_id") bookId: String?,
                         @Field("section") section: Int,
                         @Field("payment_type") paymentType: String,
                         @Field("country_code") countryCode: String,
                         @Field("opc_id") opcId: Int?,
                         @Field("to_stay_recharge_id") toStayRechargeId: Int?,
    ): Single<PaymentOrderModel>

    @GET("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    /**
     * getAdsConfigList requires a book id, while getInitAdsConfigList takes none and calls a
     * separate path.
     */
    @GET("v1/ads.list_new")
    fun getAdsConfigList(@Query("book_id") bookId: Int): Single<AdsConfigsModel>

    @GET("v1/ads.unlogin_list_new")
    fun getInitAdsConfigList(): Single<AdsConfigsModel>

    @GET("v1/popup.adsense")
    fun getPopoutAdsConfigs(@Query("pop_position") popPosition: Int): Single<ActOperationListModel>

    @GET("v1/recommend.splash")
    fun getLaunchScreenInfo(): Single<SplashModel>

    @GET("v1/recommend.get")
    fun getMore(@Query("app_page") appPage: String, @Query("section") section: Int, @Query("num") num: Int?): Single<RecommendModel>

    /**
     * Returns the raw ResponseBody, so the subscriber parses and closes it itself. section is
     * passed through already encoded.
     */
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(@Query("mode") mode: Int, @Query(encoded = true, value = "section") section: String?): Single<ResponseBody>

    /**
     * Every value goes in the query string. The Float order and order_file are converted with
     * toString, so 2f is sent as 2.0 and 1.5f as 1.5.
     */
    @GET("v1/bookshelf.save")
    fun bookshelfSave(
        @Query("tid") tid: Int,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Float,
        @Query("order_file") orderFile: Float,
        @Query("parent_tid") parentTid: String
    ): Single<MessageModel>

    /**
     * Returns a Completable, like requestBookExposure. The string map becomes the body, and only
     * success or failure reaches the subscriber.
     */
    @POST("v1/cr/report/bookClick")
    fun reportBookClickSuspend(@Body params: Map<String,String>): Completable

    @GET("v1/feedback.my_feedback_list")
    fun userFeedbackList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<UserFeedModel>>

    @GET("v1/feedback.detail")
    fun feedDetails(@Query("feed_id") feedId: Int): Single<List<FeedDetailModel>>

    /**
     * Each element of file becomes its own part in list order, and an empty list adds no file
     * parts. parentId, feedClass and system go through the converter as named parts next to the
     * RequestBody content.
     */
    @Multipart
    @POST("v1/feedback.add")
    fun feedBackSend(
        @Part("feed_content") feedContenet: RequestBody,
        @Part("parent_id") parentId: Int,
        @Part("feed_class") feedClass: Int,
        @Part("system") system: String,
        @Part file: List<MultipartBody.Part>,
    ): Single<MessageModel>

    @POST("v1/feedback.add_chapter_error")
    fun submitChapterErrorFeedback(@Body params: Map<String, String>): Single<MessageModel>

    /**
     * A null limit is omitted from the URL, while book_id is always sent.
     */
    @GET("v1/book.hot_list")
    fun yanqingshu(@Query("book_id") bookId: Int, @Query("limit") limit: Int?): Single<RecommendModel>

    /**
     * A null code leaves the code field out of the form.
     */
    @FormUrlEncoded
    @POST("v1/user.send_email_login")
    fun sendEmailLogin(
        @Field("email") email: String, @Field("send_type") sendType: String, @Field("code") code: String?
    ): Single<MessageModel>

    /**
     * PrefersModel comes from the preference package, not the request package the other bodies
     * use.
     */
    @POST("v1/user.preference_save")
    fun savePreferenceList(
        @Body preferences: PrefersModel
    ): Single<MessageModel>

    @GET("v1/tokenizer.url")
    fun getTokenizerUrl(@Query("key") key: String): Single<ShareTokenInfoModel>

    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook(@Field("book_id") bookId: Int, @Field("prize_id") prizeId: Int): Single<Any>

    /**
     * A null rankTypeId is dropped. rankId is a String while the other values are Ints, and paging
     * uses page and limit rather than offset.
     */
    @GET("v1/bookRank.book_list")
    fun getRankDetailBookList(
        @Query("rank_type_id") rankTypeId: Int?,
        @Query("rank_id") rankId: String,
        @Query("section") section: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Single<RankingBookListModel>

    /**
     * Both the book id and share type are Strings here.
     */
    @GET("v1/share.params")
    fun requestShareDetails(@Query("book_id") bookId: String, @Query("share_type") shareType: String): Single<ShareContentModel>

    @FormUrlEncoded
    @POST("v1/bookshelf.gradeDislike")
    fun dislikeGradeBook(@Field("book_id") bookId: Int, @Field("section") section: Int): Single<MessageModel>

    @GET("/v1/reward.reward_rank")
    fun getRewardTopThree(@Query("book_id") bookId: Int): Single<RewardTopThreeModel>

    /**
     * Handles spread_shield like getChapterList, so a null value omits it from the URL.
     */
    @GET("v1/chapter.ordered")
    fun getOrderedChapters(@Query("book_id") bookId: Int, @Query("spread_shield") spreadShield: Boolean?): Single<BookSubscriptionModel>

    /**
     * A null section is omitted, while topicType, offset and limit are always sent.
     */
    @GET("v1/topic.topic_book_list")
    fun getTopicBookList(
        @Query("topic_type") topicType: Int, @Query("section") section: Int?, @Query("offset") offset: Int, @Query("limit") limit: Int
    ): Single<List<BookTopicModel>>

    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    fun complainComment(@Field("comment_id") commentId: Int, @Field("complaint_type") complaintType: Int): Single<ComplaintChapterModel>

    @GET("v1/channel.index")
    fun getChannelRecommend(@Query("channel_id") channelId: String, @Query("section") section: Int): Single<SubRecommendModel>

    @GET("v1/topic.get_book_list")
    fun getTopicBooks(@Query("id") id: Int): Single<BookTopicListModel>

    /**
     * The BookBatchModel body is converted by the converter, and the reply is parsed as a list of
     * BookModel.
     */
    @POST("v1/book.batch")
    fun getBooksBatch(@Body arg: BookBatchModel): Single<List<BookModel>>

    @GET("v1/index.quickentry")
    fun getQuickEntries(): Single<ActQuickMapModel>

    /**
     * isOnlyCurrent is an Int sent as is_only_current, alongside the String tj_id.
     */
    @GET("v1/recommend.get_more")
    fun getRecommendMore(
        @Query("tj_id") tjId: String, @Query("section") section: Int, @Query("is_only_current") isOnlyCurrent: Int
    ): Single<StoreRecommendModel>

    /**
     * Both ids fill path segments. Book 42 and chapter 7 with autoSubscribe 1, isPreviewContent 0
     * and readingMethod "a" request
     * v1/chapter2/42/7?auto_subscribe=1&is_preview_content=0&reading_method=a. readingMethod is
     * URL-encoded, so characters such as & inside it stay within that one parameter.
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetail(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") autoSubscribe: Int,
        @Query("is_preview_content") isPreviewContent: Int,
        @Query("reading_method") readingMethod: String
    ): Single<ChapterDetailNewModel>
}
