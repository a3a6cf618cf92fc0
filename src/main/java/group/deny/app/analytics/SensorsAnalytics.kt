/*
 * Reports user events and profile properties to the Sensors Analytics SDK through one cached
 * shared instance. initSensors starts the SDK, then sets the distinct id, super properties, login
 * and several profile properties, one of them from a background coroutine. Each track method
 * builds a JSONObject of properties and sends one named event. The purchase methods share state:
 * trackStartPurchase keeps its properties in purchaseProperties, and completePurchaseWithProps
 * adds the outcome fields to that same object, sends it and clears it.
 */
package group.deny.app.analytics

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evbetor.app.injection.AppInjector as AppContext
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evbetor.app.util.AppUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object SensorsAnalytics {

    /**
     * Holds the pending purchase between trackStartPurchase and completePurchaseWithProps; null
     * means no started purchase is waiting, and completion then sends nothing.
     */
    private var purchaseProperties: JSONObject? = null

    /**
     * Kotlin lazy caches the first sharedInstance() result, so the first sdk() call decides the
     * instance every later call uses; in initSensors that first call comes after
     * startWithConfigOptions.
     */
    private val saInstance = lazy { SensorsDataAPI.sharedInstance() }

    fun addToLibrary(
        bookId: String,
        status: String,
        isUserAdd: Boolean,
        ssid: String?,
    ) {
        // Android's JSONObject.put with a null value removes the key, so a null ssid leaves
        // position out of the event rather than sending null.
        val properties = JSONObject().apply {
            put("book_id", bookId)
            put("book_status", status)
            put("is_user_add", isUserAdd)
            put("position", ssid)
        }
        sdk().track("add_to_library", properties)
    }

    fun bannerClick(
        position: String?,
        bannerId: String,
        bannerPosition: String,
        section: String = "7",
    ) {
        // Banner clicks are not reported.
    }

    fun itemClick(
        recommendId: String? = null,
        page: String,
        rankingType: String?,
        bookId: String,
        rankingId: String?,
        rankingScope: String?,
    ) {
        // Optional ids are added only when non-null; with all of them null, the event carries just
        // page and book_id.
        val properties = JSONObject().apply {
            if (recommendId != null) {
                put("recommend_id", recommendId)
            }
            put("page", page)
            if (rankingType != null) {
                put("ranking_type", rankingType)
            }
            put("book_id", bookId)
            if (rankingId != null) {
                put("ranking_id", rankingId)
            }
            if (rankingScope != null) {
                put("ranking_scope", rankingScope)
            }
        }
        sdk().track("item_click", properties)
    }

    /**
     * Example: after trackStartPurchase(100, 0.99f, null, "p1", ...), a call with (false, false,
     * "E1") sends those start fields plus success=false, is_restore=false and error_code=E1 as
     * complete_purchase.
     */
    fun completePurchaseWithProps(success: Boolean, isRestore: Boolean, errorCode: String?) {
        if (purchaseProperties != null) {
            purchaseProperties!!.put("success", success)
            purchaseProperties!!.put("is_restore", isRestore)
            if (errorCode != null) {
                purchaseProperties!!.put("error_code", errorCode)
            }
            sdk().track("complete_purchase", purchaseProperties)
            // Clearing makes completion one-shot: a second call without a new start finds null and
            // sends nothing.
            purchaseProperties = null
        }
    }

    fun loginWithUserId(userId: Int) {
        // The id gets the same cqsc_ prefix used for anonymous ids in initSensors, so user 42 logs
        // in as cqsc_42.
        sdk().login("cqsc_$userId")
    }

    /**
     * Set after the synchronous setup only, so it can be true before the background is_allow_track
     * profile update has finished.
     */
    var initialized = false

    fun initSensors(
        distinctId: String,
        context: Context
    ) {
        val serverURL = "https://datasink.sample-app.example/sa?project=production"
        val saConfigOptions = SAConfigOptions(serverURL)

        // app start and app end events
        saConfigOptions.setAutoTrackEventType(3)
            .enableLog(false)
        saConfigOptions.enableVisualizedAutoTrack(false)
        saConfigOptions.enableJavaScriptBridge(false)
        // Must precede every sdk() call below, since those calls read the shared instance this
        // start call sets up.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)

        // A blank id falls back to the SDK's anonymous id with the cqsc_ prefix, and that id is
        // stored under the distinct_id preference.
        if (distinctId.isBlank()) {
            val anonymousID = sdk().anonymousId
            val id = "cqsc_$anonymousID"
            sdk().identify(id)
            AppContext.coreStore.cache.putStringPref("distinct_id", id)
        } else {
            sdk().identify(distinctId)
        }
        sdk().trackFragmentAppViewScreen()

        try {
            val jsonObject = JSONObject()
            jsonObject.put("platform_type", "Android")
            sdk().registerSuperProperties(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The supplier returns an empty object each time, so no dynamic properties are added to
        // events.
        sdk().registerDynamicSuperProperties(SensorsDataDynamicSuperProperties { JSONObject() })

        // Only a positive user id triggers login; zero or negative leaves the session on the
        // distinct id set above.
        AppContext.currentUserId().takeIf { it > 0 }?.apply {
            loginWithUserId(this)
        }

        // Any exception from install tracking is caught so the remaining setup still runs.
        try {
            sdk().trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val properties = JSONObject()
            // Records whether notifications are currently enabled for the app as a user profile
            // property.
            properties.put("is_push_enable", NotificationManagerCompat.from(context).areNotificationsEnabled())
            sdk().profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The advertising id lookup blocks and is not allowed on the main thread, so it runs on
        // IO; any failure counts as not allowed. The scope has its own Job that nothing here
        // cancels.
        CoroutineScope(Job() + Dispatchers.Main.immediate).launch {
            val isAllowTrack = withContext(Dispatchers.IO) {
                try {
                    !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                } catch (e: Exception) {
                    false
                }
            }
            try {
                val properties = JSONObject()
                properties.put("is_allow_track", isAllowTrack)
                // Runs on the main dispatcher after the IO call returns. It records the
                // inverse of the limit-ad-tracking flag under the name is_allow_track.
                sdk().profileSet(properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        initialized = true

        // 统计手机设置应用内语言
        val appLanguage = when (AppUtils.getChineseLocale()) {
            Locale.SIMPLIFIED_CHINESE -> "zh-CN"
            Locale.TRADITIONAL_CHINESE -> "zh-TW"
            else -> "zh-TW"
        }
        // The app_language value is zh-CN only for simplified Chinese; traditional Chinese and
        // every other locale map to zh-TW. profileSet overwrites it on each init.
        val jsonObject = JSONObject()
        jsonObject.put("app_language", appLanguage)
        sdk().profileSet(jsonObject)
        // 统计手机第一次使用的语言
        val firstAppLanguage = when (AppUtils.getChineseLocale()) {
            Locale.SIMPLIFIED_CHINESE -> "zh-CN"
            Locale.TRADITIONAL_CHINESE -> "zh-TW"
            else -> "zh-TW"
        }
        val firstJsonObject = JSONObject()
        firstJsonObject.put("app_first_language", firstAppLanguage)
        // profileSetOnce keeps the first stored value, so later inits with another locale leave
        // app_first_language unchanged.
        sdk().profileSetOnce(firstJsonObject)
    }

    /**
     * Every tracking method goes through this accessor, so all of them use the instance cached by
     * saInstance.
     */
    fun sdk() = saInstance.value

    /**
     * 登录
     * @param loginType String 登录方式
     * @param success Boolean
     * @param source String 登录来源页
     * @param errorCode String?
     */
    fun trackLogin(
        loginType: String,
        success: Boolean,
        source: String,
        errorCode: String?,
    ) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", success)
        properties.put("source_page", source)
        // error_code is sent only when present, so a successful login carries just type, success
        // and source page.
        errorCode?.let {
            properties.put("error_code", errorCode)
        }

        sdk().track("login", properties)
    }

    /**
     * 阅读开始
     * @param bookId String 阅读的小说ID
     * @param source String 来源页
     * @param isFirstRead Boolean 当前小说是否第一次阅读
     * @param sourcePosition String?
     */
    fun trackReadStart(
        bookId: String,
        source: String,
        isFirstRead: Boolean,
        sourcePosition: String?
    ) {
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("source_page", source)
        properties.put("user_first_read", isFirstRead)
        sourcePosition?.let {
            properties.put("source_position", sourcePosition)
        }
        // The backslash keeps $ literal in Kotlin, giving the key $is_first_time; it is set to
        // true on every read_start.
        properties.put("\$is_first_time", true)
        sdk().track("read_start", properties)
    }

    /**
     * 注册
     * @param loginType String 登录方式
     * @param success Boolean
     * @param error_code String?
     */
    fun trackRegister(
        loginType: String,
        success: Boolean,
        error_code: String?
    ) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", success)
        // As in trackLogin, error_code is added only when non-null.
        error_code?.let {
            properties.put("error_code", error_code)
        }

        sdk().track("register", properties)
    }

    /**
     * 完成购买
     * @param coinsValue Int?
     * @param purchaseValue Float? 商品价格
     * @param vouchersValue Int?
     * @param productId String 商品 ID
     * @param success Boolean
     * @param isRestore Boolean
     * @param purchaseMethod String?
     * @param purchaseType String?
     * @param sourcePage String?
     * @param error_code String?
     */
    fun completePurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        success: Boolean,
        isRestore: Boolean,
        purchaseMethod: String?,
        purchaseType: String?,
        sourcePage: String?,
        error_code: String?
    ) {
        // Sends a full purchase event directly from its arguments without reading or clearing
        // purchaseProperties; null method, type or source arguments drop those keys.
        val properties = JSONObject()
        coinsValue?.let {
            properties.put("coins_value", coinsValue)
        }
        purchaseValue?.let {
            properties.put("purchase_value", purchaseValue)
        }
        vouchersValue?.let {
            properties.put("vouchers_value", vouchersValue)
        }
        properties.put("product_id", productId)
        properties.put("success", success)
        properties.put("is_restore", isRestore)
        properties.put("purchase_method", purchaseMethod)
        properties.put("purchase_type", purchaseType)
        properties.put("source_page", sourcePage)
        error_code?.let {
            properties.put("error_code", error_code)
        }
        // Always true here, as in trackStartPurchase and trackReadStart.
        properties.put("\$is_first_time", true)

        sdk().track("complete_purchase", properties)
    }

    /**
     * 首次启动应用
     */
    fun trackFromChannel(source: String) {
        val properties = JSONObject()
        properties.put("from_channel", source)
        // profileSetOnce keeps only the first channel recorded for the user, so later calls do not
        // replace it.
        sdk().profileSetOnce(properties)
    }

    /**
     * 开始尝试唤醒应用
     */
    fun trackDeferDeeplink(type: String?) {
        val properties = JSONObject()
        // A null type removes deeplink_type from the properties.
        properties.put("deeplink_type", type)
        properties.put("\$is_first_time", true)
        sdk().track("start_defer_deeplink", properties)
    }

    /**
     * 开始购买
     * @param coinsValue Int?
     * @param purchaseValue Float? 商品价格
     * @param vouchersValue Int?
     * @param productId String 商品 ID
     * @param purchaseType String?
     * @param sourcePage String?
     * @param purchaseMethod String?
     */
    fun trackStartPurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String?,
        sourcePage: String?,
        purchaseMethod: String?
    ) {
        // A new start replaces any pending properties that were never completed. The same object
        // passed to track is the one completePurchaseWithProps later extends and sends.
        purchaseProperties = JSONObject()
        coinsValue?.let {
            purchaseProperties!!.put("coins_value", coinsValue)
        }
        purchaseValue?.let {
            purchaseProperties!!.put("purchase_value", purchaseValue)
        }
        vouchersValue?.let {
            purchaseProperties!!.put("vouchers_value", vouchersValue)
        }
        purchaseProperties!!.put("product_id", productId)
        // A null purchaseType, sourcePage or purchaseMethod drops that key instead of storing
        // null.
        purchaseProperties!!.put("purchase_type", purchaseType)
        purchaseProperties!!.put("source_page", sourcePage)
        purchaseProperties!!.put("purchase_method", purchaseMethod)
        purchaseProperties!!.put("\$is_first_time", true)

        sdk().track("start_purchase", purchaseProperties)
    }

    /**
     * 浏览小说类型
     * @param genresId String 小说类型ID
     */
    fun trackViewGenres(genresId: String) {
        val properties = JSONObject()
        properties.put("genres_id", genresId)
        sdk().track("view_genres", properties)
    }

    /**
     * 弹框点击事件
     * @param popupId String 弹窗ID
     * @param type String? 弹窗类型
     * @param popupPosition String 位置
     * @param section String 当前屏
     */
    fun trackPopupClick(
        popupId: String,
        type: String?,
        popupPosition: String,
        section: String = AppContext.coreStore.cache.getSection().toString()
    ) {
        // The default section is read from the cache and converted with toString() on each call
        // that omits it. A null type drops popup_type.
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", type)
        properties.put("popup_position", popupPosition)
        properties.put("section", section)
        sdk().track("popup_click", properties)
    }


    /**
     * 弹框展示事件
     * @param popupId String 弹窗ID
     * @param type String? 弹窗类型
     * @param popupPosition String 位置
     * @param section String 当前屏
     */
    fun trackPopupShow(
        popupId: String,
        type: String?,
        popupPosition: String,
        section: String = AppContext.coreStore.cache.getSection().toString()
    ) {
        // Builds the same properties as trackPopupClick but sends them under popup_show.
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", type)
        properties.put("popup_position", popupPosition)
        properties.put("section", section)
        sdk().track("popup_show", properties)
    }


    /**
     * Activity 页面浏览
     */
    fun trackActivityScreen(activity: Activity) {
        // Hands the activity to the SDK's own page-view tracking; no custom properties are added.
        sdk().trackViewScreen(activity)
    }

    /**
     * Fragment 页面浏览
     */
    fun trackFragmentScreen(fragment: Fragment) {
        // Same as trackActivityScreen but for a fragment; initSensors also turns on the SDK's
        // fragment page-view tracking.
        sdk().trackViewScreen(fragment)
    }
}
