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
import com.elritix.data.ChapterDataRepository
import com.elritix.data.ReaderConfigRepository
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
import com.elritix.data.comment.CommentStore
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.SearchDependencies
import com.elritix.data.useraction.UserActionStore
import com.elritix.data.useraction.UserActionRemoteSource
import config.MQAppConfig
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.manager.AdmobManager
import local.DatabaseHolder
import local.UserActionLocalSource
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
    @JvmStatic fun getCoreApiService() = coreStore.vipInfo

    /** The logged-in user's id, 0 when no one is logged in. */
    @JvmStatic fun getCoreStoreCount() = coreStore.getVipLevel()

    @JvmStatic fun getUserId() = coreStore.getVipLevel()

    @JvmStatic fun userId() = coreStore.getVipLevel()

    @JvmStatic fun isLoggedIn() = coreStore.getVipLevel() > 0

    @JvmStatic fun isBatchSubscribeEnabled() = coreStore.cache.isBatchSubscribeEnabled()

    lateinit var commentStore: CommentStore
    lateinit var searchStore: SearchDependencies

    lateinit var userActionStore: UserActionStore
    lateinit var audioStore: AudioStore

    @JvmStatic fun hasCoreData() = coreStore.getVipLevel() > 0

    @JvmStatic fun initialize(context: Context, config: MQAppConfig) {
        // The flag is set before any setup, so repeated calls for the same application return at
        // once, and a call that throws partway is never re-run.
        if (initialized && this::appContext.isInitialized && appContext === context.applicationContext) return
        initialized = true
        appContext = context.applicationContext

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

        commentStore = CommentStore(context, apiClient)

        searchStore = SearchDependencies(context, apiClient)

        userActionStore = UserActionStore(UserActionRemoteSource(apiClient), UserActionLocalSource(DatabaseHolder(context)))
        audioStore = AudioStore(context, apiClient)

        // The ads manager reads its settings through its own AdsDataRepository.
        AdmobManager.adsRepository = AdsDataRepository()

        AdmobManager.registerContext(context)

        // Each signed-in user id (0 for none) reaches AdmobManager.userIdSubject, which the
        // rewarded ads send for the server's check.
        coreStore.disposables.add(
            coreStore.getSharedStore()
                .subscribe({ AdmobManager.userIdSubject.onNext(it) }, { it.printStackTrace() })
        )
    }

    /** The application context, kept by initialize. */
    lateinit var appContext: Context

    @JvmStatic fun currentUserId() = coreStore.getVipLevel()
    @JvmStatic fun getCount() = coreStore.getVipLevel()
    @JvmStatic fun isVip() = coreStore.isVip
    @JvmStatic fun getToken() = coreStore.token ?: ""
    @JvmStatic fun authToken() = getToken()
    @JvmStatic fun provideContext() = appContext
    @JvmStatic fun getContext() = appContext
    @JvmStatic fun applicationContext() = appContext
    @JvmStatic fun getAnalytics() = appContext

    @JvmStatic fun updateChannel(channel: String?) {
        RequestConfig.CHANNEL = channel ?: "1"
        RequestConfig.appFc = channel ?: "1"
    }

    @JvmStatic fun updateMediaSource(mediaSource: String?) {
        RequestConfig.mediaSource = mediaSource ?: ""
    }

    /** Tells the listener at once and on every change whether a user is logged in. */
    @JvmStatic fun setLoginStateListener(listener: (Boolean) -> Unit) {
        coreStore.disposables.add(
            coreStore.getSharedStore().subscribe({ listener(it > 0) }, { it.printStackTrace() })
        )
    }

    /**
     * Each factory call builds a new repository object over the stores set up in inject.
     */
    @JvmStatic fun createBaseStore() = AccountDetailRepository(coreStore)
    @JvmStatic fun createChannelStore() = MiscDataRepository(coreStore, 3)
    @JvmStatic fun createGoldStore() = AuthDataRepository(coreStore)
    @JvmStatic fun createBookStore() = BenefitsDataRepository(coreStore)
    @JvmStatic fun createRankStore() = BookDataRepository(coreStore)
    @JvmStatic fun createShelfStore() = BookShelfDataRepository(coreStore)
    @JvmStatic fun createCommentRepository() = CommentDataRepository(commentStore)

    /** The user's reading preferences (gender and labels) go through the user repository. */
    @JvmStatic fun createPreferenceRepository() = UserDataRepository(coreStore)

    @JvmStatic fun createUserRepository() = PurchaseDataRepository(coreStore)

    @JvmStatic fun createHistoryRepository() = RankDataRepository(coreStore)

    @JvmStatic fun createSettingRepository() = RecommendDataRepository(coreStore)

    @JvmStatic fun createSearchRepository() = SearchDataRepository(searchStore)

    @JvmStatic fun createFeedRepository() = StoreDataRepository(coreStore)

    @JvmStatic fun createRecommendRepository() = SystemDataRepository(coreStore)

    @JvmStatic fun createAccountRepository() = UserDataRepository(coreStore)

    @JvmStatic fun provideUserRepository() = UserDataRepository(coreStore)

    @JvmStatic fun provideRepository() = RecommendDataRepository(coreStore)

    @JvmStatic fun provideBookRepository() = BookDataRepository(coreStore)

    @JvmStatic fun provideSystemRepository() = SystemDataRepository(coreStore)

    @JvmStatic fun provideReportRepository() = BookReportDataRepository(coreStore)

    @JvmStatic fun provideMiscRepository() = MiscDataRepository(coreStore, 0)

    @JvmStatic fun provideBookShelfRepository() = BookShelfDataRepository(coreStore)

    @JvmStatic fun userRepository() = UserDataRepository(coreStore)
    @JvmStatic fun getUserRepository() = UserDataRepository(coreStore)
    @JvmStatic fun provideAccountRepository() = AuthDataRepository(coreStore)
    @JvmStatic fun provideAuthRepository() = AuthDataRepository(coreStore)
    @JvmStatic fun provideBenefitsRepository() = BenefitsDataRepository(coreStore)
    @JvmStatic fun benefitRepository() = BenefitsDataRepository(coreStore)
    /** The lottery's draws and page go through the benefits repository. */
    @JvmStatic fun lotteryRepository() = BenefitsDataRepository(coreStore)
    @JvmStatic fun storeRepository() = StoreDataRepository(coreStore)
    @JvmStatic fun provideStoreRepository() = StoreDataRepository(coreStore)
    @JvmStatic fun provideBookDataRepository() = BookDataRepository(coreStore)
    @JvmStatic fun bookRepository() = BookDataRepository(coreStore)
    @JvmStatic fun getBookRepository() = BookDataRepository(coreStore)
    @JvmStatic fun bookshelfRepository() = BookShelfDataRepository(coreStore)
    @JvmStatic fun provideBookshelfRepository() = BookShelfDataRepository(coreStore)
    @JvmStatic fun provideRecommendRepository() = RecommendDataRepository(coreStore)
    @JvmStatic fun provideChapterRepository() = ChapterDataRepository(coreStore)
    @JvmStatic fun provideReaderConfigRepository() = ReaderConfigRepository(coreStore)
}
