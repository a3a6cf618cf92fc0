/*
 * Sets up the application process at start. A customer-service SDK is set up in every process, and
 * the rest runs only in the process named after the package: request hooks, shared preferences,
 * dependency injection, reader defaults, push, WorkManager references, H5 offline packages,
 * routing, analytics and AppsFlyer attribution. Request metadata (user agent, install id,
 * language, timezone, operator string) is built once into an MQAppConfig and given to both
 * AppInjector and StoreInjection. Deferred deep links come in through handleOneLink, which tags
 * the URI, records the channel and posts the URI to deepLinkLiveData. Order matters: preferences,
 * AppInjector and AppHelper.mWorkManager are set before the steps that read them.
 */
package and.legendnovel.app

import analytics.Analytics
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.tasks.AppPreferences
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.ads.df0
import com.google.firebase.messaging.FirebaseMessaging
import com.evbetor.app.AppLifecycleTracker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.LocaleUtils
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.telrezo.app.analytics.SensorsAnalytics
import config.MQAppConfig
import group.deny.app.reader.model.FormatFont
import group.deny.platform_api.PushProvider
import group.deny.reader.config.OptionLoader
import app.dispatch.ActOperationMapper
import app.dispatch.AppHelper
import helper.AppUtils
import app.dispatch.DensityUtils
import holder.AppContext
import imageloader.UnicornImageLoader
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RequestConfig
import offline.H5OfflineInitBuilder
import app.platform.PlatformFactory
import app.platform.PushRegistrar
import com.elritix.data.SystemRepository
import router.AppNavigation
import storage.StoreInjection
import theme.ThemeRegistry
import viewhelper.ViewHelperRegistry

/**
 * Implementing Configuration.Provider lets this class supply the configuration WorkManager is
 * built with.
 */
class EvbetorApp : Application(), androidx.work.Configuration.Provider {

    var retryCount = 0
    var startTime = 0L

    /**
     * handleOneLink fills this with postValue, so it may be fed from any thread. If several values
     * arrive before dispatch, observers see only the latest.
     */
    val deepLinkLiveData = MutableLiveData<Uri>()

    /** WorkManager starts on its first use (onCreate already uses it), with the default settings. */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    /**
     * It is lazy, so the repository is first requested at the distinct-id read in onCreate, which
     * comes after AppInjector.initialize.
     */
    private val systemRepository: SystemRepository by lazy {
        AppInjector.provideSystemRepository()
    }

    override fun onCreate() {
        super.onCreate()

        // This runs before the process check, so every process of the app initializes Unicorn,
        // with automatic user tracking turned off.
        val ysfOptions = YSFOptions()
        ysfOptions.autoTrackUser = false
        ysfOptions.statusBarNotificationConfig = StatusBarNotificationConfig()
        Unicorn.init(
            this,
            "YOUR_UNICORN_APP_KEY",
            ysfOptions,
            UnicornImageLoader(this)
        )

        // Only the main process runs the rest of the initialization
        val currentPackageName = packageName
        // runningAppProcesses can be null, which is treated as an empty list; then no entry
        // matches and none of the main-process setup runs. A process such as "<package>:push" has
        // a different name and is skipped too.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses ?: emptyList()
        val myPid = android.os.Process.myPid()
        if (processes.any { it.pid == myPid && currentPackageName == it.processName }) {
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            RequestConfig.requestHook = RequestHook(0)
            RequestConfig.responseHook = RequestHook(1)
            DensityUtils.errorHandler = FunctionConsumer(0) { }
            // These static preference handles are read later by the push-token callback and
            // initH5Offline, so they must be assigned first.
            AppHelper.mPreferences = getSharedPreferences("global_pref", MODE_PRIVATE)
            AppHelper.mPreferences2 = getSharedPreferences("global_pref_2", MODE_PRIVATE)

            // The device model is URL-encoded, so a model such as "Pixel 7" becomes "Pixel+7" in
            // the header value.
            val userAgent = "LegendNovelApp/Android " + URLEncoder.encode(Build.MODEL, "utf-8")
            val installId = AppUtils.getInstallId(this)
            // Only the simplified-Chinese locale gives "zh-CN"; every other locale, traditional
            // Chinese included, gives "zh-TW". The same value later names a push topic.
            val lang = when (LocaleUtils.getAppLocale()) {
                Locale.SIMPLIFIED_CHINESE -> "zh-CN"
                Locale.TRADITIONAL_CHINESE -> "zh-TW"
                else -> "zh-TW"
            }
            val timezone = TimeZone.getDefault().id
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val systemLanguage = Resources.getSystem().configuration.locales.get(0).toLanguageTag()
            // Five fields, each followed by ';', with roaming written as 1 or 0, for example
            // "46001;cn;cn;0;zh-CN;".
            val operatorInfo = telephonyManager.simOperator + ";" + telephonyManager.networkCountryIso + ";" +
                telephonyManager.simCountryIso + ";" + (if (telephonyManager.isNetworkRoaming) 1 else 0) + ";" +
                systemLanguage + ";"
            val appConfig = MQAppConfig(userAgent, installId, lang, timezone, operatorInfo)

            // 初始化 app 依赖关系
            AppInjector.initialize(this, appConfig)

            // When the stored channel is used, a missing "fc" key reads as "1" and a missing media
            // source as "". Both are then pushed into the injector, which was initialized just
            // above.
            if (AppUtils.useStoredChannel) {
                val channelPrefs = getSharedPreferences("channel", MODE_PRIVATE)
                val fc = channelPrefs.getString("fc", "1")
                if (fc.equals("1")) {
                    AppUtils.channel = "1"
                } else {
                    AppUtils.channel = fc
                }
                AppUtils.mediaSource = channelPrefs.getString("media_source", "")
                AppInjector.updateChannel(AppUtils.channel)
                AppInjector.updateMediaSource(AppUtils.mediaSource)
            }
            // If the package lookup fails, versionName keeps whatever value it already had.
            try {
                AppUtils.versionName =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // The reader default takes the theme under the key "" and the STANDARD font: text size
            // is converted from sp, the spacings from dp, and each is truncated to whole pixels.
            val readerOption = OptionLoader.createOption(ThemeRegistry.instance.getTheme(""))
            val font = FormatFont.STANDARD
            readerOption.setTextSize(DensityUtils.sp2px(this, font.fontSize).toInt())
            readerOption.setLineSpacing(DensityUtils.dp2px(font.lineSpacing).toInt())
            readerOption.setParagraphSpacing(DensityUtils.dp2px(font.paragraphSpacing).toInt())
            OptionLoader.setDefaultOption(readerOption)

            AppInjector.coreStore.registerExpiredCallback {
                // A new-task flag is required because this starts an activity from the application
                // context, not from an activity.
                // The alert screen is named by class, so the start builds whether or not it is in the build.
                startActivity(Intent().setClassName(this, "com.evbetor.app.ui.authorization.LoginExpiredAlertActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            // The advertising view helper is registered with the shared registry before any screen
            // can ask it for views.
            ViewHelperRegistry.instance.register(AdvertisingViewHelper())

            // Providers are registered before the map below is walked. The subscriptions run once
            // per provider entry, so if no provider is registered no topic is subscribed.
            PushRegistrar.registerPushProvider()

            // Subscribe to push topics
            PushProvider.providers.values.forEach {
                FirebaseMessaging.getInstance().subscribeToTopic("all")
                FirebaseMessaging.getInstance().subscribeToTopic(lang)
            }
            // A Huawei token is stored under "hw_push_token" and a Google token under "fcm_token".
            // Any other platform name stores nothing, but registration is still enqueued.
            PushProvider.requestPushToken(this) { platformName: String, token: String ->
                if (platformName == "Huawei") {
                    AppHelper.mPreferences.edit {
                        putString("hw_push_token", token)
                    }
                } else if (platformName == "Google") {
                    AppHelper.mPreferences.edit {
                        putString("fcm_token", token)
                    }
                }
                AppHelper.enqueuePushRegister()
            }

            // StoreInjection receives the same config object that AppInjector was given.
            AppPreferences.preferences = getSharedPreferences("audio_global_pref", Context.MODE_PRIVATE)
            StoreInjection.init(this, appConfig)
            AppContext.init()
            // ActOperationMapper gets its own reference because recordInstallChannel enqueues work
            // through it.
            AppHelper.mWorkManager =
                WorkManager.getInstance(applicationContext.applicationContext)
            AppHelper.mWorkManager =
                WorkManager.getInstance(applicationContext.applicationContext)
            ActOperationMapper.workManager =
                WorkManager.getInstance(applicationContext.applicationContext)

            // This reads RequestConfig values, mPreferences2 and mWorkManager, so it has to come
            // after all of them are set.
            initH5Offline()

            // The crash handler is installed only after the setup above; a throw before this point
            // reaches the previous default handler.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

            // Register Router
            AppNavigation.initialize(
                pkgName = packageName,
                scheme = "legendnovelapp",
                h5BaseUrl = BuildConfig.H5_BASE_URL,
                h5BaseUrlCdn = BuildConfig.H5_BASE_URL_CDN,
                routerMap = routerMap
            )
            // The listener copies every login-state change from the injector into the router's
            // isLogin flag.
            AppInjector.setLoginStateListener {
                AppNavigation.isLogin = it
            }

            Analytics.context = this
            // When that class is not in the build, multiPurpose returns null and the dispatcher is
            // left null.
            Analytics.dispatcher = multiPurpose("app.dispatch.MultiDispatcher", 13)
            Analytics.platform = PlatformFactory.createPlatform(this)

            val pref = getSharedPreferences(
                "user_action_pref", MODE_PRIVATE
            )

            // A stored id is reused as it is. Otherwise the advertising id is fetched on the IO
            // dispatcher and the result is resumed on the main thread.
            var distinctId = systemRepository.readDistinctId()
            if (distinctId.isNotBlank()) {
                SensorsAnalytics.initialize(this, distinctId)
            } else {
                CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                    distinctId = withContext(Dispatchers.IO) {
                        try {
                            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@EvbetorApp)
                            // With limited ad tracking, or any exception from the lookup, the id
                            // becomes "".
                            if (!adInfo.isLimitAdTrackingEnabled) {
                                adInfo.id.orEmpty()
                            } else ""
                        } catch (e: Exception) {
                            ""
                        }
                    }
                    // A real id gets the "cqsc_" prefix and is saved, for example "abc" becomes
                    // "cqsc_abc", so the next start takes the stored-id branch. A blank id is not
                    // saved, so the lookup runs again on the next start.
                    if (distinctId.isNotBlank()) {
                        distinctId = "cqsc_$distinctId"
                        systemRepository.saveDistinctId(distinctId)
                        SensorsAnalytics.initialize(this@EvbetorApp, distinctId)
                    } else {
                        SensorsAnalytics.initialize(this@EvbetorApp, distinctId)
                    }
                }
            }

            // The lifecycle tracker is registered with the application, so it sees every activity
            // created from now on.
            registerActivityLifecycleCallbacks(AppLifecycleTracker.instance)

            // Listener user login event
            LocalBroadcastManager.getInstance(this).registerReceiver(
                df0(2), IntentFilter("elritix.intent.action.USER_LOGIN")
            )

            // Each start enqueues a new one-time worker with "clear_all" set to false, with no
            // unique name, so runs from different starts are not merged.
            WorkManager.getInstance(this).enqueue(
                OneTimeWorkRequest.Builder(
                    ClearUserActionDialogDataWorker::class.java
                ).setInputData(
                    workDataOf("clear_all" to false)
                ).build()
            )

            // The no-argument Handler binds to the current thread's looper, which is the main one
            // here, and initChannel("google") runs 5000 ms later.
            Handler().postDelayed({ initChannel("google") }, 5000) // 5秒
            // 初始化 AppsFlyer
            val appsFlyer = AppsFlyerLib.getInstance()
            // The dev key is read from string resources. The conversion listener may be null when
            // the class is absent; if the class exists, its object must implement
            // AppsFlyerConversionListener or the cast throws.
            appsFlyer.init(
                resources.getString(R.string.appsflyer_dev_key),
                multiPurpose("app.support.MultiModeHandler", 1) as com.appsflyer.AppsFlyerConversionListener?,
                applicationContext
            )
            appsFlyer.start(this)
            appsFlyer.subscribeForDeepLink(DeepLinkHandler(this, 0))
        }
    }

    /**
     * An empty URL is ignored. Otherwise three query parameters mark the link as a OneLink
     * deferred link with auto-add to library, and the source is chosen by pid.
     */
    fun handleOneLink(url: String, mediaSource: String, onlyTrackInstall: Boolean) {
        if (url.isEmpty()) return

        val newUri =
            Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("auto_add_library", true.toString())
                .appendQueryParameter("ddl_media_source", mediaSource)
                .appendQueryParameter("ddl_type", "ddl_type_onelink")
                .build()

        // With "…?ndl_pid=fb" and mediaSource "organic" the pid is "fb"; without ndl_pid it would
        // be "organic".
        val pid = newUri.getQueryParameter("ndl_pid") ?: mediaSource

        // When onlyTrackInstall is true, tracking is skipped, but the channel is still saved and
        // the URI is still posted.
        if (!onlyTrackInstall) {
            trackOneLinkParams(newUri, pid)
        }

        AppUtils.saveChannelInfo(applicationContext, "12000", pid)
        deepLinkLiveData.postValue(newUri)
    }

    /**
     * One of the app's multi-purpose handlers (app.dispatch.MultiDispatcher,
     * app.support.MultiModeHandler) for this application in the given role. They are made by class
     * name so the start builds and runs whether or not such a handler is in the build; null when it
     * is not.
     */
    private fun multiPurpose(className: String, mode: Int): Any? = try {
        // getConstructor finds only a public (Object, int) constructor. A missing class or
        // constructor, a failed instantiation, or an exception thrown inside the constructor
        // (wrapped as InvocationTargetException) all end up as null.
        Class.forName(className).getConstructor(Any::class.java, Int::class.javaPrimitiveType).newInstance(this, mode)
    } catch (e: ReflectiveOperationException) {
        null
    }

    /**
     * Called 5 s after start with the store's channel; it is recorded once, on the first start.
     */
    fun initChannel(channel: String) = recordInstallChannel(channel)

    fun recordInstallChannel(channel: String) {
        // The channel is saved before it is tracked. Once the repository stops reporting a first
        // update, later calls do nothing.
        if (systemRepository.isFirstUpdateChannel()) {
            systemRepository.saveUpdateChannel(channel)
            SensorsAnalytics.trackInstallChannel(channel)
            ActOperationMapper.enqueueWork()
        }
    }

    // 初始化 APP H5 离线包
    private fun initH5Offline() {
        // H5 离线包初始化
        val builder = H5OfflineInitBuilder(this)
            .setOriginHost(BuildConfig.BASE_URL)
            .setChannel(RequestConfig.CHANNEL)
            .setDeviceId(RequestConfig.DEVICE_ID)
            .setDomainWhiteList(setOf(BuildConfig.H5_BASE_DOMAIN))
            .setLang(RequestConfig.LANG)
            .setOperatorInfo(RequestConfig.OPERATOR_INFO)
            .setTimezone(RequestConfig.TIMEZONE)
            .setUserAgent(RequestConfig.UA)
        builder.build()
        // 验证是否需要更新离线包
        if (AppHelper.mPreferences2.getLong("package_time", 0) + 5 * 60 * 1000 < System.currentTimeMillis()) {
            // REPLACE cancels any pending work under the same unique name before the new request
            // is enqueued.
            com.evbetor.app.util.SharedHelpers.enqueueUniqueWork(
                "H5OfflineCheckWorker",
                null,
                AppHelper.mWorkManager,
                "H5OfflineCheckWorker",
                ExistingWorkPolicy.REPLACE
            )
            // The timestamp is written only after the work is enqueued, and only on this path.
            AppHelper.mPreferences2.edit {
                putLong("package_time", System.currentTimeMillis())
            }
        }
    }

    companion object {
        const val initialFlag = 0

        /**
         * A deferred deep link of the first start: it is kept under "deeplink", which MainActivity
         * watches and opens once it shows.
         */
        @JvmStatic
        fun openDeepLink(uri: Uri, mediaSource: String) {
            // Each call overwrites the single stored value, so only the latest URI is kept.
            AppInjector.appContext.getSharedPreferences("deeplink", Context.MODE_PRIVATE).edit {
                putString("deeplink", uri.toString())
            }
        }

        @JvmStatic
        fun trackOneLinkParams(uri: Uri, pid: String) {
            // LinkedHashMap keeps the parameters in the URI's order. queryParameterNames gives
            // each name once, and getQueryParameter returns its first value.
            val props = LinkedHashMap<String, String>()
            uri.queryParameterNames.forEach { name ->
                if (name.startsWith("ndl_")) {
                    val value = uri.getQueryParameter(name)
                    // Blank or valueless ndl_ parameters are dropped; for "?ndl_pid=fb&ndl_c=&x=1"
                    // with pid "fb", the props are {ndl_pid=fb, media_source=fb}.
                    if (!value.isNullOrBlank()) {
                        props[name] = value
                    }
                }
            }
            props["media_source"] = pid
            SensorsAnalytics.trackStartDeferDeeplink("onelink", props)
        }
    }

    // Route pattern to whether the page requires login
    val routerMap = setOf(
        "/pay$" to true,
        "/lottery$" to false,
        "/discount$" to true,
        "/reader/\\d+(?:/\\d+)?$" to false,
        "/book/\\d+$" to false,
        "/novel/read/\\d+(?:/\\d+)?$" to false,
        "/novel/detail/\\d+$" to false,
        "/actcenter$" to false,
        "/genre/\\d+$" to false,
        "/genre$" to false,
        "/ranking(?:/[^/]+)$" to false,
        "/done$" to false,
        "/recommend/\\d+$" to false,
        "/log/premium$" to true,
        "/log/pay$" to true,
        "/more/\\d+$" to false,
        "/cardbox$" to true,
        "/notification$" to true,
        "/topic/\\d+$" to false,
        "/search$" to false,
        "/ranking$" to false,
        "/free$" to false,
        "/boutique$" to false,
        "/account/info$" to true,
        "/account/link$" to true,
        "/settings$" to false,
        "/topic$" to true,
        "/feedback$" to true,
        "/feedback/\\d+$" to true,
        "/audio/player/\\d+(?:/\\d+)?$" to false
    ).map { it.first.toRegex() to it.second }.toSet()
}
