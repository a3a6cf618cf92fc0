package com.evbetor.app.injection

import and.legendnovel.app.BuildConfig
import android.content.Context
import android.content.pm.PackageManager
import com.elritix.common.httpdns.DnsCache
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDetailRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.MiscDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RankDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.AudioStore
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.comment.CueTimeline
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.SearchDependencies
import com.elritix.data.useraction.UserActionHelper
import com.elritix.data.useraction.UserActionRemoteSource
import config.MQAppConfig
import network.RequestConfig

/**
 * The app's one dependency container: AppInjector.initialize builds the stores once, and each
 * create/provide call builds a repository over them.
 */
object AppInjector {
    var initialized = false

    /**
     * Every lateinit store here throws UninitializedPropertyAccessException if read before
     * initialize has run, including through hasCoreData and the create factories.
     */
    lateinit var coreStore: CoreStore
    fun getCoreApiService() = coreStore.vipInfo

    /** The logged-in user's id, 0 when no one is logged in. */
    fun getCoreStoreCount() = coreStore.getVipLevel()

    fun getUserId() = coreStore.getVipLevel()

    fun userId() = coreStore.getVipLevel()

    fun isLoggedIn() = coreStore.getVipLevel() > 0

    fun isBatchSubscribeEnabled() = coreStore.cache.isBatchSubscribeEnabled()

    lateinit var commentStore: CueTimeline
    lateinit var searchStore: SearchDependencies

    lateinit var userActionStore: UserActionHelper
    lateinit var audioStore: AudioStore

    fun hasCoreData() = coreStore.getVipLevel() > 0

    fun initialize(context: Context, config: MQAppConfig) {
        // The flag is set before any setup, so repeated calls return at once, and a call that
        // throws partway is never re-run.
        if (initialized) return
        initialized = true

        try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, 128)
            RequestConfig.APP_VERSION = info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        RequestConfig.UA = config.ua
        RequestConfig.DEVICE_ID = config.deviceId
        RequestConfig.LANG = config.lang
        RequestConfig.TIMEZONE = config.timezone
        RequestConfig.OPERATOR_INFO = config.operator

        // Every host name the API client looks up goes through the HTTPDNS cache.
        DnsCache.CACHE.init(context)
        val apiClient = ApiClient(BuildConfig.BASE_URL)

        // coreStore must be assigned before the other stores read it.
        coreStore = CoreStore(context, apiClient)
        RequestConfig.CHANNEL = "1"

        val comments = CueTimeline()
        comments.remote = apiClient
        commentStore = comments

        searchStore = SearchDependencies(context, apiClient)

        val userAction = UserActionHelper(0, false)
        userAction.remote = UserActionRemoteSource(apiClient)
        userActionStore = userAction
        audioStore = AudioStore(context, apiClient)
    }

    fun updateChannel(channel: String?) {
        RequestConfig.CHANNEL = channel ?: "1"
        RequestConfig.appFc = channel ?: "1"
    }

    fun updateMediaSource(mediaSource: String?) {
        RequestConfig.mediaSource = mediaSource ?: ""
    }

    /** Tells the listener at once and on every change whether a user is logged in. */
    fun setLoginStateListener(listener: (Boolean) -> Unit) {
        coreStore.disposables.add(
            coreStore.getSharedStore().subscribe({ listener(it > 0) }, { it.printStackTrace() })
        )
    }

    /**
     * Each factory call builds a new repository object over the stores set up in inject.
     */
    fun createBaseStore() = AccountDetailRepository(coreStore)
    @JvmStatic fun createChannelStore() = MiscDataRepository(coreStore, 3)
    fun createGoldStore() = AuthDataRepository(coreStore)
    fun createBookStore() = BenefitsDataRepository(coreStore)
    @JvmStatic fun createRankStore() = BookDataRepository(coreStore)
    @JvmStatic fun createShelfStore() = BookShelfDataRepository(coreStore)
    fun createCommentRepository() = CommentDataRepository(commentStore)

    fun createUserRepository() = PurchaseDataRepository(coreStore)

    fun createHistoryRepository() = RankDataRepository(coreStore)

    fun createSettingRepository() = RecommendDataRepository(coreStore)

    fun createSearchRepository() = SearchDataRepository(searchStore)

    fun createFeedRepository() = StoreDataRepository(coreStore)

    fun createRecommendRepository() = SystemDataRepository(coreStore)

    @JvmStatic fun createAccountRepository() = UserDataRepository(coreStore)

    fun provideUserRepository() = UserDataRepository(coreStore)

    @JvmStatic fun provideRepository() = RecommendDataRepository(coreStore)

    fun provideBookRepository() = BookDataRepository(coreStore)

    fun provideSystemRepository() = SystemDataRepository(coreStore)

    fun provideReportRepository() = BookReportDataRepository(coreStore)

    fun provideMiscRepository() = MiscDataRepository(coreStore, 0)

    fun provideBookShelfRepository() = BookShelfDataRepository(coreStore)
}
