package com.evbetor.app.injection

import android.content.pm.PackageManager
import and.legendnovel.app.EvbetorApp
import b9.PreferenceStore
import com.evbetor.app.util.permission.TypedWrapper
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDetailRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.MiscDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RankDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreRecommendRepository
import com.elritix.data.SystemRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.AudioStore
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.comment.CueTimeline
import com.elritix.data.commentcache.CommentCache
import com.elritix.data.preference.PreferenceRepository
import com.elritix.data.preference.cache.PreferenceCache
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.SearchDependencies
import com.elritix.data.useraction.UserActionHelper
import app.ui.composite.DataSource
import ef.ServiceRegistry
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.OperationQueue
import group.deny.ad.core.database.AdsLocalSource
import group.deny.ad.manager.AdmobManager
import group.deny.h5.H5ConfigManager
import group.deny.platform_google.TaggedHolder
import j4.Separator
import app.bookstore.model.UserInfo2
import app.dispatch.LocalCache
import app.dispatch.LocalSource
import rh.NetworkClient
import sa.PreferenceNetwork
import ug.PreferenceApi
import app.support.PreferenceLocalSource
import xb.AnalyticsConfig
import xf.DeviceConfig

object RepositoryProvider {
    var initialized = false

    /**
     * Every lateinit store here throws UninitializedPropertyAccessException if read before inject
     * has run, including through hasCoreData and the create factories.
     */
    lateinit var coreStore: CoreStore
    fun getCoreApiService(): UserInfo2 {
        return coreStore.vipInfo
    }

    fun getCoreStoreCount() = coreStore.getVipLevel()

    lateinit var commentStore: CueTimeline
    lateinit var searchStore: SearchDependencies

    lateinit var userActionStore: UserActionHelper
    lateinit var audioStore: AudioStore
    lateinit var adsStore: OperationQueue
    lateinit var preferenceStore: PreferenceStore

    fun hasCoreData() = coreStore.getVipLevel() > 0

    fun inject(context: EvbetorApp, config: DeviceConfig) {
        // The flag is set before any setup, so repeated calls return at once, and a call that
        // throws partway is never re-run.
        if (initialized) return
        initialized = true
        val ua = config.ua
        val deviceId = config.deviceId
        val lang = config.lang
        val timezone = config.timezone
        val operator = config.operator

        try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, 128)
            AnalyticsConfig.versionName = info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        AnalyticsConfig.userAgent = ua
        AnalyticsConfig.deviceId = deviceId
        AnalyticsConfig.lang = lang
        AnalyticsConfig.timezone = timezone
        AnalyticsConfig.operator = operator

        val apiClient = ApiClient(4)

        // coreStore must be assigned before the registrations and the shared-store subscriptions
        // below read it.
        coreStore = CoreStore(context, apiClient)
        AnalyticsConfig.channel = "1"

        val comments = CueTimeline()
        comments.local = LocalCache(CommentCache(context))
        comments.remote = DataSource(apiClient, 10)
        val commentDatabase = TaggedHolder(context, 7)
        val commentDatabaseSource = DataSource()
        commentDatabaseSource.db = commentDatabase
        comments.database = commentDatabaseSource
        commentStore = comments

        searchStore = SearchDependencies(context, apiClient)

        val userAction = UserActionHelper(0, false)
        userAction.remote = TypedWrapper(apiClient)
        userAction.local = LocalSource(LocalCache(context))
        userActionStore = userAction
        audioStore = AudioStore(context, apiClient)

        val preference = PreferenceStore(7)
        val preferenceNetwork = PreferenceNetwork()
        preferenceNetwork.api = apiClient.create(PreferenceApi::class.java)
        preference.remote = preferenceNetwork
        preference.local = PreferenceLocalSource(PreferenceCache(context))
        preferenceStore = preference

        val ads = OperationQueue()
        // The level starts at 0 and is overwritten by each value the shared store emits in the
        // subscriptions below.
        ads.vipLevel = 0
        ads.remote = TaggedHolder(apiClient)
        // constructed but not stored
        NetworkClient(context)
        ads.cache = Separator()
        ads.local = AdsLocalSource(TypedWrapper(context, 7))
        ads.callback = { coreStore.refresh() }
        // Each manager gets its own AdsDataRepository, and both are built over the same ads queue.
        AdmobManager.attachRepository(AdsDataRepository(ads))
        H5ConfigManager.attachRepository(AdsDataRepository(ads))
        adsStore = ads

        // Registration runs only after every store is assigned. Moving it earlier would read an
        // uninitialized lateinit property and throw.
        ServiceRegistry.register(CoreStore::class.java, coreStore)
        ServiceRegistry.register(CueTimeline::class.java, commentStore)
        ServiceRegistry.register(SearchDependencies::class.java, searchStore)
        ServiceRegistry.register(UserActionHelper::class.java, userActionStore)
        ServiceRegistry.register(AudioStore::class.java, audioStore)
        ServiceRegistry.register(OperationQueue::class.java, adsStore)

        AdmobManager.initialize(context)

        // doOnNext updates adsStore.vipLevel before each value reaches
        // AdmobManager.contextSubject.
        coreStore.getSharedStore()
            .doOnNext { adsStore.vipLevel = it }
            .toObservable()
            .subscribe(AdmobManager.contextSubject)

        H5ConfigManager.registerConfigObserver()
        // This is a separate subscription for the H5 subject, and it writes the same vipLevel
        // again on each emission.
        coreStore.getSharedStore()
            .doOnNext { adsStore.vipLevel = it }
            .toObservable()
            .subscribe(H5ConfigManager.registerSubject)
    }

    /**
     * Each factory call builds a new repository object over the stores set up in inject.
     */
    fun createBaseStore() = AccountDetailRepository(coreStore)
    fun createChannelStore() = MiscDataRepository(coreStore, 3)
    fun createGoldStore() = AuthDataRepository(coreStore)
    fun createBookStore() = BenefitsDataRepository(coreStore)
    fun createRankStore() = BookDataRepository(coreStore)
    fun createShelfStore() = BookShelfDataRepository(coreStore)
    fun createCommentRepository() = CommentDataRepository(commentStore)

    fun createPreferenceRepository() = PreferenceRepository(preferenceStore)

    fun createUserRepository() = PurchaseDataRepository(coreStore)

    fun createHistoryRepository() = RankDataRepository(coreStore)

    fun createSettingRepository() = RecommendDataRepository(coreStore)

    fun createSearchRepository() = SearchDataRepository(searchStore)

    fun createFeedRepository() = StoreRecommendRepository(coreStore)

    fun createRecommendRepository() = SystemRepository(coreStore)

    fun createAccountRepository() = UserDataRepository(coreStore)
}
