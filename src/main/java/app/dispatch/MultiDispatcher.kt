/*
 * A single class whose behaviour is set by its constructor: each constructor stores a different
 * object in `target` and a small integer in `type`, and each interface method casts `target` back
 * to the one kind of object it expects. A caller may only use the methods that match the
 * constructor it used, since any other call fails with a ClassCastException. The methods cover
 * big-endian byte reading from an InputStream, ContentInfo accessors, popup menu timing, Facebook
 * login callbacks, Guava type-variable resolution, billing results, per-language cached word
 * lists, Crashlytics exception recording and click routing for store and home screens. After
 * construction, `type` is read only in onClick and toString.
 */
package app.dispatch

import and.legendnovel.app.EvbetorApp
import and.legendnovel.app.ui.bookstore.storemore.StoreMoreFragment
import android.content.ClipData
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.ContentInfo
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.w1_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.android.billingclient.api.ProxyBillingActivityV2
import java.io.EOFException as EndOfFileException
import com.facebook.FacebookException
import com.google.android.gms.common.api.ApiException
import com.google.common.collect.ImmutableMap
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.evbetor.app.ui.exclusive.ExclusiveFragment
import com.evbetor.app.ui.home.ItemSensorData as SectionTrackInfo
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.recommend.BookLabelSetController
import com.evbetor.app.ui.recommend.BookLabelSetDialog
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.data.commentcache.CacheClient as CommentCacheClient
import com.elritix.data.cache.CacheClient as SearchCacheClient
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.domain.model.ActOperation
import database.DatabaseMigration
import app.bookstore.model.BannerItem
import app.bookstore.model.Book
import app.bookstore.model.PromotionItem
import app.bookstore.model.RecommendItem
import router.UrlRouter as SchemeNavigator
import app.dispatch.k_2
import app.dispatch.p
import app.audio.AudioLauncher
import common.MoshiLists
import androidx.room.Room
import prefs.PreferenceStore as KeyValueStore
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects

/**
 * `target` is a var because several secondary constructors call the primary with null and assign
 * it afterwards. The `type` values set by the constructors are 8 for the null deque, 27 and 28 for
 * the two cache clients, 2 for the database, 11 for the copied map, 4 for ContentInfo, and
 * whatever the caller passes to the Context and Int constructors.
 */
open class MultiDispatcher(@JvmField var target: Any?, @JvmField val type: Int) :
    w1_2,
    EpoxyOnItemClickListener,
    androidx.core.view.e,
    androidx.profileinstaller.c_2,
    b8.m_2,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.bumptech.glide.load.resource.bitmap.m_2,
    la.b_2<Any?, Any?>,
    cb.a_2,
    FacebookCallback<Any?>,
    com.google.android.datatransport.runtime.dagger.internal.b_2<Any?> {

    /**
     * The factory is invoked once per slot, so with count 3 it runs three times and `target` ends
     * up as an ArrayDeque holding three nulls. The first non-null result aborts construction.
     */
    constructor(count: Int, requestHolderFactory: () -> Any?) : this(null, 8) {
        val list = ArrayList<Any?>()
        for (index in 0 until count) {
            // Only null holders can be stored here.
            if (requestHolderFactory.invoke() != null) {
                throw ClassCastException()
            }
            list.add(null)
        }
        target = ArrayDeque(list)
    }

    constructor(client: CommentCacheClient) : this(client, 27)

    /**
     * Room builds a database file named from the package name plus a fixed suffix. One migration
     * object is registered, and fallbackToDestructiveMigration lets Room drop and recreate the
     * tables when it finds no migration path, which loses the stored user actions.
     */
    constructor(app: EvbetorApp) : this(null, 2) {
        val migration = DatabaseMigration(2, 3, 0)
        val builder = Room.databaseBuilder(app, AppDatabase::class.java, app.packageName + ".user.action.db")
        builder.addMigrations(migration)
        builder.fallbackToDestructiveMigration()
        target = builder.build()
    }

    constructor(client: SearchCacheClient) : this(client, 28)

    /**
     * HashMap copies the entries of `experiments.a` before they are wrapped, so later changes to
     * that source map are not seen through `target`.
     */
    constructor(experiments: com.bumptech.glide.e) : this(
        Collections.unmodifiableMap(HashMap(experiments.a)),
        11
    )

    constructor(context: Context, type: Int) : this(null, type) {
        when (type) {
            21 -> {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in. A missing metadata bundle is replaced by Bundle.EMPTY, so
                // isSessionsEnabled never casts a null.
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                target = metaData ?: Bundle.EMPTY
            }
            else -> target = com.facebook.appevents.j_2(context, null)
        }
    }

    constructor(info: ContentInfo) : this(info, 4)

    /**
     * Type 18 gives the empty ImmutableMap that resolveTypeVariable reads. Type 26 leaves `target`
     * null. Every other value stores the a8.f_2 that select casts to.
     */
    constructor(type: Int) : this(null, type) {
        when (type) {
            18 -> target = ImmutableMap.of<Any, Any>()
            26 -> {}
            else -> target = a8.f_2(0)
        }
    }

    override fun h(typeface: Typeface?) {
        val b = target as com.google.android.material.internal.b_2
        // i(false) is called on `target` only when m accepts the typeface.
        if (b.m(typeface)) {
            b.i(false)
        }
    }

    override fun i() {}

    /**
     * InputStream.read returns 0..255, or -1 at the end of the stream. The -1 is turned into an
     * EOFException so that callers never receive it as a byte value.
     */
    override fun getUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * The bytes are read big-endian because the left operand is evaluated first. For the bytes
     * 0x12 then 0x34: (0x12 shl 8) or 0x34 = 0x1234 = 4660.
     */
    override fun getUInt16(): Int {
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * InputStream.skip may return 0 before the end of the stream, so a single read decides whether
     * the end was reached or one more byte can be counted as skipped. The result is the number of
     * bytes actually skipped. For example, asking for 10 on a stream with 6 bytes left returns 6.
     * A negative request returns 0.
     */
    override fun skip(total: Long): Long {
        var remaining = total
        if (remaining < 0) return 0L
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if ((target as InputStream).read() == -1) {
                break
            }
            remaining--
        }
        return total - remaining
    }

    /**
     * The loop keeps reading until byteCount bytes are in the buffer or the stream ends, writing
     * from offset 0 onward. A short read returns the partial count: asking for 8 with 5 bytes left
     * returns 5. An EOFException is thrown only when nothing was read and the end was hit. A
     * byteCount of 0 returns 0 without touching the stream.
     */
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            val read = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (read == -1) {
                lastRead = read
                break
            }
            totalRead += read
            lastRead = read
        }
        if (totalRead == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    /**
     * These ContentInfo accessors are only valid on the instance built from ContentInfo, which has
     * type 4.
     */
    override fun k(): Int {
        return (target as ContentInfo).source
    }

    override fun a(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun e0(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Whatever code arrives is set as the receiver's result code. For codes 6, 7 and 8 the data is
     * first cast to Throwable, so non-Throwable data with those codes throws before the code is
     * set.
     */
    override fun b(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * This removes only the runnables that g posted with this menu as their token, and leaves
     * those for other menus pending.
     */
    override fun c(menu: androidx.appcompat.view.menu.MenuBuilder, item: androidx.appcompat.view.menu.MenuItemImpl) {
        (target as a0.i_2).f.removeCallbacksAndMessages(menu)
    }

    fun logEvent(event: String) {
        val c = target as com.facebook.appevents.j_2
        // When k5.a_2.b returns true for the logger, the event is dropped. Anything thrown by the
        // call is handed to k5.a_2.a instead of reaching the caller.
        if (k5.a_2.b(c)) {
            return
        }
        try {
            c.d(null, event)
        } catch (th: Throwable) {
            k5.a_2.a(c, th)
        }
    }

    fun select(index: Int, selected: Boolean) {
        val selection = target as a8.f_2
        // Only a true flag is forwarded; passing false does not undo an earlier selection.
        if (selected) {
            selection.d(index)
        }
    }

    override fun g(menu: androidx.appcompat.view.menu.MenuBuilder, item: androidx.appcompat.view.menu.MenuItemImpl) {
        val popup = target as a0.i_2
        val handler: Handler = popup.f
        // A null token clears every pending runnable on the popup handler, including those for
        // other menus, before this menu is looked up. If the menu is not found, the handler stays
        // cleared.
        handler.removeCallbacksAndMessages(null)
        val list = popup.h
        var index = -1
        val size = list.size
        for (i2 in 0..<size) {
            if (menu === (list[i2] as a0.h_2).b) {
                index = i2
                break
            }
        }
        if (index == -1) {
            return
        }
        // The entry after the matched one is passed along. With three entries and the menu at
        // index 2, the index becomes 3 and nextInfo stays null.
        index++
        var nextInfo: a0.h_2? = null
        if (index < list.size) {
            nextInfo = list[index] as a0.h_2
        }
        val runnable = a0.g_2(this, nextInfo, item, menu, 0)
        // The menu is the message token, so c can cancel this runnable. It runs 200 ms later on
        // the uptime clock, which ignores wall-clock changes.
        popup.f
            .postAtTime(
                runnable,
                menu,
                SystemClock.uptimeMillis() + 200
            )
    }

    /**
     * The holder's fragment must implement AuthorizationCallback. The access token is passed in a
     * map under "token", together with 8.
     */
    override fun onSuccess(result: Any?) {
        val loginResult = result as LoginResult
        val hashMap = HashMap<String, String>()
        hashMap["token"] = loginResult.accessToken.token
        ((target as FragmentHolder).fragment as AuthorizationCallback).onDataLoaded(hashMap, 8)
    }

    /**
     * A cancelled login is reported as code 3001 for "facebook". onError reports 3002 and does not
     * forward the FacebookException.
     */
    override fun onCancel() {
        ((target as FragmentHolder).fragment as AuthorizationCallback).onAuthorizationError(3001, "facebook")
    }

    override fun onError(error: FacebookException?) {
        val holder = target as FragmentHolder
        (holder.fragment as AuthorizationCallback).onAuthorizationResult(3002, "\u6388\u6743\u5931\u8d25", false, "facebook")
    }

    /**
     * `target` must be the ImmutableMap from type 18. A mapped variable has its value resolved
     * through j_2(guardedVisitor).b. An unmapped variable with no bounds is returned as it is.
     * Otherwise its bounds are resolved, and the result comes from z_2.e when v.a is false or the
     * resolved bounds differ from the originals; in the remaining case the original variable is
     * returned.
     */
    fun resolveTypeVariable(
        typeVariable: TypeVariable<*>,
        guardedVisitor: com.google.common.reflect.f_2
    ): Type {
        @Suppress("UNCHECKED_CAST")
        val immutableMap = target as ImmutableMap<Any, Type>
        val typeVariableKey = com.google.common.reflect.g_2(typeVariable)
        val value = immutableMap[typeVariableKey]
        if (value == null) {
            val bounds = typeVariable.bounds
            if (bounds.isEmpty()) {
                return typeVariable
            }
            val resolvedBounds = com.google.common.reflect.j_2(guardedVisitor).c(bounds)
            if (!com.google.common.reflect.v.a || !bounds.contentEquals(resolvedBounds)) {
                return com.google.common.reflect.z_2.e(typeVariable.genericDeclaration, typeVariable.name, resolvedBounds)
            }
            return typeVariable
        }
        return com.google.common.reflect.j_2(guardedVisitor).b(value)
    }

    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        val act = target as ProxyBillingActivityV2
        val intent = result.data
        // The response code is taken from the result intent by the billing helper. If the activity
        // holds a receiver, the code and the intent extras go to it; the activity finishes either
        // way.
        val responseCode = com.google.android.gms.internal.play_billing.g_2.b(intent, "ProxyBillingActivityV2").b
        val resultReceiver = act.c
        resultReceiver?.send(responseCode, intent?.extras)
        val resultCode = result.resultCode
        act.finish()
    }

    override fun get(): Any? {
        // `target` must hold a p whose b field is a Context. The schema version is read from
        // d6.l_2.d.
        val context = (target as p).b as Context
        val schemaVersion = Integer.valueOf(d6.l_2.d)
        return d6.l_2(context, "com.google.android.datatransport.events", schemaVersion)
    }

    /**
     * A missing key comes back as an empty string rather than null, so loadCachedList can test it
     * with isBlank.
     */
    fun getSetting(key: String): String {
        val s = KeyValueStore.getInstance().getString(key)
        return s ?: ""
    }

    fun getSection(): Int {
        return KeyValueStore.getInstance().getInt(1, "section")
    }

    /**
     * This returns three states: null when the manifest metadata lacks the key, so "unset" stays
     * distinct from an explicit false.
     */
    fun isSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    /**
     * Keys are scoped by language. With language "en" and key "hot", the list is read from
     * "en:hot" and its timestamp from "en:hot:time". A blank entry gives (0, empty list) without
     * parsing, and a null parse result becomes an empty list.
     */
    fun loadCachedList(key: String): Pair<Long, List<String>> {
        val languageCode = getSetting("system:lang")
        val cachedJson = getSetting("$languageCode:$key")

        if (cachedJson.isBlank()) {
            return 0L to emptyList()
        }

        val list = MoshiLists.fromJson(
            (target as SearchCacheClient).serializer,
            String::class.java,
            cachedJson
        )
        val time = KeyValueStore.getInstance().getLong(0L, "$languageCode:$key:time")
        return time to (list ?: emptyList())
    }

    /**
     * This writes the JSON list and then the current time under the same two keys that
     * loadCachedList reads, so a later load returns this time.
     */
    fun saveCachedList(key: String, words: List<String>) {
        val languageCode = getSetting("system:lang")
        val json = MoshiLists.toJson((target as SearchCacheClient).serializer, String::class.java, words)
        KeyValueStore.getInstance().putString("$languageCode:$key", json)
        val currentTimeMillis = System.currentTimeMillis()
        KeyValueStore.getInstance().putLong(currentTimeMillis, "$languageCode:$key:time")
    }

    override fun l(listener: and.legendnovel.app.f_2) {
        // The listener receives the window manager's default display through its b method.
        listener.b((target as WindowManager).defaultDisplay)
    }

    fun recordException(
        settingsProvider: com.google.firebase.crashlytics.internal.settings.b_2,
        thread: Thread,
        throwable: Throwable
    ) {
        val controller = target as com.google.firebase.crashlytics.internal.common.l_2
        // The lock on the controller means two threads reporting crashes at once queue their tasks
        // one after the other. The task is built from the controller, the current time, the
        // throwable, the thread and the settings provider, submitted through controller.e_3.d and
        // then passed to w.a inside the lock.
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            val time = System.currentTimeMillis()

            val task = controller.e_3.d(
                com.google.firebase.crashlytics.internal.common.i_2(
                    controller, time, throwable, thread, settingsProvider
                )
            )

            try {
                com.google.firebase.crashlytics.internal.common.w.a(task)
            } catch (e: Exception) {
                // Failures while waiting for the task are ignored.
            }
        }
    }

    /**
     * The task itself is returned unless l() and j() are both false and g() is an ApiException.
     * Status codes 43001, 43002, 43003 and 17 return the result of `target`'s b.a(). Code 43000
     * returns a task built by k_2.h with an internal-error message, and code 15 returns one with a
     * timeout message. For example, code 15 yields the timed-out message. Any other code, or any
     * non-ApiException, returns the original task.
     */
    override fun m(task: la.h_2): Any? {
        var hVar: Any? = task
        if (!task.l()) {
            if (!task.j()) {
                val exception = task.g()
                if (exception is ApiException) {
                    val statusCode = exception.statusCode
                    if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                        if (statusCode == 43000) {
                            hVar = k_2.h(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                        } else if (statusCode == 15) {
                            hVar =
                                k_2.h(Exception("The operation to get app set ID timed out. Please try again later."))
                        }
                    } else {
                        hVar = (target as com.google.android.gms.internal.appset.i_2).b.a()
                    }
                }
            }
        }
        return hVar
    }

    /**
     * Type 3 routes store-more clicks and type 24 routes home-screen clicks. Any other type treats
     * `target` as a BookLabelSetDialog and acts only on position 27.
     */
    override fun onClick(
        position: Int,
        item: Any?,
        str: String?,
        sectionChannel: SectionTrackInfo?
    ) {
        if (type == 3) {
            // Only a Pair whose first element is a Book is handled. The click is tracked whether
            // the audio launcher or the detail page was used.
            if (item != null && item is Pair<*, *>) {
                val book = item.first as Book
                val storeMoreFragment = target as StoreMoreFragment
                val sectionType = storeMoreFragment.sectionType
                val bookId = book.id
                // Section type 5 goes through AudioLauncher; every other section goes through
                // `BookDetailLauncher.open`.
                if (sectionType == 5) {
                    val requireContext = storeMoreFragment.requireContext()
                    AudioLauncher.start(requireContext, bookId, null, "recommend_more", 12)
                } else {
                    val requireContext2 = storeMoreFragment.requireContext()
                    router.BookDetailLauncher.open(bookId, requireContext2)
                }
                val viewModel = storeMoreFragment.homeViewModel.value
                // Without section info, the tracked section and position default to 0, and the
                // recommend id and trace id are null.
                val sectionId = sectionChannel?.indexInGroup ?: 0
                val itemPosition = sectionChannel?.indexInPage ?: 0
                val extra = sectionChannel?.recommendId

                val shelveTag = sectionChannel?.traceId
                viewModel.trackBookClick(
                    sectionId,
                    itemPosition,
                    extra,
                    "recommend_more",
                    bookId.toString(),
                    shelveTag
                )
                return
            }
            return
        }
        if (type != 24) {
            // The section is stored on the dialog and the cancelable state is updated before the
            // controller gets the section, its selected labels and false.
            if (position == 27 && item != null && item is Int) {
                val bookLabelSetDialog = target as BookLabelSetDialog
                bookLabelSetDialog.selectedSection = item
                BookLabelSetDialog.updateCancelable(bookLabelSetDialog)
                val bookLabelSetController: BookLabelSetController = bookLabelSetDialog.mController
                bookLabelSetController.setSection(
                    item,
                    bookLabelSetDialog.selectedLabels,
                    false
                )
            }
            return
        }
        val exclusiveFragment = target as ExclusiveFragment
        // At position 0 a String item is opened as a scheme link with source "home".
        if (position == 0) {
            if (item != null && item is String) {
                val requireContext0 = exclusiveFragment.requireContext()
                SchemeNavigator.open(requireContext0, item, "home", 8)
            }
            return
        }
        if (position == 1) {
            if (item != null && item is Pair<*, *>) {
                val first = item.first as String
                val requireContext3 = exclusiveFragment.requireContext()
                // toInt throws NumberFormatException if the pair's first element is not numeric,
                // before anything is opened or tracked.
                router.BookDetailLauncher.open(requireContext3, "home", first.toInt())
                val viewModel = exclusiveFragment.homeViewModel.value
                val sectionId2 = sectionChannel?.indexInGroup ?: 0
                val itemPosition2 = sectionChannel?.indexInPage ?: 0
                val extra2 = sectionChannel?.recommendId

                val shelveTag = sectionChannel?.traceId

                viewModel.trackBookClick(
                    sectionId2,
                    itemPosition2,
                    extra2,
                    "home", first,
                    shelveTag
                )
                return
            }
            return
        }
        if (position == 2) {
            if (item != null && item is BannerItem) {
                val str3 = item.type
                val locale = Locale.getDefault()
                // The banner type is upper-cased with the default locale, so "book" and "Book"
                // both match. Any type other than BOOK or SCHEME is ignored. Book banners are
                // tracked with "1" and scheme banners with "2".
                val upperCase: String = str3.uppercase(locale)
                if (upperCase == "BOOK") {
                    val requireContext4 = exclusiveFragment.requireContext()
                    router.BookDetailLauncher.open(requireContext4, "home", item.bookId)
                    SensorsAnalytics.trackBannerClick(56, "1", item.id, item.title, null, null)
                    return
                } else if (upperCase == "SCHEME") {
                    val requireContext5 = exclusiveFragment.requireContext()
                    SchemeNavigator.open(requireContext5, item.link, "home", 8)
                    SensorsAnalytics.trackBannerClick(56, "2", item.id, item.title, null, null)
                    return
                } else {
                    return
                }
            }
            return
        } else if (position == 3) {
            if (item != null && item is String) {
                val requireContext6 = exclusiveFragment.requireContext()
                // When the router reports that it could not open the link, the login screen opens
                // instead.
                if (!SchemeNavigator.open(requireContext6, item, "home", 8)) {
                    val loginContext = exclusiveFragment.requireContext()
                    router.LoginAndReaderLauncher.openLogin(loginContext, "home")
                    return
                }
                return
            }
            return
        } else if (position != 5) {
            // At position 6, a RecommendItem or a PromotionItem has its link opened and is tracked
            // as a "2" banner click.
            if (position == 6) {
                if (item != null && item is RecommendItem) {
                    val requireContext7 = exclusiveFragment.requireContext()
                    SchemeNavigator.open(requireContext7, item.link, "home", 8)

                    SensorsAnalytics.trackBannerClick(56, "2", item.id, item.title, null, null)
                }
                if (item != null && item is PromotionItem) {
                    val requireContext7 = exclusiveFragment.requireContext()
                    SchemeNavigator.open(requireContext7, item.link, "home", 8)

                    SensorsAnalytics.trackBannerClick(56, "2", item.id, item.title, null, null)

                    return
                }
                return
            } else if (position == 7) {
                if (item != null && item is PromotionItem) {
                    val requireContext7 = exclusiveFragment.requireContext()
                    SchemeNavigator.open(requireContext7, item.link, "home", 8)

                    SensorsAnalytics.trackBannerClick(56, "2", item.id, item.title, null, null)
                    return
                }
                return
            } else if (position == 11) {
                // At position 11 only a Pair whose first element is a String opens a link. Other
                // pairs are ignored.
                if (item != null && item is Pair<*, *>) {
                    val str5 = item.first
                    if (str5 != null && str5 is String) {
                        val requireContext8 = exclusiveFragment.requireContext()
                        SchemeNavigator.open(requireContext8, str5, "home", 8)
                        return
                    }
                    return
                }
                return
            } else {
                return
            }
        } else if (item != null && item is ActOperation) {
            val requireContext9 = exclusiveFragment.requireContext()
            if (!SchemeNavigator.open(requireContext9, item.url, "home", 8)) {
                val loginContext = exclusiveFragment.requireContext()
                router.LoginAndReaderLauncher.openLogin(loginContext, "home")
                return
            }
            return
        } else {
            return
        }
    }

    override fun j(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Only a type-4 instance prints its ContentInfo inside "ContentInfoCompat{...}". Every other
     * type uses the default Object string.
     */
    override fun toString(): String {
        return if (type != 4) {
            super.toString()
        } else {
            "ContentInfoCompat{" + (target as ContentInfo) + "}"
        }
    }
}
