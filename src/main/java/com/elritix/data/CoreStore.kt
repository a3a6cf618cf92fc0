package com.elritix.data

import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.DatabaseHolder
import com.elritix.data.database.LocalProvider
import com.elritix.data.database.UserDao
import com.elritix.data.network.RemoteProvider
import com.elritix.data.transform.BalanceTransform
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.UserInfo2
import app.bookstore.model.Book2
import com.elritix.data.network.model.AuthModel
import mapper.UserMapper
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.toBookEntity
import mapper.toEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The shared state under every repository: the key-value cache, the database and the API, and the
 * logged-in user's id and token.
 */
class CoreStore(
    context: android.content.Context,
    apiClient: ApiClient
) {

    val cache = CacheClient(context)
    val database = LocalProvider(DatabaseHolder(context))
    val network =
        RemoteProvider(apiClient)

    /** The same stores under the names their callers use. */
    val remote: RemoteProvider get() = network
    val main: RemoteProvider get() = network
    val remoteSource: RemoteProvider get() = network
    val settings: CacheClient get() = cache
    val sessionCache: CacheClient get() = cache
    val store: CacheClient get() = cache
    val prefs: CacheClient get() = cache
    val handler: CacheClient get() = cache
    val localStore: LocalProvider get() = database
    val bookCache: CacheClient get() = cache
    val multiModeHandler: CacheClient get() = cache
    val userDao: UserDao get() = database.appDatabase.userDao()

    @JvmName("currentUserIdOf")
    fun getUserId(): Int = cache.userId()

    val disposables = CompositeDisposable()


    /**
     * vipInfo stays null until the first vip response arrives: the signed-in user's detail, asked
     * for again on each new session.
     */
    var vipInfo: UserInfo2? = null
    var pendingCount = 0


    var token: String? = null
    var tokenExpired = false


    var listener: ((Any?) -> Unit)? = null

    private val expiredCallbacks = mutableListOf<(MessageModel) -> Unit>()

    /** The logged-in user's id; 0 when no one is logged in. Setting it marks a user change. */
    var lastUserId: Int
        get() = cache.userId()
        set(value) = cache.setCurrentUserId(value)


    init {
        database.currentUserId = { cache.userId() }
        // token follows the stored token, so later requests use the latest value.
        val disposable = database.observeToken()
            .subscribe({
                // The first answer of a start without a session leaves the header alone: a sign-in
                // may have set it meanwhile, before its row was read back.
                if (it.isNotEmpty() || token != null) network.setAuthToken(it)
                token = it
                // Without a session there is no user; a new one asks for its user again.
                if (it.isEmpty()) vipInfo = null else RxStore.invalidate("user_detail_vip_info")
            }, { it.printStackTrace() })
        // tokenExpired stays true once set, because nothing here resets it.
        val expired = ExceptionTransform.registerExpiredCallback { message ->
            tokenExpired = true
            expiredCallbacks.toList().forEach { it(message) }
        }
        disposables.addAll(expired, disposable)

        // Refresh results are debounced by one second, so a burst of refreshes yields one
        // emission.
        val subscribe = RxStore.put(
                "refresh_balance"
            ) {
                // token is read each time the request runs, not when it is registered.
                network.getUserBalance(token)
            }
            .filter { balance: Any? -> balance != null }
            .debounce(1, TimeUnit.SECONDS)
        disposables.add(
            subscribe
                .compose(
                    BalanceTransform(this)
                )
                .subscribe()

        )

        disposables.add(

            RxStore.put("user_detail_vip_info") {
                network.getVipInfo(token)
            }.doOnNext {
                vipInfo = it
            }.subscribe()

        )
    }

    /**
     * The logged-in user's id, the uid every local row is stored under.
     */
    val vipLevel: Int
        get() = cache.userId()

    @JvmName("vipLevelOf")
    fun getVipLevel(): Int = cache.userId()

    val userId: Int get() = cache.userId()

    @JvmName("userIdOf")
    fun userId(): Int = cache.userId()

    fun currentUserId(): Int = cache.userId()

    val isVip: Boolean get() = cache.getBoolean("is_vip:${cache.userId()}")

    fun setVipLevel(level: Int) = cache.putBoolean("is_vip:${cache.userId()}", level > 0)

    /**
     * Keeps the signed-in user's row, with the session token, in the user table, so the token
     * outlives the process and every store reads the same user.
     */
    fun saveSession(auth: AuthModel) {
        val entity = UserMapper.toUserEntity(auth, 0)
        if (entity.uid == 0) entity.uid = auth.userId
        database.appDatabase.userDao().save(entity)
    }

    /** Runs action for each message of an expired login (server codes 5003..5999). */
    fun registerExpiredCallback(action: (MessageModel) -> Unit) {
        expiredCallbacks.add(action)
    }

    /** Asks for the balance again; the reply lands in the cache. */
    fun refresh() = RxStore.invalidate("refresh_balance")

    fun refreshUser() = RxStore.invalidate("refresh_balance")

    /** Opens the database, so a write that follows finds it ready. */
    fun prepare() {
        database.appDatabase.openHelper.writableDatabase
    }

    fun cancelBalanceRefresh() {
        // This does nothing until vip info has arrived.
        if (vipInfo != null) {
            RxStore.invalidate("refresh_balance")
        }
    }

    fun putSerializablePref(key: String, value: Any) = cache.putJson(key, value.javaClass, value)

    /** Keeps the ads configs the server sent, with the time they came (ms). */
    fun saveAdsConfigs(model: com.elritix.data.network.model.AdsConfigsModel) {
        cache.putJson("ads_configs", com.elritix.data.network.model.AdsConfigsModel::class.java, model)
        cache.putLongPref(System.currentTimeMillis(), "ads_configs:time")
    }

    /** The kept ads configs, null before the first sync. */
    fun getAdsConfigs(): com.elritix.data.network.model.AdsConfigsModel? =
        cache.getJson("ads_configs", com.elritix.data.network.model.AdsConfigsModel::class.java)

    fun <T> getSerializablePref(key: String, default: T): T =
        cache.getJson<T>(key, (default as Any).javaClass as Type) ?: default


    /**
     * The book's detail from the server; the book table keeps its last state for the shelf and the
     * history. refresh is accepted for callers that force a reload: every call asks the server.
     */
    fun book(bookId: Int, @Suppress("UNUSED_PARAMETER") refresh: Boolean): Single<Book2> =
        network.api.getBookDetail(bookId)
            .doOnSuccess { database.upsertBook(it.toBookEntity()) }
            .map { it.toEntity() }

    /** The chapters of the book whose text is kept on this device. */
    fun dbChapterIds(bookId: Int): List<Int> =
        CacheClient.openChapterStore(bookId).allKeys().orEmpty().mapNotNull { it.toIntOrNull() }

    fun getSharedStore(): Flowable<Int> {
        val observableUserIdChanged = database.observeUserIdChanged()


        // share lets all subscribers use a single database subscription.
        return observableUserIdChanged
            .share()
    }
}
