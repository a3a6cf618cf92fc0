/*
 * Wraps the SensorsData SDK in one app-wide object that turns app actions into named events and
 * user profile properties. initialize starts the SDK, settles the distinct ID, registers common
 * properties, sets the language and push profile values, then replays events cached before the SDK
 * existed. Most track methods build a JSONObject and go through trackEvent, which caches while the
 * client is null and sends otherwise. The profile methods and a few track methods call the client
 * directly and do nothing before initialize. trackStartPurchase and completePurchase share
 * pendingPurchase, so a completion is reported only after a start, and once per start.
 */
package com.telrezo.app.analytics

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.UUID
import com.evbetor.app.injection.AppInjector as AppContext
import network.RequestConfig

/**
 * SensorsData 埋点工具类
 */
object SensorsAnalytics {

    /**
     * Set only in initialize; trackEvent checks whether this is null, not the initialized flag, to
     * choose between caching and sending.
     */
    private var sensorsApi: SensorsDataAPI? = null

    /** The SDK client, null before initialize. */
    val sensorsDataApi: SensorsDataAPI? get() = sensorsApi
    /**
     * Becomes true after the SDK is started, identified and configured, but before the language
     * profile and the cached-event replay; nothing in this object reads it.
     */
    var initialized = false

    // SDK 未初始化前缓存的事件
    private val pendingEvents = LinkedHashMap<String, JSONObject?>()
    /**
     * Empty until initialize sets it; it prefixes both generated distinct IDs and the login ID
     * built in identifyUser.
     */
    private var prefixName = ""
    var appName = ""
    /**
     * Properties of the most recently started purchase, kept until completePurchase reports and
     * clears them; a new trackStartPurchase replaces any unfinished one.
     */
    var pendingPurchase: JSONObject? = null
    var enabled = false

    /**
     * 初始化 SensorsData SDK
     * @param context 上下文
     * @param distinctId 用户唯一标识 ID
     */
    fun initialize(context: Context, distinctId: String) {
        prefixName = "cqsc"
        appName = "示例阅读"
        val serverUrl = "https://datasink.analytics.example/sa?project=production"

        val saConfigOptions = SAConfigOptions(serverUrl)

        // 自动采集事件类型
        saConfigOptions
            .setAutoTrackEventType(11)
            .enableLog(false)
            // 关闭可视化全埋点
            .enableVisualizedAutoTrack(false)
            // 关闭 H5 JS Bridge
            .enableJavaScriptBridge(false)

        // The SDK must be started before sharedInstance is read, and every later call in this
        // method goes through the client stored here.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        sensorsApi = SensorsDataAPI.sharedInstance()

        // 初始化 distinctId
        if (distinctId.isBlank()) {
            // With a blank distinctId a new one is built: the device identifier is used if the SDK
            // judges it a valid Android ID, otherwise a random UUID, and the prefix is put in
            // front, e.g. prefix p and identifier abc give p_abc.
            var id = SensorsDataUtils.getIdentifier(context)
            if (!SensorsDataUtils.isValidAndroidId(id)) {
                id = UUID.randomUUID().toString()
            }
            // This local shadows the parameter; it is sent to identify and then written to the
            // preference cache under distinct_id.
            val distinctId = prefixName + "_" + id
            sensorsApi?.identify(distinctId)
            // 存入本地缓存
            AppContext.coreStore.cache.putStringPref("distinct_id", distinctId)
        } else {
            // A non-blank ID is used exactly as given, with no prefix added.
            sensorsApi?.identify(distinctId)
        }

        // 开启 Fragment 屏幕统计
        sensorsApi?.trackFragmentAppViewScreen()

        // 注册公共属性
        try {
            // registerSuperProperties attaches platform_type to later events; a JSONException from
            // put is only printed, leaving the property unregistered.
            val properties = JSONObject().apply {
                put("platform_type", "Android")
            }
            sensorsApi?.registerSuperProperties(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 注册每个事件都会发送的公共属性（动态公共属性）
        sensorsApi?.registerDynamicSuperProperties(SensorsDataDynamicSuperProperties { JSONObject() })

        // A stored VIP level above zero logs the user in with the ID built by identifyUser; zero
        // or below leaves only the distinct ID in place.
        var vipLevel = AppContext.coreStore.getVipLevel()
        if (vipLevel > 0) {
            identifyUser(vipLevel)
        }

        // Any exception from install tracking is printed and swallowed, so the rest of the setup
        // still runs.
        try {
            sensorsApi?.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after sensorsApi is set, so its profile calls reach the SDK instead of being
        // skipped.
        putPushEnableAndAllowTrack(context)

        // The callback returns true for every event and leaves its properties untouched.
        sensorsApi?.setTrackEventCallBack { _, _ -> true }

        initialized = true

        // 设置App语言
        val language = RequestConfig.LANG
        // Both profile values come from RequestConfig.LANG: profileSet overwrites app_language on
        // each start, while profileSetOnce keeps the first app_first_language ever set.
        val languageProperties = JSONObject().apply { put("app_language", language) }
        sensorsApi?.profileSet(languageProperties)
        val firstLanguage = RequestConfig.LANG
        val firstLanguageProperties = JSONObject().apply { put("app_first_language", firstLanguage) }
        sensorsApi?.profileSetOnce(firstLanguageProperties)

        // 处理之前存储的未发送的事件
        for ((key, value) in pendingEvents) {
            // sensorsApi is non-null here, so each trackEvent call sends directly and never writes
            // back into the map being iterated; events replay in the order their names were first
            // cached.
            trackEvent(key, value)
        }
        // Cleared after the loop so a later initialize does not send the same cached events again.
        pendingEvents.clear()
    }

    /**
     * 跟踪事件，SDK 未初始化时先缓存
     * @param eventName 事件名称
     * @param properties 事件属性
     */
    fun trackEvent(eventName: String, properties: JSONObject?) {
        // Cached events are keyed by name, so a second event with the same name before initialize
        // replaces the first one's properties while keeping its original position.
        if (sensorsApi == null) {
            pendingEvents[eventName] = properties
        } else {
            sensorsApi?.track(eventName, properties)
        }
    }

    /**
     * 跟踪延迟深度链接启动
     * @param type 深度链接类型
     * @param eventMap 归因参数
     */
    fun trackStartDeferDeeplink(type: String, eventMap: LinkedHashMap<String, String>) {
        val properties = JSONObject().apply {
            // Missing attribution keys are sent as empty strings, so all five of these properties
            // are always present.
            put("campaign_id", eventMap["ndl_campaign_id"] ?: "")
            put("ad_id", eventMap["ndl_ad_id"] ?: "")
            put("adset_id", eventMap["ndl_adset_id"] ?: "")
            put("ad_act_id", eventMap["ndl_act_id"] ?: "")
            put("media_source", eventMap["media_source"] ?: "")
            put("deeplink_type", type)
            // The backslash keeps the dollar sign literal in the key instead of starting a string
            // template.
            put("\$is_first_time", true)
        }
        trackEvent("start_defer_deeplink", properties)
    }

    /**
     * Profile setters call the client directly, so a value set before initialize is neither
     * recorded nor cached.
     */
    fun profileFontScale(enable: Boolean) {
        sensorsApi?.profileSet(JSONObject().apply { put("is_font_scale", enable) })
    }

    fun trackLibrarySort(type: String) {
        // Sent straight to the client rather than through trackEvent, so a call before initialize
        // is lost instead of cached.
        sensorsApi?.track("library_sort", JSONObject().apply { put("sort_type", type) })
    }

    fun trackListenSettings(settingsType: String, settingsValue: String) {
        trackEvent("listen_settings", JSONObject().apply {
            put("settings_type", settingsType)
            put("settings_value", settingsValue)
        })
    }

    fun trackLogin(loginType: String, source: String, errorCode: String?, success: Boolean) {
        trackEvent("login", JSONObject().apply {
            put("login_type", loginType)
            put("success", success)
            put("source_page", source)
            // error_code is sent only for a non-null code; trackLoginSuccess passes null with
            // success true.
            if (errorCode != null) put("error_code", errorCode)
        })
    }

    fun trackLoginSuccess(loginType: String, source: String) {
        trackLogin(loginType, source, null, true)
    }

    fun trackMessageItemClick(messageId: String, sendId: String, messageType: String, bookId: String?, hasImage: Boolean, isFold: Boolean) {
        // Also bypasses trackEvent, so nothing is cached before initialize; book_id is left out
        // when null.
        sensorsApi?.track("message_item_click", JSONObject().apply {
            put("msg_id", messageId)
            put("send_id", sendId)
            put("type", messageType)
            if (bookId != null) put("book_id", bookId)
            put("has_image", hasImage)
            put("is_fold", isFold)
        })
    }

    fun trackPopupClick(popupId: String, popupType: String, popupPosition: String, eventId: String, groupId: String) {
        // The section is read from the cache at call time and sent as its string form.
        val section = AppContext.coreStore.cache.getSection().toString()
        trackEvent("popup_click", JSONObject().apply {
            put("popup_id", popupId)
            put("popup_type", popupType)
            put("popup_position", popupPosition)
            put("section", section)
            put("event_id", eventId)
            put("group_id", groupId)
        })
    }

    fun trackPopupShow(popupId: String, popupType: String, popupPosition: String, eventId: String, groupId: String) {
        // Same section lookup and keys as trackPopupClick, under the popup_show name.
        val section = AppContext.coreStore.cache.getSection().toString()
        trackEvent("popup_show", JSONObject().apply {
            put("popup_id", popupId)
            put("popup_type", popupType)
            put("popup_position", popupPosition)
            put("section", section)
            put("event_id", eventId)
            put("group_id", groupId)
        })
    }

    /**
     * Alias of trackEvent with the same caching behaviour.
     */
    fun track(eventName: String, properties: JSONObject?) = trackEvent(eventName, properties)

    /** A check-in: the streak it made and the premium it gave. */
    fun trackCheckIn(days: Int, premium: Int) {
        trackEvent("check_in", JSONObject().apply {
            put("sign_days", days)
            put("premium", premium)
        })
    }

    fun putPushEnableAndAllowTrack(context: Context) {
        // This synchronous write sets is_push_enable at once; a JSONException from put is printed
        // and the write is skipped.
        try {
            val properties = JSONObject().apply {
                put("is_push_enable", NotificationManagerCompat.from(context).areNotificationsEnabled())
            }
            sensorsApi?.profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A second write runs on the main dispatcher: with immediate it runs in place when already
        // on the main thread, otherwise it is posted there. Each call creates its own scope with a
        // fresh Job.
        CoroutineScope(Dispatchers.Main.immediate + Job()).launch {
            val properties = JSONObject()
            properties.put("is_push_enable", NotificationManagerCompat.from(context).areNotificationsEnabled())
            sensorsApi?.profileSet(properties)
        }
    }

    fun profileReaderAnim(readerAnim: String) {
        sensorsApi?.profileSet(JSONObject().apply { put("reader_anim", readerAnim) })
    }

    fun profileReaderFontSize(readerFontSize: Int) {
        sensorsApi?.profileSet(JSONObject().apply { put("reader_font_size", readerFontSize) })
    }

    fun profileReaderMargin(readerMargin: Int) {
        sensorsApi?.profileSet(JSONObject().apply { put("reader_margin", readerMargin) })
    }

    fun profileReaderTheme(theme: String) {
        // An empty theme is ignored, so an existing reader_theme is not overwritten with an empty
        // value.
        if (theme.isEmpty()) return
        sensorsApi?.profileSet(JSONObject().apply { put("reader_theme", theme) })
    }

    fun trackReadStart(bookId: String, source: String, sourcePosition: String?, isFirstTime: Boolean) {
        trackEvent("read_start", JSONObject().apply {
            put("book_id", bookId)
            put("source_page", source)
            // isFirstTime feeds user_first_read, while $is_first_time is always sent as true.
            put("user_first_read", isFirstTime)
            if (sourcePosition != null) put("source_position", sourcePosition)
            put("\$is_first_time", true)
        })
    }

    /** The listen button was tapped in the reader, on the chapter described. */
    fun trackStartListenBook(
        bookId: String, chapterId: String, chapterCode: Int, isLastFree: Boolean, isFirstLocked: Boolean,
        free: Boolean, isLastChapter: Boolean
    ) {
        trackEvent("start_listen_book", JSONObject().apply {
            put("book_id", bookId)
            put("chapter_id", chapterId)
            put("chapter_code", chapterCode)
            put("is_last_free", isLastFree)
            put("is_first_locked", isFirstLocked)
            put("free", free)
            put("is_last_chapter", isLastChapter)
        })
    }

    /** The reader came back to the chapter it continues from, in a book linked to [linkedBookId]. */
    fun reportContinueShow(bookId: String, linkedBookId: String) {
        trackEvent("continue_show", JSONObject().apply {
            put("book_id", bookId)
            put("linked_book_id", linkedBookId)
        })
    }

    /**
     * index is sent under index_in_page.
     */
    fun trackRecommendShow(index: Int, recommendId: String, page: String) {
        trackEvent("recommend_show", JSONObject().apply {
            put("recommend_id", recommendId)
            put("page", page)
            put("index_in_page", index)
        })
    }

    fun trackRegister(loginType: String, errorCode: String?, isSuccess: Boolean) {
        trackEvent("register", JSONObject().apply {
            put("login_type", loginType)
            put("success", isSuccess)
            if (errorCode != null) put("error_code", errorCode)
        })
    }

    fun trackRestoredPurchase(coinsValue: Int?, purchaseValue: Float?, vouchersValue: Int?, productId: String,
        isSuccess: Boolean, purchaseMethod: String, purchaseType: String, sourcePage: String, errorCode: String?) {
        // Shares the complete_purchase event name with completePurchase; is_restore true marks
        // restores, while completions of a started purchase send false.
        trackEvent("complete_purchase", JSONObject().apply {
            // The three numeric values must be non-null: !! throws a NullPointerException before
            // anything is tracked.
            put("coins_value", coinsValue!!)
            put("purchase_value", purchaseValue!!)
            put("vouchers_value", vouchersValue!!)
            put("product_id", productId)
            put("success", isSuccess)
            put("is_restore", true)
            put("purchase_method", purchaseMethod)
            put("purchase_type", purchaseType)
            put("source_page", sourcePage)
            if (errorCode != null) put("error_code", errorCode)
            put("\$is_first_time", true)
        })
    }

    fun trackQuickPurchaseShow(sourcePage: String, bookId: String?, eventId: String?, eventType: String?) {
        trackEvent("show_quick_purchase", JSONObject().apply {
            put("source_page", sourcePage)
            if (bookId != null) put("book_id", bookId)
            if (eventId != null) put("event_id", eventId)
            if (eventType != null) put("event_type", eventType)
        })
    }

    /**
     * 跟踪 Fragment 屏幕
     */
    fun trackFragmentScreen(fragment: Fragment) {
        sensorsApi?.trackViewScreen(fragment)
    }

    /**
     * 跟踪开始支付
     * @param coinsValue 代币数量
     * @param purchaseValue 支付金额
     * @param vouchersValue 现金券数量
     * @param productId 商品 ID
     * @param purchaseType 支付类型
     * @param sourcePage 来源页面
     * @param purchaseMethod 支付方式
     * @param eventId 事件ID
     * @param eventType 事件类型
     * @param bookId 书籍ID
     */
    fun trackStartPurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String,
        sourcePage: String,
        purchaseMethod: String,
        eventId: String?,
        eventType: String?,
        bookId: String?
    ) {
        // 为每次支付创建新的 JSONObject
        pendingPurchase = JSONObject().apply {
            // Same non-null rule as for restores; a throw here leaves any earlier pendingPurchase
            // in place, because the assignment happens only after apply returns.
            put("coins_value", coinsValue!!)
            put("purchase_value", purchaseValue!!)
            put("vouchers_value", vouchersValue!!)
            if (eventId != null) put("event_id", eventId)
            if (eventType != null) put("event_type", eventType)
            if (bookId != null) put("book_id", bookId)
            put("product_id", productId)
            put("purchase_type", purchaseType)
            put("source_page", sourcePage)
            put("purchase_method", purchaseMethod)
            put("\$is_first_time", true)
        }
        // The same object stays in pendingPurchase, so completePurchase adds its result keys to
        // these start properties.
        pendingPurchase?.let { trackEvent("start_purchase", it) }
    }

    /**
     * 完成支付
     * @param code 错误码
     * @param isSuccess 是否成功
     */
    fun completePurchase(code: String?, isSuccess: Boolean) {
        // Without a started purchase this does nothing. E.g. after a start with product_id p1, a
        // call with code E2 and isSuccess false sends complete_purchase with the start properties
        // plus success false, is_restore false and error_code E2.
        pendingPurchase?.let { properties ->
            properties.put("success", isSuccess)
            properties.put("is_restore", false)
            code?.let { properties.put("error_code", it) }
            pendingPurchase?.let { trackEvent("complete_purchase", it) }
            // Cleared so that repeating the call cannot report the same purchase twice.
            pendingPurchase = null
        }
    }

    /**
     * 跟踪 Activity 屏幕
     */
    fun trackActivityScreen(activity: AppCompatActivity) {
        sensorsApi?.trackViewScreen(activity)
    }

    /**
     * 跟踪书籍添加到书架
     * @param bookId 书籍ID
     * @param status 书籍状态
     * @param position 添加位置
     * @param addManual 是否手动添加
     */
    fun trackAddToLibrary(bookId: String, status: String, position: String, addManual: Boolean) {
        val properties = JSONObject().apply {
            put("book_id", bookId)
            put("book_status", status)
            put("is_user_add", addManual)
            put("position", position)
        }
        trackEvent( "add_to_library", properties)
    }

    /**
     * 跟踪锁定章节
     * @param bookId 书籍ID
     * @param chapterId 章节ID
     * @param nextChapterId 章节序号
     * @param isUserVip 是否首次遇到锁定章节
     * @param bookDiscount 价格
     * @param bookDiscountType 是否有折扣
     * @param type 类型
     */
    fun trackChapterLocked(
        bookId: String,
        chapterId: String,
        nextChapterId: Int,
        isUserVip: Boolean,
        bookDiscount: Int,
        bookDiscountType: Boolean,
        type: String
    ) {
        // The keys differ from the parameter names: nextChapterId goes to chapter_code, isUserVip
        // to is_first_locked, bookDiscount to price and bookDiscountType to is_discount.
        val properties = JSONObject().apply {
            put("book_id", bookId)
            put("chapter_id", chapterId)
            put("chapter_code", nextChapterId)
            put("is_first_locked", isUserVip)
            put("price", bookDiscount)
            put("is_discount", bookDiscountType)
            put("type", type)
        }
        trackEvent("view_chapter_locked", properties)
    }

    /**
     * The name and target are optional and are omitted when null.
     */
    fun trackBannerShow(bannerType: String, bannerId: String, bannerPosition: String, bannerName: String?, bannerTarget: String?) {
        trackEvent("banner_show", JSONObject().apply {
            put("banner_type", bannerType)
            put("banner_id", bannerId)
            put("banner_position", bannerPosition)
            if (bannerName != null) put("banner_name", bannerName)
            if (bannerTarget != null) put("banner_target", bannerTarget)
        })
    }

    /** A banner click from the home lists: [position] is the banner slot, [title] the banner's title. */
    fun trackBannerClick(position: Int, bannerType: String, bannerId: Int, title: String?, section: String?, eventId: String?) {
        trackEvent("banner_click", JSONObject().apply {
            put("banner_type", bannerType)
            // The id and position are sent as strings to match the String-based overload, and a
            // null section falls back to the same default string 7 that the other overload uses.
            put("banner_id", bannerId.toString())
            put("banner_position", position.toString())
            if (title != null) put("banner_name", title)
            put("section", section ?: "7")
            if (eventId != null) put("event_id", eventId)
        })
    }

    /**
     * The defaults make section and eventId optional; event_id is omitted when eventId is null.
     */
    fun trackBannerClick(bannerType: String, bannerId: String, bannerPosition: String, section: String = "7", eventId: String? = null) {
        val properties = JSONObject().apply {
            put("banner_type", bannerType)
            put("banner_id", bannerId)
            put("banner_position", bannerPosition)
            put("section", section)
            if (eventId != null) put("event_id", eventId)
        }
        trackEvent("banner_click", properties)
    }

    /**
     * 跟踪 item 点击事件
     * @param indexInGroup 组内位置序号
     * @param positionOnScreen 页面内位置序号
     * @param recommendId 推荐组ID
     * @param page 页面
     * @param source 榜单类型
     * @param bookId 书籍ID
     * @param rankingId 榜单ID
     * @param rankingPosition 榜单范围
     * @param source_id 追踪ID
     */
    fun trackItemClick(indexInGroup: Int, positionOnScreen: Int, recommendId: String?, page: String, source: String?, bookId: String, rankingId: String?, rankingPosition: String?, source_id: String?) {
        val properties = JSONObject().apply {
            // source is sent as ranking_type, rankingPosition as ranking_scope and source_id as
            // trace_id; each nullable value is left out when null.
            put("index_in_group", indexInGroup)
            put("index_in_page", positionOnScreen)
            recommendId?.let { put("recommend_id", it) }
            put("page", page)
            source?.let { put("ranking_type", it) }
            put("book_id", bookId)
            rankingId?.let { put("ranking_id", it) }
            rankingPosition?.let { put("ranking_scope", it) }
            source_id?.let { put("trace_id", it) }
        }
        trackEvent("item_click", properties)
    }

    fun trackItemShow(indexInGroup: Int, positionOnScreen: Int, recommendId: String?, page: String, source: String?, bookId: String, rankingId: String?, rankingPosition: String?, source_id: String?) {
        // Same keys and null handling as trackItemClick, under the item_show name.
        val properties = JSONObject().apply {
            recommendId?.let { put("recommend_id", it) }
            put("page", page)
            source?.let { put("ranking_type", it) }
            put("book_id", bookId)
            rankingId?.let { put("ranking_id", it) }
            rankingPosition?.let { put("ranking_scope", it) }
            put("index_in_group", indexInGroup)
            put("index_in_page", positionOnScreen)
            source_id?.let { put("trace_id", it) }
        }
        trackEvent("item_show", properties)
    }

    /** The channel the app was installed from; only the first one reported is kept. */
    fun trackInstallChannel(source: String) {
        // Goes to the client directly, so a channel reported before initialize is not kept at all.
        sensorsApi?.profileSetOnce(JSONObject().apply { put("from_channel", source) })
    }

    /**
     * 设置用户身份
     * @param vipLevel 登录标识
     */
    fun identifyUser(vipLevel: Int) {
        // The login ID is the prefix, an underscore and the level, e.g. prefix p and level 3 give
        // p_3; before initialize the client is null and nothing happens.
        sensorsApi?.login(prefixName + "_" + vipLevel)
    }

}
