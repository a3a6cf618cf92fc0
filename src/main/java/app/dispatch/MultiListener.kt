/*
 * Bundles many unrelated callback implementations into one class. The constructor stores a target
 * object and an integer kind, and each overridden method casts target to the one type it expects
 * and passes the work on to it. onComplete and onIncomplete branch on kind to pick between two
 * screens. The kind-only constructor builds its own target: a main-looper Handler, a private
 * preferences file, an EAN-13 writer or a migration map. Because every cast is unchecked, a method
 * only works on an instance whose target has the type that method expects; any other call throws
 * ClassCastException.
 */
package app.dispatch

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.audio.AudioLauncher

import app.bookstore.model.AudioBookItem
import app.bookstore.model.BannerData
import app.bookstore.model.BannerEntity
import app.bookstore.model.BannerItem
import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterList

import entity.ShowTimeEntity
import navigation.NavigationConstants
import router.UrlRouter

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dalravik.app.audiolog.AudioHistoryActivity
import com.dalravik.app.home.AudioFragment
import com.dalravik.app.home.ItemSensorData as AudioItemSensorData
import com.dalravik.app.home.model_helpers.EpoxyOnItemClickListener
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.h0_2
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.ads.jk0
import com.google.android.gms.internal.ads.ng0
import com.google.android.gms.internal.ads.sb_2
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.common.util.concurrent.ListenableFuture as m0_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.evbetor.app.ui.account.email.EmailBindFragment
import com.evbetor.app.ui.authorization.email.EmailLoginFragment
import com.evbetor.app.ui.home.HomeFragmentNew
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.subscribe.SubscribeViewModel
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.data.useraction.database.AppDatabase
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dbutil.CursorColumns
import dbutil.QueryUtil
import com.elritix.data.useraction.UserActionStore
import com.elritix.domain.model.ActOperation

import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap
import java.util.Locale
import java.util.Objects
import java.util.TreeMap

import androidx.room.migration.Migration
import shrunk.*

import org.json.JSONException
import org.json.JSONObject
import com.evbetor.app.util.FindOrCreateLazy

/**
 * Every interface method reads the same mutable target field. kind is fixed at construction and is
 * read only by the kind-only constructor, onComplete and onIncomplete.
 */
open class MultiListener(var target: Any?, val kind: Int) : w0.q_2, com.bumptech.glide.load.Encoder<Any>, androidx.loader.app.LoaderManager.LoaderCallbacks<Any?>, androidx.activity.result.ActivityResultCallback<Any?>, EpoxyOnItemClickListener, com.bumptech.glide.util.pool.FactoryPools.Factory<Any>, AdViewParentApi, InstallReferrerStateListener, com.google.android.datatransport.runtime.dagger.internal.b_2<Any?>, jk0, com.google.android.material.button.a_2, cb.a_2, la.g_2, com.google.zxing.d_2, com.evbetor.app.widget.EmailCodeInputListener, com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener, io.reactivex.functions.BiFunction<Any, Any, Any> {

    /**
     * Kind 2 wraps a user action store, the type saveShowTime casts target to.
     */
    constructor(db: UserActionStore) : this(db, 2)

    /**
     * Kind 15 wraps the app events logger that logAppEvent forwards to.
     */
    constructor(loggerImpl: com.facebook.appevents.j_2) : this(loggerImpl, 15)

    /**
     * Kind 16 keeps the referrer client as target, so onInstallReferrerSetupFinished can query it
     * and then end its connection.
     */
    constructor(referrerClient: InstallReferrerClient, callback: fb.e?) : this(referrerClient, 16)

    /**
     * Builds target from kind alone. Kind 9 leaves it null, and any kind other than 6, 9, 13 and
     * 25 gets an empty migration map for addMigrations.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28, HandlerCompat.createAsync gives a main-thread handler whose
                // messages are asynchronous, so synchronization barriers do not hold them back.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper)
                } else {
                    // Older API levels only expose the async Handler through the hidden constructor.
                    handler = try {
                        // Looks up the (Looper, Callback, boolean) constructor by reflection and
                        // passes no callback with async set to true.
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be reached or created, this falls back to an
                        // ordinary synchronous handler on the main looper; the same applies in the
                        // next two branches.
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor itself is unwrapped. Runtime
                        // exceptions and errors are rethrown as they are, and any other cause is
                        // wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                // The handler posts to the main thread, and get() on a kind 6 instance returns it.
                target = handler
            }

            9 -> {
            }

            // Kind 13 keeps a private SharedPreferences file as target.
            13 -> {
                target = com.facebook.t_2.a()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }

            25 -> {
                // Kind 25 stores the encoder that i() hands UPC-A contents to after turning them
                // into EAN-13.
                target = com.google.zxing.oned.g_2(0)
            }

            else -> {
                // Outer keys are start versions kept in insertion order; each inner TreeMap is
                // keyed by end version.
                target = LinkedHashMap<Int, TreeMap<Int, Migration>>()
            }
        }
    }

    /**
     * Runs when the code input is complete. It re-enables the action button only while the loading
     * spinner is not visible, so a request already in progress keeps the button disabled.
     */
    override fun onComplete() {
        when (kind) {
            // Kind 26 reaches its views through the bind fragment's nullable binding, which must
            // be set here or !! throws.
            26 -> {
                val fragment = target as EmailBindFragment
                if (fragment.binding!!.emailLoadingProgress.visibility != View.VISIBLE) {
                    fragment.binding!!.emailAction.isEnabled = true
                    fragment.binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action)
                }
            }

            else -> {
                // Any kind other than 26 treats target as the login fragment with direct view
                // fields.
                val fragment = target as EmailLoginFragment
                if (fragment.loadingProgress.visibility != View.VISIBLE) {
                    fragment.actionButton.isEnabled = true
                    fragment.actionButton.setBackgroundResource(R.drawable.bg_email_action)
                }
            }
        }
    }

    /**
     * Combines subscription info with the catalog and returns the ids of chapters still to be
     * unlocked. The result is empty when the subscription covers all chapters or its expiry time
     * is still in the future.
     */
    override fun apply(subscription: Any, catalog: Any): Any {
        val info = subscription as ChapterList
        val chapterList = catalog as List<CatalogItem>
        // expireTime is in seconds, so it is compared with currentTimeMillis / 1000. At 1_000_500
        // ms the cutoff is 1000, and an expireTime of 1000 still counts as expired.
        if (!info.isAll && info.expireTime <= System.currentTimeMillis() / 1000) {
            val unSubscribes = ArrayList<Int>()
            // Switches to false at the current chapter, so chapters listed before it are never
            // collected.
            var beforeCurrent = true
            for (c in chapterList) {
                val idx = c.id
                val viewModel = target as SubscribeViewModel

                // The current chapter is added only when includeCurrent is 1, whatever its lock
                // flag or subscribed ids.
                if (idx == viewModel.chapterId) {
                    if (viewModel.includeCurrent == 1)
                        unSubscribes.add(idx)
                    beforeCurrent = false
                    continue
                }

                // Example: with ids 1 to 4, current 2, includeCurrent 0, chapters 3 and 4 locked
                // and chapterIds holding 4, the result is [3].
                if (c.lockFlag != 0 && !beforeCurrent) {
                    // 通过章节id检查
                    if (!info.chapterIds.contains(idx)) {
                        unSubscribes.add(c.id)
                    }
                }
            }
            return unSubscribes
        }
        return emptyList<Int>()
    }

    /**
     * Reads the clicked view's ViewPager2 position and moves the pager found in target's d field
     * to the next page with smooth scroll, but only when that pager's r flag is true. Example:
     * currentItem 2 requests page 3. The click is always reported as handled.
     */
    override fun c(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val viewPager2 = (target as androidx.work.impl.model.m_2).d as ViewPager2
        if (viewPager2.r) {
            viewPager2.c(nextItem, true)
        }
        return true
    }

    /**
     * Pool factory: each call builds a new k_2 from the c and d fields of the object held in
     * target.
     */
    override fun create(): Any {
        val engineFactory = target as com.bumptech.glide.load.engine.n_2
        return com.bumptech.glide.load.engine.k_2(
            engineFactory.c as e9.g_2,
            engineFactory.d as FindOrCreateLazy<*>
        )
    }

    /**
     * Sends the billing result from the launched activity to the proxy activity's result receiver,
     * with the result intent's extras, and then finishes the proxy.
     */
    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val mProxyBillingActivityV2 = target as ProxyBillingActivityV2
        val intent = result.data
        // The response code is field b of what g_2.b returns for the result intent.
        val responseCode = com.google.android.gms.internal.play_billing.g_2.b(intent, "ProxyBillingActivityV2").b
        val resultReceiver = mProxyBillingActivityV2.d
        // With no receiver set, the result is dropped, but the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent?.extras)
        }
        result.resultCode
        mProxyBillingActivityV2.finish()
    }

    /**
     * Copies the input stream into the file through a 64 KiB buffer borrowed from the array pool.
     * Returns true on success and false if opening, reading, writing or the first close throws
     * IOException.
     */
    override fun encode(source: Any, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val data = source as InputStream
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        var os: OutputStream? = null
        try {
            val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
            try {
                os = FileOutputStream(file)
                var read: Int
                // read returns -1 only at end of stream. Each pass writes exactly the bytes just
                // read, so a short final read writes no leftover bytes from earlier passes.
                while ((data.read(buffer).also { read = it }) != -1) {
                    os.write(buffer, 0, read)
                }
                // Closing inside the try lets a failing close reach the outer catch and make
                // encode return false; the close in finally then has nothing left to do.
                os.close()
            } finally {
                // This second close matters only when the copy failed midway. Its own IOException
                // is ignored so the buffer is still returned to the pool.
                try {
                    os?.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
                // The buffer goes back to the pool on both success and failure.
                arrayPool.put(buffer)
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Runs when the code input becomes incomplete. It disables the action button and shows the
     * not-allowed background, using the same kind split as onComplete.
     */
    override fun onIncomplete() {
        when (kind) {
            26 -> {
                val fragment = target as EmailBindFragment
                fragment.binding!!.emailAction.isEnabled = false
                fragment.binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action_not_allow)
            }

            else -> {
                val fragment = target as EmailLoginFragment
                fragment.actionButton.isEnabled = false
                fragment.actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
            }
        }
    }

    /**
     * Requests settings over HTTP and, if the response is usable, adds an expiry to the JSON,
     * writes it to the cache file, saves the instance identifier to preferences and publishes the
     * parsed settings to two holders. The returned task is always already completed with a null
     * result, so callers cannot tell whether a fetch succeeded.
     */
    @Throws(JSONException::class)
    override fun g(o: Any?): la.h_2 {
        val settingsController = target as com.google.firebase.crashlytics.internal.settings.b_2
        val settingsSpiCall = settingsController.f
        val requestData = settingsController.b
        var fileWriter: FileWriter? = null
        var settings: JSONObject? = null
        // An IOException while building or sending the request, or a body that does not parse,
        // leaves settings null, and every update below is skipped.
        try {
            val queryParams = com.google.android.gms.ads.nonagon.signalgeneration.d_2.e(requestData)
            val url = settingsSpiCall.a
            val appSettingsRequest = wg.b_2(0)
            appSettingsRequest.a = url
            appSettingsRequest.b = queryParams
            appSettingsRequest.c = HashMap<Any?, Any?>()
            val appSettingsRequestHeaders = appSettingsRequest.c as HashMap<Any?, Any?>
            appSettingsRequestHeaders.put("User-Agent", "Crashlytics Android SDK/19.0.0")
            appSettingsRequestHeaders.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa")
            com.google.android.gms.ads.nonagon.signalgeneration.d_2.c(appSettingsRequest, requestData)
            queryParams.toString()
            val response = appSettingsRequest.c()
            val statusCode = response.b
            // Only statuses 200 to 203 count as success. A 204 or 304, for example, leaves
            // settings null.
            if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
                val responseBody = response.c
                try {
                    settings = JSONObject(responseBody)
                } catch (e: Exception) {
                }
            }
        } catch (e: IOException) {
        }
        if (settings != null) {
            val settingsJson: JSONObject = settings
            val settingsTransform = settingsController.c
            // A settings_version of 3 selects BookDetailLauncher(18) as the parser, and any other
            // value selects LoginAndReaderLauncher(18). A missing settings_version makes getInt
            // throw JSONException out of this method.
            val fetchedSettings = (if (settingsJson.getInt("settings_version") != 3)
                router.LoginAndReaderLauncher(18)
            else
                router.BookDetailLauncher(18))
                .d(settingsTransform.b as MultiRoleHelper, settingsJson)
            val expiresAt: Long = fetchedSettings.c
            val cachedSettingsIo = settingsController.e
            try {
                // expires_at is put into the JSON before writing, so the cached file carries the
                // expiry the parser computed. Write failures are ignored, and f_2.c in finally
                // receives the writer, which is still null if the file could not be opened.
                settingsJson.put("expires_at", expiresAt)
                fileWriter = FileWriter(cachedSettingsIo.b as File)
                fileWriter.write(settingsJson.toString())
                fileWriter.flush()
            } catch (e: Exception) {
                // Swallowed
            } finally {
                com.google.firebase.crashlytics.internal.common.f_2.c(fileWriter)
            }
            settingsJson.toString()
            // The instance identifier from the request data is saved even when the cache write
            // failed.
            val instanceId = requestData.f
            val editor = settingsController.a.getSharedPreferences(
                "com.google.firebase.crashlytics", Context.MODE_PRIVATE
            ).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            // The same parsed settings object goes into the h reference and then to d on the
            // holder in the i reference.
            settingsController.h.set(fetchedSettings)
            (settingsController.i.get() as la.i_2).d(fetchedSettings)
        }
        return AppHelper.completedTask(null)
    }

    /**
     * Returns whatever target holds at the moment, for example the handler for kind 6 or the value
     * stored by setProductList.
     */
    override fun get(): Any? {
        return target
    }

    /**
     * When o returns true for the new typeface, calls i(false) on the text helper held in target.
     */
    override fun h(typeface: Typeface?) {
        val textHelper = target as com.google.android.material.internal.b_2
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * @param contents image contents
     * @param format expected format
     * @param hints encoding hints
     * @return [BitMatrix] representing encoded image
     */
    override fun i(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix {
        // Any format other than UPC-A throws IllegalArgumentException before anything is encoded.
        require(format == BarcodeFormat.UPC_A) { "Can only encode UPC-A, but got $format" }
        // A UPC-A code is an EAN-13 code with a leading 0, so 036000291452 becomes 0036000291452
        // and is encoded as EAN-13 by the kind 25 delegate.
        val trueUPCA = "0$contents"
        val ean13EncodingDelegate = target as com.google.zxing.oned.g_2
        return ean13EncodingDelegate.i(trueUPCA, BarcodeFormat.EAN_13, hints)
    }

    /*
     * Registers migrations keyed by start version, then by end version.
     */
    fun addMigrations(vararg migrations: Migration) {
        // Files each migration under its start version and then its end version, and a later
        // migration with the same pair replaces the earlier one. Example: adding 1→2, 1→3 and 2→3
        // gives {1: {2, 3}, 2: {3}}, with inner keys sorted.
        for (migration in migrations) {
            val startVersion = migration.startVersion
            // Works only on instances from the default branch of the kind-only constructor, whose
            // target is this map.
            val targetMap = target as LinkedHashMap<Int, TreeMap<Int, Migration>>
            var currentPath: TreeMap<Int, Migration>? = targetMap[startVersion]
            // The inner map is created the first time a start version is seen.
            if (currentPath == null) {
                currentPath = TreeMap<Int, Migration>()
                targetMap.put(startVersion, currentPath)
            }
            val targetVersion = migration.endVersion
            if (currentPath.containsKey(targetVersion)) {
                Objects.toString(currentPath[targetVersion])
                migration.toString()
            }
            currentPath.put(targetVersion, migration)
        }
    }

    /**
     * Forwards the event to the logger in target only when h0_2.c() returns true; otherwise the
     * event is dropped.
     */
    fun logAppEvent(bundle: Bundle?, eventName: String?) {
        com.facebook.t_2.a
        if (h0_2.c()) {
            (target as com.facebook.appevents.j_2).g(bundle, eventName)
        }
    }

    /**
     * Records a show time for an id. A non-zero showTime is passed straight to insert as (id,
     * showTime, 0). A zero inserts (id, 0, 0) only when no row for the id exists yet, so a zero
     * never replaces a stored row.
     */
    fun saveShowTime(id: Int, showTime: Int) {
        val database = (target as UserActionStore).local.databaseHolder.database
        if (showTime == 0) {
            val dao = database.showTimeDao()
            val query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1)
            query.bindLong(1, id.toLong())
            val roomDatabase: RoomDatabase = database
            // The query blocks: Room's assertNotMainThread throws on the main thread unless the
            // database allows main-thread queries, so callers must run this off the UI thread.
            roomDatabase.assertNotMainThread()
            val cursor = QueryUtil.query(roomDatabase, query, false)
            val existing: ShowTimeEntity?
            try {
                // Each column lookup throws if the column is missing. Only the first row is read
                // because the id is matched by equality.
                val idIndex = CursorColumns.indexOrThrow(cursor, "id")
                val showTimeIndex = CursorColumns.indexOrThrow(cursor, "showTime")
                val otherActionShowTimeIndex = CursorColumns.indexOrThrow(cursor, "otherActionShowTime")
                existing = if (cursor.moveToFirst()) {
                    ShowTimeEntity(
                        cursor.getInt(idIndex),
                        cursor.getInt(showTimeIndex),
                        cursor.getInt(otherActionShowTimeIndex)
                    )
                } else {
                    null
                }
            } finally {
                // The cursor and the pooled query are released even when reading throws.
                cursor.close()
                query.release()
            }
            if (existing == null) {
                database.showTimeDao().insert(ShowTimeEntity(id, 0, 0))
            }
        } else {
            database.showTimeDao().insert(ShowTimeEntity(id, showTime, 0))
        }
    }

    /**
     * Checks the product list and then stores zzai.zzj of it as target. The list must be
     * non-empty, and every product except play_pass_subs entries must share one type in field b.
     * Example: [subs, play_pass_subs, subs] passes, while [subs, inapp] throws.
     */
    fun setProductList(productList: List<*>?) {
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (product in productList as List<com.android.billingclient.api.m_2>) {
            // play_pass_subs entries are left out of the same-type check.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        target = zzai.zzj(productList)
    }

    /**
     * Maps overlay event codes to the overlay held in target. 8152, 8153 and 8155 report opened,
     * clicked and closed. 8157 clears its b, c and a fields. 8160 to 8162 report a failed open
     * with the code under error. Any other code does nothing.
     */
    fun onOverlayEvent(event: ng0) {
        val overlay = target as com.android.billingclient.api.a0_2
        val eventData = event.b
        // Non-empty event data is stored in b only while the flag read for wb_2.z9 is false. This
        // runs before the code switch, so an 8157 event clears the value right after it is stored.
        if (!TextUtils.isEmpty(eventData)) {
            val flag: sb_2 = wb_2.z9
            if (!(l8.r_2.d.c.a(flag) as Boolean)) {
                overlay.b = eventData
            }
        }
        val code = event.a
        when (code) {
            8152 -> overlay.c(HashMap<String, String>(), "onLMDOverlayOpened")
            8153 -> overlay.c(HashMap<String, String>(), "onLMDOverlayClicked")
            8155 -> overlay.c(HashMap<String, String>(), "onLMDOverlayClose")
            8157 -> {
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }

            // Example: code 8161 calls c with the map {error: 8161}.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map.put("error", code.toString())
                overlay.c(map, "onLMDOverlayFailedToOpen")
            }
        }
    }

    /**
     * Passes configuration changes on to the ad view held in target.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        (target as AdView).dispatchConfigurationChanged(newConfig)
    }

    /**
     * Builds the sign-in loader for the hub activity from the client set in h_2.a.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): androidx.loader.content.Loader<Any?> {
        val activity = target as SignInHubActivity
        val apiClients = com.google.android.gms.common.api.h_2.a
        synchronized(apiClients) {}
        return b9.c_2(activity, apiClients)
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Callback for when Google Play Store replies with install referrer response.
     *
     * @param responseCode Google Play Store response code.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // When k5.a_2.b(this) returns true, the callback does nothing. Any throwable below is
        // handed to k5.a_2.a together with this instance.
        if (k5.a_2.b(this)) {
            return
        }
        val referrerClient: InstallReferrerClient = target as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established.
                    val response = try {
                        // A RemoteException while reading the referrer returns at once, skipping
                        // both preference writes and endConnection.
                        referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    val referrer: String? = response.installReferrer
                    // Only referrers containing fb or facebook are saved. A referrer such as
                    // utm_source=other stores nothing but still marks is_referrer_updated.
                    if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                        com.facebook.appevents.j_2.c
                        com.facebook.t_2.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_referrer", referrer).apply()
                    }
                    // Marking referrer engine updated status in shared preferences.
                    com.facebook.t_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }

                // An unsupported feature is also recorded as updated, while any other response
                // code leaves the flag unset.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // Marking feature not supported status in shared preferences.
                    com.facebook.t_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            }

            try {
                // The connection is ended after every response code, and a failure to end it is
                // ignored.
                referrerClient.endConnection()
            } catch (exception: Exception) {
                // Ignore.
            }
        } catch (throwable: Throwable) {
            k5.a_2.a(this, throwable)
        }
    }

    /**
     * When loading finishes, passes the activity's stored d and e as its result code and data and
     * closes it; the loaded data is not read.
     */
    override fun onLoadFinished(loader: androidx.loader.content.Loader<Any?>, data: Any?) {
        val activity = target as SignInHubActivity
        activity.setResult(activity.d, activity.e)
        activity.finish()
    }

    override fun onLoaderReset(loader: androidx.loader.content.Loader<Any?>) {
    }

    /**
     * Asks the generator in target for banner-format signals and returns the future reached
     * through J.d().
     */
    override fun zza_6(): m0_2<*> {
        val signalGenerator = target as com.google.android.gms.ads.nonagon.signalgeneration.b_2
        return signalGenerator.Q4(signalGenerator.c, null, AdFormat.BANNER.name, null, null).J.d() as m0_2<*>
    }

    /**
     * Routes home-page clicks by type. URLs go through UrlRouter with source home and request code
     * 8. Book pairs open the detail page and are tracked. Banners and operation items either route
     * or open detail and are logged. Data of the wrong class for its type is ignored, and types 4,
     * 8 to 10 and above 11 do nothing.
     */
    override fun onClick(type: Int, data: Any?, from: String?, sensor: ItemSensorData?) {
        val fragment = target as HomeFragmentNew
        when (type) {
            0 -> {
                if (data is String) {
                    UrlRouter.route(fragment.requireContext(), data, "home", 8)
                }
            }

            1 -> {
                if (data is Pair<*, *>) {
                    // The pair's first element must be a numeric string; otherwise toInt throws
                    // NumberFormatException before navigation or tracking.
                    val bookId = data.first as String
                    router.BookDetailLauncher.open(fragment.requireContext(), "home", bookId.toInt())
                    // When sensor data is missing, positions 0 and null ids are reported.
                    fragment.saViewModel.trackBookClick(
                        sensor?.indexInGroup ?: 0,
                        sensor?.indexInPage ?: 0,
                        sensor?.recommendId,
                        "home",
                        bookId,
                        sensor?.traceId
                    )
                }
            }

            2 -> {
                if (data is BannerEntity) {
                    // Matching is case-insensitive. A BOOK banner opens detail and is logged as
                    // banner type 1, a SCHEME banner routes its url and is logged as type 2, and
                    // any other type is ignored.
                    val bannerType = data.type.uppercase(Locale.getDefault())
                    if (bannerType == "BOOK") {
                        router.BookDetailLauncher.open(fragment.requireContext(), "home", data.bookId)
                        SensorsAnalytics.trackBannerClick(56, "1", data.id, data.title, null, null)
                    } else if (bannerType == "SCHEME") {
                        UrlRouter.route(fragment.requireContext(), data.url, "home", 8)
                        SensorsAnalytics.trackBannerClick(56, "2", data.id, data.title, null, null)
                    }
                }
            }

            3 -> {
                if (data is String) {
                    // When route returns false, the login screen opens instead.
                    if (!UrlRouter.route(fragment.requireContext(), data, "home", 8)) {
                        router.LoginAndReaderLauncher.openLogin(fragment.requireContext(), "home")
                    }
                }
            }

            5 -> {
                if (data is ActOperation) {
                    if (!UrlRouter.route(fragment.requireContext(), data.url, "home", 8)) {
                        router.LoginAndReaderLauncher.openLogin(fragment.requireContext(), "home")
                    }
                }
            }

            6 -> {
                // Both checks run, so data of either banner class is routed and tracked once.
                if (data is BannerItem) {
                    UrlRouter.route(fragment.requireContext(), data.url, "home", 8)
                    SensorsAnalytics.trackBannerClick(56, "2", data.id, data.title, null, null)
                }
                if (data is BannerData) {
                    UrlRouter.route(fragment.requireContext(), data.url, "home", 8)
                    SensorsAnalytics.trackBannerClick(56, "2", data.id, data.title, null, null)
                }
            }

            7 -> {
                if (data is BannerData) {
                    UrlRouter.route(fragment.requireContext(), data.url, "home", 8)
                    SensorsAnalytics.trackBannerClick(56, "2", data.id, data.title, null, null)
                }
            }

            // Only a String first element is routed; the pair's second element is not read.
            11 -> {
                if (data is Pair<*, *>) {
                    val first = data.first
                    if (first is String) {
                        UrlRouter.route(fragment.requireContext(), first, "home", 8)
                    }
                }
            }
        }
    }

    /**
     * Audio-tab version of the home click handler. Books open in the audio player with request
     * code 12, section 5 is appended to plain URLs, and types 12 and 13 open an audio book and the
     * listening history.
     */
    override fun onClick(type: Int, data: Any?, from: String?, sensor: AudioItemSensorData?) {
        val fragment: Fragment = target as AudioFragment
        when (type) {
            0 -> {
                if (data is String) {
                    // appendQueryParameter adds section=5 after any existing query, so a url
                    // ending in ?a=1 ends in ?a=1&section=5.
                    val uri = Uri.parse(data).buildUpon().appendQueryParameter("section", "5").build()
                    val context = fragment.requireContext()
                    UrlRouter.route(context, uri.toString(), "home", 8)
                }
            }

            1 -> {
                if (data is Pair<*, *>) {
                    // As on the home tab, a non-numeric id string throws before the player starts.
                    val id = data.first as String
                    AudioLauncher.start(fragment.requireContext(), id.toInt(), null, "home", 12)
                    SensorsAnalytics.trackItemClick(
                        sensor?.indexInGroup ?: 0,
                        sensor?.indexInPage ?: 0,
                        sensor?.recommendId,
                        "home",
                        null,
                        id,
                        null,
                        null,
                        null
                    )
                }
            }

            2 -> {
                if (data is BannerEntity) {
                    val bannerType = data.type.uppercase(Locale.getDefault())
                    // Here a BOOK banner is only tracked; nothing is opened.
                    if (bannerType == "BOOK") {
                        SensorsAnalytics.trackBannerClick(56, "1", data.id, data.title, null, null)
                    } else if (bannerType == "SCHEME") {
                        UrlRouter.route(fragment.requireContext(), data.url, "home", 8)
                        SensorsAnalytics.trackBannerClick(56, "2", data.id, data.title, null, null)
                    }
                }
            }

            3 -> {
                if (data is String) {
                    // If routing fails, login opens through an explicit navigation intent to the
                    // navigator/login path, limited to the package in NavigationConstants so only
                    // that package can resolve it.
                    if (!UrlRouter.route(fragment.requireContext(), data, "home", 8)) {
                        val context = fragment.requireContext()
                        val uri = Uri.Builder().scheme(NavigationConstants.SCHEME).authority("navigator").path("login").build()
                        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.setPackage(NavigationConstants.PACKAGE_NAME)
                        context.startActivity(intent)
                    }
                }
            }

            12 -> {
                if (data is AudioBookItem) {
                    AudioLauncher.start(fragment.requireContext(), data.bookId, null, "home", 12)
                }
            }

            // Type 13 opens the listening history whatever data holds.
            13 -> {
                com.evbetor.app.util.SharedHelpers.startActivity(
                    fragment.requireContext(),
                    AudioHistoryActivity::class.java
                )
            }
        }
    }

}
