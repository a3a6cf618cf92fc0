/*
 * Adapts one object to many unrelated callback and helper interfaces: the constructor fixes an Int
 * mode and usually a delegate, and every override casts delegate to the one type it needs and
 * forwards the work to it. An instance therefore serves only the callbacks that match how it was
 * built, and any other call fails on its cast. The callbacks cover attribution results that route
 * deep links through the app object, bottom-navigation reselection, content-info building,
 * header-offset list updates, end-page clicks, crop results and permission queueing. The cache
 * helpers serialize models with the delegate's Moshi into PreferenceStore keys or MMKV stores.
 */
package app.support

import and.legendnovel.app.EvbetorApp
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.q3_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.widget.ViewPager2
import adreport.SignalEvents
import adruntime.AdRuntime
import callbacks.ResultListener
import com.appsflyer.AppsFlyerConversionListener
import com.bumptech.glide.load.engine.s_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.internal.ads.db0
import com.google.android.gms.internal.ads.rk0
import com.google.android.gms.internal.ads.zi_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.d_2
import com.google.android.material.navigation.NavigationBarView
import com.evbetor.app.util.FindOrCreateLazy
import com.evbetor.app.ui.MainFragment
import com.evbetor.app.ui.NavigationListenerAdapter as MainNavListener
import com.evbetor.app.ui.RetryableView as RetryableFragment
import com.evbetor.app.ui.accountcenter.userinfo.ImageUCopActivity
import com.evbetor.app.ui.comment.CommentActivity
import com.evbetor.app.ui.home.ItemSensorData as ItemClickExtra
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.reader.end.EndFragment
import com.evbetor.app.util.permission.PermissionManager
import com.evbetor.app.util.permission.PermissionRequest
import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient as DataCacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.ReminderBookListModelJsonAdapter
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import com.elritix.data.preference.cache.PreferenceCacheClient
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import commands.ViewCommand
import common.BillingHolder
import common.ContentInfoImpl
import common.CrashCpp
import common.MoshiLists
import contentinfo.ContentInfoHelper
import crashfiles.FileStore
import executors.JobExecutor
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.util.Collections
import java.util.Stack
import java.util.concurrent.Callable
import menus.MenuCallback
import menus.MenuHost
import org.json.JSONException
import org.json.JSONObject
import pools.PoolFactory
import prefs.PreferenceStore
import tasks.TaskContinuation
import tasks.TaskHandle
import timing.BackoffPolicy
import shrunk.*

/**
 * A multi mode handler that serves several callback and helper roles.
 *
 * [mode] identifies which role this instance plays, [delegate] holds the object it works on.
 */
class MultiModeHandler
: AppsFlyerConversionListener, androidx.core.view.c_2, ResultListener, ViewCommand, PoolFactory<Any>, rk0<Any?>, d_2,
  MenuCallback, com.google.common.base.Function<Any?, Any?>, TaskContinuation<Any?, Any?>,
  com.linecorp.linesdk.internal.nwclient.core.b_2<Any>, BitmapCropCallback
, EpoxyOnItemClickListener, ListUpdateCallback
{
  // Set once by the constructor; apply is the only method that branches on it, and the Int-only
  // constructor uses it to choose the delegate.
  val mode: Int
  // Stays null after the (mode, flag) constructor; every method except pushToPermissionStack casts
  // it to a non-null type, so calling them on such an instance throws.
  var delegate: Any? = null

  constructor(mode: Int, flag: Boolean) {
    this.mode = mode
  }

  constructor(delegate: Any?, mode: Int) {
    this.mode = mode
    this.delegate = delegate
  }

  // Mode 8; holder.value must be a zzai or the cast throws before the instance exists.
  constructor(holder: BillingHolder) {
    mode = 8
    delegate = holder.value as zzai
  }

  constructor(client: PreferenceCacheClient) {
    mode = 27
    delegate = client
  }

  // The only constructor that derives delegate from mode: 6, 9, 20 and 25 get specific objects and
  // any other value gets an empty HashSet.
  constructor(mode: Int) {
    this.mode = mode
    when (mode) {
      6 -> delegate = BackoffPolicy(2, 500L)
      9 -> {
        Binder()
        // On API 26 and newer g_2 is built from this handler, otherwise f_2; both receive this
        // instance.
        delegate = if (Build.VERSION.SDK_INT >= 26) {
          android.support.v4.media.g_2(this)
        } else {
          android.support.v4.media.f_2(this)
        }
      }
      20 -> delegate = app.dispatch.MultiRoleHelper(18)
      // Mode 25 supplies the request that addPermissions fills and pushToPermissionStack queues.
      25 -> delegate = PermissionRequest()
      else -> delegate = HashSet<Any>()
    }
  }

  // Mode 17; only builds the File path inside store.rootDir, which must be a File; nothing is
  // created or read here.
  constructor(store: FileStore) {
    mode = 17
    delegate = File(store.rootDir as File, "com.crashlytics.settings.json")
  }

  // Mode 19; the preferences open with mode 0 (private), and a marker file in the no-backup
  // directory decides whether they are wiped.
  constructor(context: Context) {
    mode = 19
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
    delegate = sharedPreferences
    // Files here are excluded from Android backup, so after a restore the marker is missing while
    // restored preferences may be present.
    val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
    val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
    if (!file.exists()) {
      try {
        // createNewFile returns false if the file appeared in the meantime, and then the
        // preferences are left as they are.
        if (file.createNewFile()) {
          // a freshly created marker file means stale preferences must be cleared
          val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
          if (!empty) {
            // Reads and the synchronous commit both lock on this handler, so two threads using
            // this instance cannot interleave the check and the clear.
            synchronized(this) { sharedPreferences.edit().clear().commit() }
          }
        }
      } catch (e: IOException) {
        // An IOException is not rethrown; the constructor still finishes with delegate set and the
        // preferences untouched.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          e.message
        }
      }
    }
  }

  // Mode 26; the cache helpers below cast delegate to this client to get its Moshi instance.
  constructor(client: DataCacheClient) {
    mode = 26
    delegate = client
  }

  // Mode 2; the builder created here is what build, d, e and setExtras cast delegate to.
  constructor(data: ClipData, flags: Int) {
    mode = 2
    delegate = ContentInfoHelper.newBuilder(data, flags)
  }

  companion object {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    @Volatile var allInstance: MultiModeHandler? = null
  }

//region AppsFlyerConversionListener
  override fun onConversionDataFail(p0: String?) {}

  // Example: af_status "Non-organic", is_first_launch "true" and media_source "tiktok" record
  // channel "tiktok", send event "12000" and open deep_link_value with ddl_media_source=tiktok; an
  // organic or repeat launch skips all of that.
  override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
    p0 ?: return
    val app = delegate as EvbetorApp
    // af_ddl is handled for any status; on a first launch "tiktok" is recorded here, and the
    // first-launch branch below may record a different channel afterwards.
    p0["af_ddl"]?.let {
      // The value must be a String or the cast throws; URL-decoding turns %xx escapes and '+' into
      // characters before the link is handled.
      val dp1 = URLDecoder.decode(it as String,"UTF-8")
      app.handleOneLink(dp1, "", false)
      val firstLaunchStr = p0["is_first_launch"]?.toString() ?: ""
      if (firstLaunchStr == "true") {
        app.recordInstallChannel("tiktok")
      }
    }
    val firstLaunchStr = p0["is_first_launch"]?.toString() ?: ""
    val isFirstLaunch = firstLaunchStr == "true" && p0["af_status"] == "Non-organic"
    var fixedMediaSource = ""
    if (p0["af_status"] != null && p0["af_status"]=="Non-organic" && isFirstLaunch) {
      // Falls back to "af" when media_source is missing or not a String.
      fixedMediaSource = if (p0["media_source"] != null && p0["media_source"] is String) {
        p0["media_source"] as String
      } else {
        "af"
      }
    }

    if (isFirstLaunch) {
      val installChannel = fixedMediaSource
      app.recordInstallChannel(fixedMediaSource)
      CrashCpp.trackEvent(app.applicationContext, "12000", installChannel)

      // The deep link value must be a String; the appended query parameter carries the chosen
      // channel into the opened link.
      p0["deep_link_value"]?.apply {
        val dp1 = URLDecoder.decode(this as String,"UTF-8")
        val uri = Uri.parse(dp1)
            .buildUpon()
            .appendQueryParameter("ddl_media_source", fixedMediaSource)
            .build()
        EvbetorApp.openDeepLink(uri, fixedMediaSource)
      }
    }
  }

  override fun onAttributionFailure(p0: String?) {}

  // Only af_ddl is handled on app open; no channel is recorded and no event is sent.
  override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
    p0 ?: return
    p0["af_ddl"]?.let {
      val dp1 = URLDecoder.decode(it,"UTF-8")
      (delegate as EvbetorApp).handleOneLink(dp1, "", false)
    }
  }
//endregion

//region navigation bar menu callback

  override fun onMenuItemSelected(menu: MenuHost, item: MenuItem): Boolean {
      // Requires the delegate to be a BottomNavigationView.
      val navigationBarView: NavigationBarView = delegate as BottomNavigationView
      // Reselecting the current tab with f set: the tab's fragment is retried if it exists and is
      // a RetryableFragment, switched to if it is missing, and true is returned.
      if (navigationBarView.f != null && item.itemId == navigationBarView.selectedItemId) {
        val reselectListener = navigationBarView.f as MainNavListener
        val mainFragment = reselectListener.target as MainFragment
        // Every menu item id must appear in navigationIds; otherwise indexOf gives -1 and the
        // tabNames lookup throws.
        val index = mainFragment.navigationIds.indexOf(item.itemId)
        val tab = mainFragment.mViewModel.tabNames[index]
        val fragment = mainFragment.childFragmentManager.findFragmentByTag(tab)
        if (fragment == null) {
          mainFragment.switchTab(tab)
        } else {
          if (fragment is RetryableFragment) {
            fragment.onRetryClick()
          }
        }
        return true
      }
      // A new selection switches tabs through e's target fragment, and the method returns false
      // whether or not a switch happened.
      val selectedListener = navigationBarView.e
      if (selectedListener != null) {
        val mainFragment = (selectedListener as MainNavListener).target as MainFragment
        val index = mainFragment.navigationIds.indexOf(item.itemId)
        mainFragment.switchTab(mainFragment.mViewModel.tabNames[index])
      }
      return false
  }

  override fun onMenuModeChange(menu: MenuHost) {}

//endregion

//region function

  override fun apply(input: Any?): Any? {
    // Mode 4 returns the delegate and ignores input; any other mode passes input to b.m on the
    // delegate and returns input unchanged.
    return when (mode) {
      4 -> delegate as io.reactivex.internal.operators.maybe.f_2
      else -> {
        (delegate as com.google.common.cache.t_2).b.m(input)
        input
      }
    }
  }

//endregion

//region rk0

  override fun b(result: Any?) {
    // The result is ignored; only the success message is logged.
    zi_2.r("Initialized webview successfully for SDKCore.")
  }

  // Reports the error under the SignalGeneratorImpl tag, then logs an "sgf" event whose reason is
  // the error message, which may be null.
  override fun h(error: Throwable) {
    AdRuntime.instance.reporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
    val generator = delegate as com.google.android.gms.ads.nonagon.signalgeneration.b_2
    SignalEvents.log(generator.n, generator.f, "sgf", Pair("sgf_reason", error.message))
    val db: db0 = zi_2.A
  }

//endregion

//region content info builder

  override fun build(): androidx.core.view.f_2 {
    // Wraps the platform ContentInfo, which exists only from API 31, so this role needs that
    // level.
    return androidx.core.view.f_2(ContentInfoImpl((delegate as ContentInfo.Builder).build()))
  }

  override fun d(uri: Uri?) {
    ContentInfoHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
  }

  override fun e(flags: Int) {
    ContentInfoHelper.setFlags(delegate as ContentInfo.Builder, flags)
  }

  override fun setExtras(bundle: Bundle?) {
    ContentInfoHelper.setExtras(delegate as ContentInfo.Builder, bundle)
  }

//endregion

//region engine job factory

  override fun create(): Any {
    // Gathers the holder's four executors, two listeners and pool, and passes them to s_2 in
    // executor, listener, pool order rather than by field letter.
    val holder = delegate as q3_2
    val diskCacheExecutor = holder.a as JobExecutor
    val jobListener = holder.e as com.bumptech.glide.load.engine.o_2
    val resourceListener = holder.f as com.bumptech.glide.load.engine.o_2
    val sourceExecutor = holder.b as JobExecutor
    val unlimitedExecutor = holder.c as JobExecutor
    val animationExecutor = holder.d as JobExecutor
    val pool = holder.g as FindOrCreateLazy<*>
    return s_2(diskCacheExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, jobListener, resourceListener, pool)
  }

//endregion

//region view pager page command

  override fun c(view: View): Boolean {
    // Reads the current page from the view argument but moves the delegate's pager, and only when
    // its r flag is set; from page 3 it requests page 2, and from page 0 it passes -1 through.
    val previousItem = (view as ViewPager2).currentItem - 1
    val viewPager = (delegate as androidx.work.impl.model.m_2).d as ViewPager2
    if (viewPager.r) {
      viewPager.c(previousItem, true)
    }
    return true
  }

//endregion

//region task continuation

  override fun m(task: TaskHandle<Any?>): Any? {
    // The task is ignored; the delegate Callable runs synchronously on the calling thread and its
    // exceptions propagate.
    return (delegate as Callable<*>).call()
  }

//endregion

//region cache

  fun loadUserVip(key: String): UserVipOwnerModel? {
    // A missing key reads as "", so a blank value returns null; fromJson can also return null.
    val json = getStringPref(key)
    val userInfoModelAdapter: JsonAdapter<UserVipOwnerModel> =
      UserVipOwnerModelJsonAdapter((delegate as DataCacheClient).moshi())
    if (!json.isBlank())
    {
      val result = userInfoModelAdapter.fromJson(json)
      return result
    }
    return null
  }

  // Default comes before key here, the reverse of the boolean getter.
  fun getLongPref(defaultValue: Long, key: String) : Long {
    return PreferenceStore.getInstance().getLong(defaultValue, key)
  }

  // Missing values become "" so callers only test for blank.
  fun getStringPref(key: String): String {
    return PreferenceStore.getInstance().getString(key) ?: ""
  }

  fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
    return PreferenceStore.getInstance().getBoolean(key, defaultValue)
  }

  /**
   * Set Long standard preference value
   */
  fun putLongPref(value: Long, key: String) {
    PreferenceStore.getInstance().putLong(value, key)
  }

  /**
   * Set String standard preference value
   *
   */
  fun putStringPref(key: String, value: String) {
    PreferenceStore.getInstance().putString(key, value)
  }

  fun putBooleanPref(key: String, value: Boolean) {
    PreferenceStore.getInstance().putBoolean(key, value)
  }

  fun getSection(): Int
  {
    // Returns -1 when "section" was never stored.
    return PreferenceStore.getInstance().getInt(-1, "section")
  }

  fun loadShieldedChapters(bookId: Int): List<Int> {
    // Example: book 42 uses key "shield_chapters:42".
    val key = "shield_chapters:$bookId"
    val result = getStringPref(key)

    return result.let {
      if(it.isBlank()) {
        emptyList()
      }
      else {
        val chapters = MoshiLists.fromJson((delegate as DataCacheClient).moshi(), Int::class.javaObjectType, it)
        // A failed parse that yields null becomes an empty list.
        chapters?.map { chapter -> chapter } ?: emptyList()
      }
    }
  }

  fun saveShieldedChapters(bookId: Int, shieldedChapters: List<Int>) {
    val moshi = (delegate as DataCacheClient).moshi()
    val chapters = shieldedChapters.map { it }
    // Stored as a JSON array of boxed ints under the same key loadShieldedChapters reads.
    val value = MoshiLists.toJson(moshi, Int::class.javaObjectType, chapters)

    putStringPref("shield_chapters:$bookId", value)
  }

  fun loadBookCatalog(bookId: Int): List<Int>? {
    val client = delegate as DataCacheClient
    val key = "book:$bookId:catalog"
    // Each book gets its own MMKV instance, e.g. "book:42:catalog", and inside it the value sits
    // under "42".
    val store = MMKV.mmkvWithID(key)

    // A missing catalog returns null, unlike an empty catalog, which yields an empty list.
    val bookCatalogJson = store.decodeString(bookId.toString()) ?: return null

    val bookCatalogAdapter = SimpleBookCatalogModelJsonAdapter(client.moshi())
    // Only the chapter ids are returned from the parsed catalog.
    return bookCatalogAdapter.fromJson(bookCatalogJson)?.chapters?.map { it.id }
  }

  fun saveReminderBookList(reminderBookList: ReminderBookListModel, userId: Int) {
    val adapter = ReminderBookListModelJsonAdapter((delegate as DataCacheClient).moshi())
    val result = adapter.toJson(reminderBookList)
    // One list per user, overwritten on each save.
    putStringPref("reminder_book_list_$userId", result)
  }

  fun saveChapterDetail(bookId: Int, model: ChapterDetailModel) {
    val adapter: JsonAdapter<ChapterDetailModel> = ChapterDetailModelJsonAdapter((delegate as DataCacheClient).moshi())
    val store = DataCacheClient.openChapterStore(bookId)
    val result = adapter.toJson(model)
    // Stored under the chapter id string in the per-book store.
    store.encode(model.id.toString(), result)
  }

  fun saveActOperationList(timeKey: Long, userId: Int, operationId: Int, model: ActOperationListModel) {
    // The language prefix scopes both keys; an unset language gives "" so keys start with ':'.
    val data = getStringPref("system:lang")
    val result = ActOperationListModelJsonAdapter((delegate as DataCacheClient).moshi()).toJson(model)

    // Example: language "en", user 7, operation 3 write "en:7-3:act_operation_time" and
    // "en:7-3:act_operation".
    putLongPref(timeKey, "$data:$userId-$operationId:act_operation_time")
    putStringPref("$data:$userId-$operationId:act_operation", result)
  }

//endregion

//region RecyclerView list update callback

  override fun onChanged(position: Int, count: Int, payload: Any?) {
    // List positions exclude headers; with one header, list position 0 is adapter position 1.
    val adapter = delegate as BaseQuickAdapter<*, *>
    adapter.notifyItemRangeChanged(position + adapter.headerLayoutCount, count, payload)
  }

  override fun onMoved(fromPosition: Int, toPosition: Int) {
    val adapter = delegate as BaseQuickAdapter<*, *>
    adapter.notifyItemMoved(fromPosition + adapter.headerLayoutCount, toPosition + adapter.headerLayoutCount)
  }

  override fun onInserted(position: Int, count: Int) {
    val adapter = delegate as BaseQuickAdapter<*, *>
    adapter.notifyItemRangeInserted(position + adapter.headerLayoutCount, count)
  }

  override fun onRemoved(position: Int, count: Int) {
    val adapter = delegate as BaseQuickAdapter<*, *>
    adapter.notifyItemRangeRemoved(position + adapter.headerLayoutCount, count)
  }

//endregion

//region response parser


  override fun z(p0: InputStream): Any {
    try {
      // The mode-20 constructor supplies this helper; a JSONException is rethrown as IOException
      // so callers handle one exception type.
      return JSONObject((delegate as app.dispatch.MultiRoleHelper).z(p0))
    }
    catch (je: JSONException) {
      throw IOException(je)
    }
  }

//endregion

//region com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
  override fun onClick(epoxyModelId: Int, data: Any?, event: String?, label: ItemClickExtra?) {
    // Only model ids 29, 30 and 31 act; any other id does nothing.
    val fragment = delegate as EndFragment
    when(epoxyModelId) {
      29 -> {
        val intent = Intent("open.page.HOME")
        intent.setPackage(fragment.requireActivity().packageName)
        intent.addCategory("android.intent.category.DEFAULT")
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing home activity is reused and the
        // activities above it are closed.
        intent.addFlags(67108864)
        intent.putExtra("tab", "recommend")
        fragment.startActivity(intent)
      }
      30 -> {
        val activity = fragment.requireActivity()
        val intent = Intent(activity, CommentActivity::class.java)
        // Without arguments the comment screen receives book id 0.
        intent.putExtra("book_id", fragment.arguments?.getInt("book_id") ?: 0)
        activity.startActivity(intent)
      }
      31 -> {
        fragment.controller.startAnim()
        // show the next recommended book in turn
        val books = fragment.controller.getRecommend()
        if (books != null && books.isNotEmpty()) {
          // Round robin: with 3 books and currentBook 4 it shows index 1 and sets currentBook to
          // 5; a null or empty list leaves the book unchanged though the animation still starts.
          fragment.controller.setEndPageBook(books[fragment.currentBook % books.size])
          fragment.currentBook += 1
        }
      }
    }
  }
//endregion

//region BitmapCropCallback
  override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
    val activity = delegate as ImageUCopActivity
    val intent = Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
      .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, activity.cropView.targetAspectRatio)
      .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
      .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
    // Result code 2 goes back with the output URI, the view's target aspect ratio and the cropped
    // size.
    activity.setResult(2, intent)
    activity.finish()
  }

  override fun onCropFailure(t: Throwable) {
    val activity = delegate as ImageUCopActivity
    // The error is set as the result before finishing, so the caller sees the failure instead of a
    // URI.
    activity.setResultError(t)
    activity.finish()
  }
//endregion

//region permission requests
  fun pushToPermissionStack() {
    // A null delegate, as from the (mode, flag) constructor, makes this a no-op.
    val request = delegate as PermissionRequest?
    if (request != null) {
      // The shared stack is created on first use.
      if (PermissionManager.stack == null) {
        PermissionManager.stack = Stack()
      }
      val stack = PermissionManager.stack
      if (stack != null) {
        // A request already queued is not pushed twice but swapped to the top; with [A, B, C] and
        // A, the stack becomes [C, B, A].
        val index = stack.indexOf(request)
        if (index >= 0) {
          val last = stack.size - 1
          if (index != last) {
            Collections.swap(PermissionManager.stack, index, last)
          }
        } else {
          stack.push(request)
        }
        if (!stack.empty()) {
          val current = PermissionManager.current
          // The top request is shown only when none is current or the current one started more
          // than 5000 ms ago; otherwise it waits on the stack.
          if (current == null || System.currentTimeMillis() - current.startTime > 5000L) {
            PermissionManager.current = stack.pop()
            PermissionManager.handler.post(PermissionManager.showNext)
          }
        }
      }
    }
  }

  fun addPermissions(vararg permissions: String) {
    val request = delegate as PermissionRequest
    // The delegate must be a non-null PermissionRequest, such as the one from mode 25.
    request.permissions.addAll(listOf(*permissions))
  }
//endregion
}
