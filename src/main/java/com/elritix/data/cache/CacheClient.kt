/*
 * Stores settings, session values and JSON copies of server data in the private SharedPreferences
 * file core_cache. Each book's chapter text goes to its own MMKV store instead. Most methods
 * forward to a few typed primitives (getString/putString, getInt/putInt and so on), and every
 * write goes through apply(). JSON values are encoded with one lazily built Moshi through putJson
 * and decoded with getJson. getJson returns null for absent, empty or unparsable entries. Many
 * keys embed userId() or the current section, read at the moment of each call. So setCurrentUserId
 * must run before per-user reads and writes, or they go under user 0.
 */
package com.elritix.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import io.reactivex.Single
import java.lang.reflect.Type
import kotlin.lazy

/**
 * The app's key-value cache: settings, the current user and section, and JSON copies of server
 * replies, in one SharedPreferences file. What a put stores, the matching get returns.
 */
class CacheClient(context: android.content.Context) {

    companion object {
        /**
         * The MMKV id is built from bookId, so every call for the same book opens the same store.
         * getBookChapterCache is only another name for it.
         */
        fun openChapterStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:$bookId:chapter")
        }

        fun getBookChapterCache(bookId: Int): MMKV = openChapterStore(bookId)
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("core_cache", Context.MODE_PRIVATE)

    /**
     * The Moshi instance is built on first use and then shared by putJson, getJson,
     * saveChapterDetail and every accessor that hands it out.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }

    /** The same client under the names its callers use. */
    val client: CacheClient get() = this
    val store: CacheClient get() = this
    val moshiProvider: CacheClient get() = this
    val cacheClient: CacheClient get() = this

    fun moshi(): Moshi = serializer

    @JvmName("serializerOf")
    fun getSerializer(): Moshi = serializer

    /**
     * The default is an empty string rather than null. getJson relies on this: an empty string
     * means nothing is stored.
     */
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getStringPref(key: String): String = getString(key)

    fun putStringPref(key: String, value: String) = putString(key, value)

    /** Keeps a chapter's text in its book's store, under the chapter id. */
    fun saveChapterDetail(bookId: Int, model: com.elritix.data.network.model.ChapterDetailModel) =
        openChapterStore(bookId).encode(model.id.toString(), serializer.adapter(com.elritix.data.network.model.ChapterDetailModel::class.java).toJson(model))

    fun saveUnlocked(bookId: Int, model: com.elritix.data.network.model.ChapterDetailModel) = saveChapterDetail(bookId, model)

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putTime(time: Long, key: String) = putLong(key, time)

    /** The value-first forms its callers use: (default or value, key). */
    fun getLong(default: Long, key: String): Long = getLong(key, default)

    fun getLongPref(default: Long, key: String): Long = getLong(key, default)

    fun putLongPref(value: Long, key: String) = putLong(key, value)

    /** When the comments under [key] were last fetched (ms). */
    fun putCommentsTime(time: Long, key: String) = putLongPref(time, key)

    /** The serializer under the name the ads config cache uses. */
    fun fetchSerializar(): Moshi = serializer

    fun removeLongPref(value: Long, key: String) = putLong(key, value)

    fun saveLong(value: Long, key: String) = putLong(key, value)

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putBooleanPref(key: String, value: Boolean) = putBoolean(key, value)

    fun getBooleanPref(key: String, default: Boolean): Boolean = getBoolean(key, default)

    val preferences: CacheClient get() = this
    val target: CacheClient get() = this

    /**
     * The type must describe the runtime shape of value, because Moshi picks its adapter from it.
     * Lists therefore need a parameterized type such as genreListType.
     */
    fun <T> putJson(key: String, type: Type, value: T) =
        putString(key, serializer.adapter<T>(type).toJson(value))

    fun <T> getJson(key: String, type: Type): T? {
        val json = getString(key)
        // Both an absent key and a stored empty string end here as null.
        if (json.isEmpty()) return null
        // A parse failure also yields null, so a corrupt or outdated entry reads the same as a
        // missing one, and callers fall back to fetching again.
        return try {
            serializer.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    /** The reading section (1 male, 2 female) the store shows; 0 until the user picks one. */
    var section: Int
        get() = getInt("section", 0)
        set(value) = putInt("section", value)

    /**
     * This returns the section number, not an object.
     */
    val sessionDao: Int get() = section

    @JvmName("sectionOf")
    fun getSection(): Int = section

    fun getStoreId(): Int = section

    fun currentSection(): Int = section

    fun sectionId(): Int = section

    @JvmName("putSection")
    fun setSection(value: Int) {
        section = value
    }

    /**
     * Returns an empty string when no language is stored. The splash key then becomes
     * ":splash_recommend".
     */
    fun getLanguage(): String = getString("system:lang")

    /** The logged-in user's id, 0 when no one is logged in. */
    fun userId(): Int = getInt("current_user_id", 0)

    fun setCurrentUserId(userId: Int) = putInt("current_user_id", userId)

    fun isBatchSubscribeEnabled(): Boolean = getBoolean("batch_subscribe_enabled", true)

    /** True until doneSync marks the key as done. */
    fun shouldSync(key: String, default: Boolean): Boolean = !getBoolean("sync_done:$key", !default)

    /**
     * The stored flag means done. Example: shouldSync("x", true) reads the absent flag with
     * default false and returns true. After doneSync("x", true) it returns false. Calling
     * doneSync("x", false) makes it return true again.
     */
    fun doneSync(key: String, done: Boolean) = putBoolean("sync_done:$key", done)

    /**
     * The key includes the current user id, so each account keeps its own balance and its own
     * avatar.
     */
    fun updateBalance(balance: Int) = putInt("user_balance:${userId()}", balance)

    fun saveAvatar(url: String) = putString("user_avatar:${userId()}", url)

    /**
     * The adapter comes from the model's runtime class, and the key is prefixed with the current
     * language.
     */
    fun saveSplash(model: Any) = putJson("${getLanguage()}:splash_recommend", model.javaClass, model)

    /**
     * The parameterized type is built once per client, so Moshi decodes a List of GenreModel
     * rather than raw maps.
     */
    private val genreListType: Type = Types.newParameterizedType(List::class.java, GenreModel::class.java)

    fun getGenre(section: Int): List<GenreModel>? = getJson("genre:$section", genreListType)

    fun saveGenre(section: Int, data: List<GenreModel>) = putJson("genre:$section", genreListType, data)

    fun getNewGenre(section: Int): NewGenreListModel? = getJson("new_genre:$section", NewGenreListModel::class.java)

    fun saveNewGenre(section: Int, data: NewGenreListModel) = putJson("new_genre:$section", NewGenreListModel::class.java, data)

    fun getRecommend(name: String, section: Int): RecommendModel? =
        getJson("recommend:$name:$section", RecommendModel::class.java)

    fun saveRecommend(name: String, section: Int, data: RecommendModel) =
        putJson("recommend:$name:$section", RecommendModel::class.java, data)

    private val bookListType: Type = Types.newParameterizedType(List::class.java, BookModel::class.java)

    /**
     * fromCallable delays the write until the Single is subscribed, so nothing is stored without a
     * subscriber. It then emits the same list so the chain can continue with it.
     */
    fun saveLibraryBooks(books: List<BookModel>): Single<List<BookModel>> =
        Single.fromCallable { putJson("init_library_books", bookListType, books); books }

    fun saveShelfBooks(books: List<BookModel>): Single<List<BookModel>> =
        Single.fromCallable { putJson("init_shelf_books", bookListType, books); books }

    fun setLibraryInitialized(value: Boolean) = putBoolean("library_initialized", value)

    fun setShelfInitialized(value: Boolean) = putBoolean("shelf_initialized", value)

    fun getUserVipOwner(key: String): UserVipOwnerModel? = getJson(key, UserVipOwnerModel::class.java)

    /**
     * Unlike the other list types, this one is built on every call.
     */
    fun bookCatalog(bookId: Int): List<ChapterModel>? =
        getJson("book_catalog:$bookId", Types.newParameterizedType(List::class.java, ChapterModel::class.java))

    fun saveBookCatalog(bookId: Int, chapters: List<ChapterModel>) =
        putJson("book_catalog:$bookId", Types.newParameterizedType(List::class.java, ChapterModel::class.java), chapters)

    /** Adds a report's seconds to the user's reading time; the first report of a day starts it anew. */
    fun addReadingTime(bookId: Int, seconds: Int, isFirstTotal: Boolean) {
        // The total is kept per user. Example: with 120 stored and seconds 30, the total becomes
        // 150. When isFirstTotal is true, it becomes 30.
        val key = "reading_time:${userId()}"
        putInt(key, (if (isFirstTotal) 0 else getInt(key)) + seconds)
        // The per-book counter always accumulates. isFirstTotal never resets it.
        putInt("reading_time:${userId()}:$bookId", getInt("reading_time:${userId()}:$bookId") + seconds)
    }

    private val motionMenuListType: Type = Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)

    /** The account menu last loaded for the user; empty when none is kept. */
    fun userCenterMotionMenus(): List<MotionMenuModel> = getJson("motion_menu:${userId()}", motionMenuListType) ?: emptyList()

    fun saveUserCenterMotionMenus(menus: List<MotionMenuModel>) = putJson("motion_menu:${userId()}", motionMenuListType, menus)

    /**
     * The element type is Integer::class.java, so Moshi decodes boxed ints that match List<Int>.
     */
    private val intListType: Type = Types.newParameterizedType(List::class.java, Integer::class.java)

    /** The chapters of the book the server hides from the user; null when none were kept. */
    fun getShieldList(bookId: Int): List<Int>? = getJson("book_shield_list:${userId()}:$bookId", intListType)

    fun saveShieldList(bookId: Int, ids: List<Int>) = putJson("book_shield_list:${userId()}:$bookId", intListType, ids)

    /**
     * Same data as getShieldList, but absence becomes an empty list, so callers need no null
     * check.
     */
    fun bookShieldList(bookId: Int): List<Int> = getShieldList(bookId).orEmpty()

    fun getVipDetail(key: String): UserVipOwnerModel? = getJson(key, UserVipOwnerModel::class.java)

    /**
     * Returns an empty string when nothing is stored for the current user.
     */
    fun userVipDetailInfo(): String = getString("user_detail_vip_info:${userId()}")
}
