package com.evbetor.app.ui

import and.legendnovel.app.R
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dispatch.AppHelper
import app.tasks.AppPreferences
import and.legendnovel.app.EvbetorApp
import com.evbetor.app.BaseConfigActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.view.ModeDialog
import router.UrlRouter

/**
 * The main screen: hosts MainFragment, whose bottom navigation switches the five tabs, and takes
 * the intents that open it (open.page.HOME with extra "tab", "splash_act", deep links). It stands on
 * BaseConfigActivity, not BaseActivity, while BaseActivity's page pop-ups (their dialogs) are not
 * all in the build; back then goes straight to the exit dialog.
 */
class MainActivity : BaseConfigActivity() {

    /**
     * Bound by MainActivity_ViewBinding in the older layout that had an ashokvarma bottom bar; the
     * current layout keeps the navigation in MainFragment.
     */
    @JvmField
    var mBottomNavigationBar: android.view.View? = null

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)
    }

    private val fontScaleReceiver = MainActivityBroadcastReceiver(this, 0)
    private val shareTokenReceiver = MainActivityBroadcastReceiver(this, 1)
    private lateinit var deepLinkPreferences: SharedPreferences
    private val deepLinkListener = DeepLinkPreferenceListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MainFragment(), MAIN_TAG)
                .commitNow()
        }
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.registerReceiver(fontScaleReceiver, IntentFilter("elritix.intent.action.CHANGE_LOCAL"))
        broadcasts.registerReceiver(shareTokenReceiver, IntentFilter("elritix.intent.action.SHARE_TOKEN_REQUEST"))
        deepLinkPreferences = getSharedPreferences("deeplink", Context.MODE_PRIVATE)
        deepLinkPreferences.registerOnSharedPreferenceChangeListener(deepLinkListener)
        (application as? EvbetorApp)?.deepLinkLiveData?.observe(this) { handleDeepLink(it.toString()) }
        // A share token copied before install is resolved once per start; the service answers
        // with SHARE_TOKEN_REQUEST.
        val copied = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.trim().orEmpty()
        if (copied.isNotEmpty()) {
            // By class name, so this screen builds whether or not the service is in the build.
            startService(Intent().setClassName(this, "com.evbetor.app.service.ShareTokenService").putExtra("token", copied))
        }
        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            savedInstanceState.getString("current_tab")?.let { switchTab(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tab on screen, also when it was picked on the bottom navigation, which does not
        // pass through switchTab here; the tab pages are tagged with their tab's name.
        val shown = supportFragmentManager.findFragmentByTag(MAIN_TAG)?.childFragmentManager
            ?.findFragmentById(R.id.main_home_container)?.tag
        outState.putString("current_tab", shown ?: currentTab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        switchTab(intent.getStringExtra("tab") ?: currentTab ?: "recommend")
        intent.getStringExtra("splash_act")?.let {
            intent.removeExtra("splash_act")
            UrlRouter.route(this, it, "splash", 0)
        }
        val data = intent.data
        // The discover tab reads ?section and the uri itself (MainFragment), so only the other
        // links are routed here.
        if (data != null && data.path?.trimEnd('/')?.endsWith("home") != true) {
            handleDeepLink(data.toString())
        }
    }

    private var currentTab: String? = null

    fun switchTab(tag: String) {
        currentTab = tag
        mainViewModel.selectTab(tag)
    }

    fun handleDeepLink(uri: String) {
        if (uri.isNotEmpty()) {
            UrlRouter.route(this, Uri.parse(uri).toString(), "deeplink", 0)
        }
    }

    /**
     * Saves the scale where the app's screens read it, then recreates this screen with it.
     */
    fun applyFontScale(scale: Float) {
        AppHelper.mPreferences2.edit().putFloat("app_font_scale", scale).apply()
        AppPreferences.preferences?.edit()?.putFloat("app_font_scale", scale)?.apply()
        recreate()
    }

    override fun onBackPressed() {
        // The Me tab stores the server's benefits hint in the core cache.
        val hasBenefits = AppInjector.coreStore.cache.getBoolean("has_benefits", false)
        ModeDialog(this, hasBenefits).apply {
            clickListener = MainDialogClickListener(this@MainActivity)
        }.show()
    }

    override fun onDestroy() {
        val broadcasts = LocalBroadcastManager.getInstance(this)
        broadcasts.unregisterReceiver(fontScaleReceiver)
        broadcasts.unregisterReceiver(shareTokenReceiver)
        deepLinkPreferences.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
        super.onDestroy()
    }

    /**
     * Tab fragments that can scroll their content back to the top when their tab is tapped again.
     */
    interface ScrollToTopListener {
        fun scrollToTop()
    }

    companion object {
        const val MAIN_TAG = "main"

        /**
         * The exit dialog's buttons: 1 quits, 2 opens the benefits page, 0 stays.
         */
        @JvmStatic
        fun dispatchBackAction(activity: MainActivity, which: Int) {
            when (which) {
                1 -> activity.finish()
                2 -> activity.startActivity(Intent().setClassName(activity, "com.evbetor.app.ui.benefits.BenefitsActivity"))
            }
        }
    }
}
