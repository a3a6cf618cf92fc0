/*
 * Shows a web page in a WebView inside a fragment, with an optional toolbar and menu. onCreate
 * reads the URL, source book id and title-bar flag from the arguments; onViewCreated then builds
 * the bridge delegate, registers broadcast receivers, configures the WebView and loads the URL.
 * Only pages whose host is the app's H5 domain or one of its subdomains get JavaScript, DOM
 * storage, the ActBridge bridge, extra query parameters and request headers. Ad results reach the
 * page through the bridge under the callback name kept in pendingParams["ad_page"], gated by the
 * adShown and pageLoaded flags. File-chooser results come back through onActivityResult into
 * filePathCallback.
 */
package com.evbetor.app.ui.common

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import app.AppConfig
import app.dispatch.DensityUtils

import base.BaseBindingFragment

import app.bridge.WebBridgeDelegate
import group.deny.ad.admob.AdDelegateFragment

import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.GlobalLayoutListener
import com.evbetor.app.util.WebLayoutFixer
import com.evbetor.app.widget.StatusLayoutObserver
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils

import app.binding.WebActivityBinding

import java.io.FileOutputStream
import java.util.Locale

import org.json.JSONObject

/**
 * Screen tracking reports "help_center" when opened with from_feed_back set, and "h5" otherwise,
 * both as the screen URL and as the $title property.
 */
open class ExternalWebFragment :
    BaseBindingFragment<WebActivityBinding>(),
    ScreenAutoTracker {

    /**
     * Set only in onCreate from the "url" argument, so arguments must be present; without them
     * onViewCreated throws when it parses this URL.
     */
    lateinit var mUrl: String
    var sourceBookId = ""
    var showTitleBar = false
    /**
     * Created in onViewCreated, so menu actions and ad reporting that dispatch through it must not
     * run before the view exists.
     */
    lateinit var mDelegate: WebBridgeDelegate
    /**
     * Filled with the picked files by onActivityResult for request 1001, then set back to null so
     * each callback gets exactly one delivery.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created in onViewCreated; onResume and onPause attach and detach its layout callback, and
     * onDestroyView clears its view references.
     */
    lateinit var mBugFixed: WebLayoutFixer
    var statusHelper: StatusLayoutObserver? = null
    var appName = ""
    /**
     * Holds the snapshot path only while the report dialog's arguments are built; it is reset to
     * null right after.
     */
    private var photoPath: String? = null
    val viewModel by activityViewModels<CommonViewModel>()
    /**
     * Reads "from_feed_back" once on first use; missing arguments or a missing key give false.
     * _fromFeedBack delegates to this Lazy.
     */
    val fromFeedBack = lazy { arguments?.getBoolean("from_feed_back") ?: false }
    private val _fromFeedBack by fromFeedBack

    override fun getExtraItems(): ArrayList<Any> {
        return arrayListOf()
    }

    override fun getPageName(): String {
        return ""
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return WebActivityBinding.bind(inflater.inflate(R.layout.external_web_frag, container, false))
    }

    /**
     * Primary items carry an "action" string that is dispatched to the page with an empty JSON
     * object; items without one just close the dialog. Secondary actions drive the WebView
     * directly.
     */
    fun createMenuDialog(): MenuDialog {
        val dialog = MenuDialog()
        dialog.onItemSelected = { bundle ->
            bundle.getString("action")?.also {
                mDelegate.dispatch(it, JSONObject())
            }
            dialog.dismiss()
        }
        dialog.onSecondaryAction = { action ->
            when (action) {
                Action.REPORT -> {
                    // With the drawing cache on, drawingCache returns a bitmap of the visible
                    // WebView, written as JPEG at quality 70 to a fixed cache-dir file, so each
                    // report overwrites the previous snapshot.
                    binding.webView.isDrawingCacheEnabled = true
                    val webContent = binding.webView.drawingCache
                    try {
                        val path = "${requireActivity().cacheDir}/webview_snapshot.jpg"
                        val fos = FileOutputStream(path)
                        webContent?.compress(Bitmap.CompressFormat.JPEG, 70, fos);//压缩图片
                        webContent?.recycle()
                        fos.close()
                    } catch (e: Exception) {
                        e.message!!
                    } finally {
                        webContent?.recycle()
                        binding.webView.isDrawingCacheEnabled = false
                        binding.webView.destroyDrawingCache()
                        photoPath = "${requireActivity().cacheDir}/webview_snapshot.jpg"
                    }
                    val url = binding.webView.url
                    // The dialog gets the current page URL and the snapshot path as arguments; a
                    // WebView with no URL passes null.
                    WebReportDialog.showDialog(
                        WebReportDialog().also {
                            it.arguments = bundleOf(
                                "web_url" to url,
                                "photo_file" to photoPath
                            )
                        },
                        childFragmentManager
                    )
                    photoPath = null
                }
                Action.BACK -> {
                    binding.webView.goBack()
                }
                Action.FORWARD -> {
                    binding.webView.goForward()
                }
                Action.REFRESH -> {
                    // Progress is reset to 0 and shown before the reload, so the bar starts from
                    // empty.
                    binding.webProgress.setProgress(0)
                    binding.webProgress.visibility = View.VISIBLE
                    binding.webView.reload()
                }
                else -> {}
            }
        }
        return dialog
    }

    /**
     * A null host never matches. Example: with domain "example.com", host "Shop.EXAMPLE.com"
     * lowercases to "shop.example.com" and matches, and "example.com" itself matches by equality.
     */
    private fun isAppH5Host(host: String?): Boolean {
        if (host == null) return false
        val name = host.lowercase(Locale.ROOT)
        // Lowercased with Locale.ROOT so matching ignores case. The suffix keeps its leading dot,
        // so "a.<domain>" matches but "x<domain>" does not.
        val domain = and.legendnovel.app.BuildConfig.H5_BASE_DOMAIN.lowercase(Locale.ROOT)
        return name == domain || name.endsWith(".$domain")
    }

    fun loadUrl(url: String) {
        // URLs that parse without a host, such as opaque ones, return here and load nothing.
        val host = Uri.parse(url).host ?: return
        if (isAppH5Host(host)) {
            // lang is "zh-CN" only when the locale equals SIMPLIFIED_CHINESE; any other locale
            // gives "zh-TW". Parameters are appended, so an existing user_id or lang in the URL
            // stays and the key appears twice.
            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("user_id", AppInjector.getCoreStoreCount().toString())
                .appendQueryParameter(
                    "lang",
                    if (AppUtils.getChineseLocale() == Locale.SIMPLIFIED_CHINESE) "zh-CN" else "zh-TW"
                )
                .build()
            // The X-App headers go only with this request; later navigations inside the WebView do
            // not carry them.
            binding.webView.loadUrl(
                uri.toString(),
                androidx.collection.arrayMapOf(
                    "X-App-Channel" to AppConfig.CHANNEL,
                    "X-App-Version" to AppConfig.VERSION_NAME
                )
            )
        } else {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Acts only while pendingParams holds "ad_page"; removing the entry makes the earned result
     * reach the page at most once per stored callback.
     */
    fun reportAdEarned(earned: Boolean) {
        pendingParams["ad_page"]?.also {
            mDelegate.dispatch(it, JSONObject(mapOf("earned" to earned)))
            pendingParams.remove("ad_page")
        }
    }

    /**
     * Each receiver gets this fragment and its own int; all three are registered in onViewCreated
     * and unregistered in onDestroyView, so they live as long as the view.
     */
    private val refreshReceiver: ExternalWebReceiver = ExternalWebReceiver(this, 2)

    private val loginReceiver: ExternalWebReceiver = ExternalWebReceiver(this, 0)

    private val purchaseReceiver: ExternalWebReceiver = ExternalWebReceiver(this, 1)

    override fun getScreenUrl(): String {
        return if (_fromFeedBack) "help_center" else "h5"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", if (_fromFeedBack) "help_center" else "h5")
        }
    }

    /**
     * 100 reloads only on RESULT_OK; 2020 is forwarded to the child tagged "PaymentDialogFragment"
     * if one exists; 1001 delivers file-chooser results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding.webView.reload()
        } else if (requestCode == 2020) {
            childFragmentManager.findFragmentByTag("PaymentDialogFragment")
                ?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1001) {
            // result stays null when data is null, which the chooser callback receives as no
            // selection. When both are present, dataString replaces the clipData array. Example:
            // three items in clipData and no dataString give a three-element array.
            var result: Array<Uri>? = null
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    result = Array(clipData.itemCount) { Uri.EMPTY }
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        result[i] = uri
                    }
                }
                if (dataString != null) {
                    result = arrayOf(Uri.parse(dataString))
                }
            }
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also {
            // The flags are OR-ed in so existing ones stay; content is laid out under the now
            // transparent status bar.
            it.window.decorView.systemUiVisibility = (
                it.window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            it.window.statusBarColor = Color.TRANSPARENT
        }
        arguments?.also {
            // Defaults: url "", source_book_id "0", show_title_bar false.
            mUrl = it.getString("url", "")
            sourceBookId = it.getString("source_book_id", "0")
            System.out.javaClass
            showTitleBar = it.getBoolean("show_title_bar")
        }
        activity?.apply {
            // Property initializers run at construction, so onBackPressedCallback exists here
            // although it is declared below; the fragment as owner removes the callback when the
            // fragment is destroyed.
            onBackPressedDispatcher?.addCallback(
                this@ExternalWebFragment,
                onBackPressedCallback
            )
        }
        appName = AppInfoUtils.getAppName(requireContext().applicationContext).toString()
    }

    /**
     * Goes back in web history while possible; otherwise it disables itself and re-dispatches so
     * the next handler runs. It is not re-enabled here, so later presses skip web history.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack() && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.webView.goBack()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Fixer references are cleared and the WebView destroyed before super; the receivers are
     * unregistered afterwards while the fragment still has a context.
     */
    override fun onDestroyView() {
        mBugFixed.apply {
            rootView = null
            contentView = null
            observer = null
        }
        binding.webView.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Detaching is skipped when the observer is missing or no longer alive.
        if (mBugFixed.observer != null && mBugFixed.observer!!.isAlive) {
            mBugFixed.observer?.removeOnGlobalLayoutListener(
                GlobalLayoutListener(
                    mBugFixed.onLayoutChanged,
                    1
                )
            )
        }
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A dead ViewTreeObserver cannot take listeners, so a fresh one is fetched from rootView;
        // a null rootView leaves the observer null and nothing is added.
        if (mBugFixed.observer == null || mBugFixed.observer?.isAlive == false) {
            mBugFixed.observer = mBugFixed.rootView?.viewTreeObserver
        }
        mBugFixed.observer?.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                mBugFixed.onLayoutChanged,
                0
            )
        )
        // Resumes the WebView's processing together with the fragment, matching the onPause call.
        binding.webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDelegate = WebBridgeDelegate(binding.webView)

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            refreshReceiver,
            IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            loginReceiver,
            IntentFilter("elritix.intent.action.USER_LOGIN")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            purchaseReceiver,
            IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS")
        )
        mBugFixed = WebLayoutFixer(requireActivity())
        // Other hosts keep the WebView's defaults, including JavaScript off, and get no ActBridge.
        if (isAppH5Host(Uri.parse(mUrl).host)) {
            mDelegate.webViewRef.get()?.settings?.javaScriptEnabled = true
            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    displayZoomControls = false
                    builtInZoomControls = false
                    domStorageEnabled = true
                    userAgentString = "LegendNovelApp/Android"
                    setSupportZoom(false)
                    // These interface names are stripped before ActBridge is added, so the page
                    // sees only the bridge added here.
                    removeJavascriptInterface("searchBoxJavaBridge_")
                    removeJavascriptInterface("accessibility")
                    removeJavascriptInterface("accessibilityTraversal")
                }
                mDelegate.addJsBridge(ActBridge(this@ExternalWebFragment))
            }
        }
        statusHelper = StatusLayoutObserver(binding.statusLayout)
            .also {
                it.attachLifecycle(viewLifecycleOwner)
                it.setErrorRetryListener { binding.webView.reload() }
            }
        // Hidden unless show_title_bar was true in the arguments.
        binding.topPanel.visibility = if (showTitleBar) View.VISIBLE else View.GONE
        binding.toolbar.apply {
            inflateMenu(R.menu.web_menu)
            // The action item opens MenuDialog with back/forward and report shown; any other item
            // goes to MenuListener. Every click returns true, so it counts as consumed.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.item_web_menu_action) {
                    createMenuDialog().run {
                        arguments = bundleOf(
                            "show_back_forward" to true,
                            "show_report" to true
                        )
                        MenuDialog.showFromManager(this, this@ExternalWebFragment.childFragmentManager)
                    }
                } else MenuListener(this@ExternalWebFragment).onMenuItemClick(item)
                true
            }
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Cookies are accepted in general, but third-party cookies are off for this WebView.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, false)
        binding.webView.webViewClient = ExternalWebViewClient(this)
        binding.webView.webChromeClient = ExternalWebChromeClient(this)
        // Pull-to-refresh starts disabled; its listener reloads only once something enables the
        // layout.
        binding.webRefreshLayout.apply {
            isEnabled = false
            setOnRefreshListener {
                binding.webView.reload()
            }
        }
        // Loading runs last, so the clients, bridge and settings are in place before the first
        // request.
        loadUrl(mUrl)
    }

    /**
     * Key "ad_page" holds the bridge callback name used by reportAdEarned and reportAdClick.
     */
    val pendingParams = mutableMapOf<String, String>()

    companion object {
        /** A page for [url] under its host's own toolbar. */
        @JvmStatic
        fun newInstance(url: String): ExternalWebFragment =
            ExternalWebFragment().apply { arguments = bundleOf("url" to url, "show_title_bar" to false) }
    }

    /**
     * Whichever of AdShownAction and onPageVisible runs second triggers reportAdEarned. Example:
     * ad shown first sets adShown with pageLoaded false, so nothing is sent; onPageVisible then
     * sets pageLoaded and reports.
     */
    var adShown = false
    var pageLoaded = false

    class AdShownAction(private val fragment: ExternalWebFragment) : (() -> Unit) {
        override fun invoke() {
            fragment.adShown = true
            if (fragment.pageLoaded) {
                fragment.reportAdEarned(true)
            }
        }
    }

    /**
     * Looks up the page's placement in the ad manager; a missing or empty placement loads nothing.
     */
    private class CanShowAdTask(private val fragment: ExternalWebFragment, private val page: String) {
        fun run() {
            with(fragment.getAdDelegateFragment().adManager) {
                val placementId = pageToPlacement[page]
                if (placementId.isNullOrEmpty()) return
                loadAd(page, placementId)
            }
        }
    }

    /**
     * Unlike reportAdEarned, this keeps "ad_page", so several clicks can be sent and the earned
     * result still follows.
     */
    override fun reportAdClick(page: String) {
        pendingParams["ad_page"]?.also {
            mDelegate.dispatch(it, JSONObject(mapOf("click" to true)))
        }
    }

    /**
     * Needs the fragment to be attached, since requireActivity throws otherwise.
     */
    class OpenExternalUrlAction(private val fragment: ExternalWebFragment, private val url: String) : (() -> Unit) {
        override fun invoke() {
            DensityUtils.openUrl(fragment.requireActivity(), url)
        }
    }

    /**
     * Marks the page as visible and reports earned if the ad was already shown.
     */
    override fun onPageVisible(page: String) {
        super.onPageVisible(page)
        pageLoaded = true
        if (adShown) {
            reportAdEarned(true)
        }
    }

    /** The source purchases made on this page are reported under. */
    val mSource: String
        get() = getScreenUrl()

    /**
     * Each read goes through getAdDelegateFragment, so the first read may add the delegate
     * fragment to the activity.
     */
    val adDelegate: AdDelegateFragment
        get() = getAdDelegateFragment()

    /**
     * Built once per fragment, so every use shares the same action bound to this instance.
     */
    val showAdCallback: () -> Unit = AdShownAction(this)

    /** The host activity's ad delegate, added under its tag when the activity has none yet. */
    fun getAdDelegateFragment(): AdDelegateFragment {
        // commitNowAllowingStateLoss adds it at once, so the next tag lookup finds it and no
        // second delegate is added; it also runs after the activity's state is saved.
        val manager = requireActivity().supportFragmentManager
        return manager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment
            ?: AdDelegateFragment().also {
                manager.beginTransaction().add(it, "AdDelegateFragment").commitNowAllowingStateLoss()
            }
    }

    /**
     * Runs the placement lookup and load for page straight away on the calling thread.
     */
    fun preloadAd(page: String) {
        CanShowAdTask(this, page).run()
    }
}

/**
 * Makes room for a fresh ad of [placement] (wanted by [page]): the placement's expired ads are
 * dropped. Loading itself is the ads SDK's; its stand-in loads none.
 */
@Suppress("UNUSED_PARAMETER")
private fun group.deny.ad.admob.AdManager.loadAd(page: String, placement: String) {
    // getOrPut gives a new placement an empty list; removal holds the list's monitor, the same
    // lock any other synchronized(ads) block takes.
    val ads = placementToAds.getOrPut(placement) { mutableListOf() }
    synchronized(ads) { ads.removeAll { it.isExpired } }
}
