/*
 * Shows the launch screen, enqueues background workers and, on a first-run intro, stores the font
 * scale. Outside the intro it may swap the one-second auto-advance for a timed campaign image read
 * from cache. The handler, disposables and settingsHolder are set in onCreate and shared with
 * navigateToNext and onDestroy. Whichever timer fires last calls navigateToNext, which picks the
 * next screen from preferences and finishes.
 */
package com.evbetor.app.ui.splash

import and.legendnovel.app.R
import and.legendnovel.app.ui.booklabel.BookLabelSetActivity
import and.legendnovel.app.ui.section.SectionChoiceActivity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import com.dalravik.app.audio.ui.AudioGlideListener
import com.bumptech.glide.Glide
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import com.elritix.domain.model.ActOperation
import common.AppGlobals
import app.dispatch.AppHelper
import common.DisplayUtils
import app.binding.SplashBinding
import display.WindowHelper
import imageload.ImageTransitions
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import prefs.PreferenceStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity(), ScreenAutoTracker {
    lateinit var mBinding: SplashBinding
    /**
     * Holds the countdown subscription; it is dereferenced with !! in navigateToNext, so that must
     * not run before onCreate.
     */
    var disposables: CompositeDisposable? = null
    var settingsHolder: SplashRepositories? = null
    /**
     * Main-looper handler for the one-second fallback navigation; removeCallbacksAndMessages(null)
     * cancels everything it has posted.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Five minutes, 300000 ms: the age after which cached campaign data counts as stale.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(5)
    /**
     * Stays 0 when the intro path runs or nothing is cached, so now minus 0 always exceeds the
     * timeout and the refresh worker is enqueued.
     */
    var lastAdTime = 0L
    var targetUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout: View =
            layoutInflater.inflate(R.layout.splash_act, null as ViewGroup?, false)
        // The binding is created before setContentView so every later view access goes through
        // mBinding.
        mBinding = SplashBinding.bind(layout)
        setContentView(mBinding.root)
        if (SensorsAnalytics.initialized) {
            SensorsAnalytics.trackActivityScreen(this)
        }
        WindowHelper.applyStyle(window)
        disposables = CompositeDisposable()
        val repositories = SplashRepositories(
            AppInjector.createAccountRepository(),
            AppInjector.createRecommendRepository(),
        )
        settingsHolder = repositories
        val inputData: Data = Data.Builder()
            .putString("BookHistoryPullWorkerSection", "1,2")
            .build()
        // REPLACE cancels any pending unique work of the same name and enqueues the new request;
        // all three enqueues below use it.
        val policy = ExistingWorkPolicy.REPLACE
        // enqueue unique work by name
        com.evbetor.app.util.SharedHelpers.enqueueUniqueWork(
            "UpdateHistoryProgressWorker",
            inputData,
            AppHelper.mWorkManager,
            "UpdateHistoryProgressWorker",
            policy
        )
        repositories.userRepo.dataSource.prefs.putBooleanPref("show_current_read", true)
        if (AppUtils.shouldShowIntro(this)) {
            val scaleFactor: Float = AppUtils.getFontScaleFactor(this, 0.0f)
            // commit writes synchronously, so the scale is stored in both preference files before
            // the flag on the next line is set.
            AppHelper.mPreferences2.edit().putFloat("app_font_scale", scaleFactor).commit()
            PreferenceStore.mPreferences.edit().putFloat("app_font_scale", scaleFactor).commit()
            settingsHolder!!.systemRepo.dataSource.prefs.putBooleanPref("set_app_font_scale", true)
            val sharedPreferences: SharedPreferences = getSharedPreferences("app.intro.checker", 0)
            // The value 2 is written only when the launch came from a launcher (MAIN action plus
            // LAUNCHER or LEANBACK_LAUNCHER), and once written this block is skipped.
            if (sharedPreferences.getInt("startNeedIntro", 0) != 2) {
                val extras: Intent? = this.intent
                if (extras != null) {
                    if ("android.intent.action.MAIN" == extras.action) {
                        if (extras.hasCategory("android.intent.category.LAUNCHER") ||
                            extras.hasCategory("android.intent.category.LEANBACK_LAUNCHER")
                        ) {
                            sharedPreferences.edit().putInt("startNeedIntro", 2).apply()
                        }
                    }
                }
            }
        }
        com.evbetor.app.util.SharedHelpers.enqueueUniqueWork(
            "IntDefaultFolderWorker",
            null,
            AppHelper.mWorkManager,
            "IntDefaultFolderWorker",
            policy
        )
        mBinding.chronometer.setOnClickListener(SplashClickListener(this, 0))
        mBinding.subjectImage.setOnClickListener(SplashClickListener(this, 1))
        AppGlobals.initializeGlobals(this)
        // Fallback path: navigate after 1000 ms unless the campaign branch below cancels it.
        handler.postDelayed({ navigateToNext() }, 1000)
        if (!AppUtils.shouldShowIntro(this)) {
            val pair = getActSplashWithTime()
            lastAdTime = pair.first
            Objects.toString(pair.second)
            pair.second?.let {
                // Campaign times are in seconds, so they are scaled to milliseconds; both bounds
                // are exclusive. With startTime 1000 and endTime 2000 the image shows only while
                // now is strictly between 1000000 and 2000000 ms.
                if (it.startTime * 1000 < System.currentTimeMillis() && it.endTime * 1000 > System.currentTimeMillis()) {
                    // Drops the pending one-second navigation so only the countdown completion
                    // moves on.
                    handler.removeCallbacksAndMessages(null as Any?)
                    mBinding.subjectImage.setTag(R.id.splash_subject_image, it)
                    targetUrl = it.url
                    mBinding.normalViewport.visibility = View.GONE
                    mBinding.adViewport.visibility = View.VISIBLE
                    // The string "window" is the window service name; getRealSize includes system
                    // bars, giving the full physical screen.
                    val display: Display = (getSystemService("window") as WindowManager).defaultDisplay
                    val point: Point = Point()
                    display.getRealSize(point)
                    val windowWidth: Int = point.x
                    val display2: Display = (getSystemService("window") as WindowManager).defaultDisplay
                    val point2: Point = Point()
                    display2.getRealSize(point2)
                    val windowHeight: Int = point2.y
                    // Integer math checks whether a 16:9 image leaves room for the logo. On a
                    // 1080x2340 screen, 1080*16/9 is 1920, leaving 420 px; at density 3, 118 dp is
                    // 354 px, so the logo shows.
                    val showLogo: Boolean = windowHeight - (windowWidth * 16) / 9 > DisplayUtils.dipToPx(118.0f)
                    mBinding.splashLogo.visibility = if (showLogo) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Without the logo, the image is stretched to the full screen height.
                    if (!showLogo) {
                        val layoutParams: ViewGroup.LayoutParams =
                            mBinding.subjectImage.layoutParams
                        layoutParams.height = windowHeight
                        mBinding.subjectImage.layoutParams = layoutParams
                    }
                    ((Glide.with(this))
                        .load(it.image)
                        .listener(AudioGlideListener(this, 1)
                        )
                        .transition(ImageTransitions.defaultTransition())
                        ).into(mBinding.subjectImage)
                    // JSONObject.put returns the same object, so data is never null here.
                    val data: JSONObject? =
                        (JSONObject())
                            .put("action_uri", targetUrl)
                    SensorsAnalytics.track("splash_show", data)
                    // intervalRange emits 0 to 5, one per second, starting at once, and observeOn
                    // moves the view updates to the main thread. The label counts 5 down to 0, the
                    // chronometer is disabled at 0, and completion after the sixth tick calls
                    // navigateToNext.
                    val chronometerDisposable = Observable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { tick: Long ->
                            val timeLeft = 5 - tick
                            if (timeLeft == 0L) {
                                mBinding.chronometer.isEnabled = false
                            }
                            mBinding.chronometer.text = getString(R.string.splash_skip, timeLeft)
                        }
                        .doOnComplete { navigateToNext() }
                        .subscribe()
                    // Kept so navigateToNext and onDestroy can dispose the countdown.
                    disposables!!.add(chronometerDisposable)
                }
            }
        }
        // Refreshes campaign data only when the cached time is over five minutes old. With nothing
        // cached lastAdTime is 0, so the worker always runs.
        if(System.currentTimeMillis() - lastAdTime > timeoutMillis) {
            com.evbetor.app.util.SharedHelpers.enqueueUniqueWork(
                "SplashActWorker",
                null,
                AppHelper.mWorkManager,
                "SplashActWorker",
                policy
            )
        }
    }

    /**
     * Disposes the countdown and cancels delayed navigation so neither fires after the activity is
     * gone; settingsHolder is null-safe here, unlike navigateToNext.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables?.clear()
        handler.removeCallbacksAndMessages(null as Any?)
        settingsHolder?.clearDisposables()
    }

    override fun getScreenUrl(): String {
        // canonicalName is nullable for some classes, so orEmpty keeps the return non-null.
        return SplashActivity::class.java.canonicalName.orEmpty()
    }

    override fun getTrackProperties(): JSONObject {
        // The escaped dollar sign gives the literal key "$title".
        return JSONObject().put("\$title", "splash")
    }

    /**
     * Reads the cached campaign for the current language and VIP level. With lang "en" and level 2
     * the model key is "en:act_splash:2" and the time key is "en:en:act_splash:2:time". A blank
     * cached string gives (0, null).
     */
    private fun getActSplashWithTime(): Pair<Long, ActOperation?> {
        val coreStore = AppInjector.createChannelStore().coreStore
        val cache = coreStore.cache
        val vipLevel: Int = coreStore.getVipLevel()
        val lang = cache.getStringPref("system:lang")
        val key = "$lang:act_splash:$vipLevel"
        val cachedModel = cache.getStringPref(key)
        val cached: Pair<Long, ActOperationModel?> = if (cachedModel.isBlank()) {
            Pair(0L, null)
        } else {
            val model = ActOperationModelJsonAdapter(cache.target.serializer)
                .fromJson(cachedModel)
            val cachedTime = cache.getLongPref(0L, "$lang:$key:time")
            Pair(cachedTime, model)
        }
        // fromJson may return null, so mapping runs only for a parsed model and the time is passed
        // through unchanged.
        return Pair(cached.first, cached.second?.let { app.dispatch.ActOperationMapper.toActOperation(it) })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Synchronized on the activity, so the handler callback and countdown completion cannot
     * interleave; clearing disposables first stops the countdown from calling again.
     */
    @Synchronized
    fun navigateToNext() {
        disposables!!.clear()
        // When the splash is not the task root, it finishes without starting another screen.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Both flags default to true, so a fresh install goes to SectionChoiceActivity. Only once
        // section_choice is false does preference_choice matter, and with both false the implicit
        // "open.page.HOME" intent is limited to this package.
        if (settingsHolder!!.userRepo.dataSource.prefs.getBooleanPref("section_choice", true)) {
            startActivity(Intent(this, SectionChoiceActivity::class.java))
        } else {
            if (settingsHolder!!.userRepo.dataSource.prefs.getBooleanPref("preference_choice", true)) {
                startActivity(Intent(this, BookLabelSetActivity::class.java))
            } else {
                startActivity(
                    Intent("open.page.HOME").setPackage(this.packageName),
                )
            }
        }
        // Finishing after startActivity removes the splash from the back stack.
        finish()
    }
}
