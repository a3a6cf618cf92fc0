/*
 * Hosts a single web page inside a fragment, with a JavaScript bridge, progress animation, error
 * pages, analytics and purchase callbacks. The page address comes from the arguments in onCreate,
 * and onViewCreated wires the WebView clients and loads it through loadCurrentUrl. A login
 * broadcast reloads it with the user's parameters. JsBridge is installed only when the address
 * host matches the H5 base host, and it reaches back into the fragment for login, purchases,
 * toasts, navigation and sharing. Purchase results come back either through onActivityResult to
 * the billing child fragment or through the purchase broadcast, which calls the JS function
 * recorded in pendingFunctions.
 */
package com.evbetor.app.ui.common.fragment

import and.legendnovel.app.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.lib.analytics.event.trackAction
import app.lib.analytics.event.trackEvent
import app.lib.web.bridge.BridgeHandler
import app.lib.web.bridge.WebDelegate
import app.novel.core.injection.Injection
import app.novel.core.navigation.Navigator
import app.novel.core.platform.config.AppConfig
import app.novel.core.platform.config.Constant
import app.novel.core.platform.web.handleUrlLoading
import app.novel.core.platform.web.loadColoredUrl
import app.novel.core.ui.act.web.ActWebViewModel
import app.novel.core.util.SystemUtils
import app.novel.core.util.appLocale
import app.novel.core.util.applyDefaultWebViewWithOut

import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.billing.SingleBillDelegateFragment
import com.evbetor.app.util.AndroidBug5497Workaround
import com.evbetor.app.view.ThirdShareDialog
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout


import org.json.JSONObject

import share.sdk.platform.core.ShareSdk

import java.io.IOException
import java.util.Locale

class ActWebFragment : Fragment() {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Created on first use in onCreateView; its disposables are disposed in onDestroyView, so
     * subscriptions live only as long as the view.
     */
    private val viewModel by lazy { ActWebViewModel(Injection.provideRepository()) }

    /**
     * Address passed in the arguments, never changed afterwards; loadCurrentUrl always starts
     * again from it, so user parameters are not appended twice.
     */
    private lateinit var url: String

    /**
     * Address actually loaded, including any appended user_id and lang parameters; the analytics
     * events read it rather than url.
     */
    private var currentUrl: String = ""

    private lateinit var webView: WebView
    private lateinit var refreshLayout: ScrollChildSwipeRefreshLayout

    private lateinit var progressBar: ProgressBar
    private lateinit var delegate: WebDelegate

    /**
     * One animator is reused for every progress update; animateProgress creates it on the first
     * call.
     */
    private var progressAnimator: ObjectAnimator? = null
    private lateinit var bugWorkaround: AndroidBug5497Workaround
    private lateinit var billDelegateFragment: SingleBillDelegateFragment

    private val userLoginReceiver = UserLoginReceiver()
    private val purchaseReceiver = PurchaseReceiver()

    // JS callback function names waiting for a purchase result, keyed by SKU
    val pendingFunctions = LinkedHashMap<String, String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be present: otherwise url stays uninitialized and the first read in
        // onViewCreated throws.
        val arg = arguments
        if (arg != null) {
            url = arg.getString("url", "")
            currentUrl = url
        }
        val fragment = SingleBillDelegateFragment()
        // commitNow attaches the billing fragment synchronously, so billDelegateFragment is usable
        // for purchases and forwarded results as soon as the view exists.
        childFragmentManager.beginTransaction()
            .add(fragment, "BillDelegateFragment")
            .commitNow()
        billDelegateFragment = fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_frag, container, false)
        webView = view.findViewById(R.id.web_view)
        refreshLayout = view.findViewById(R.id.web_refresh_layout)
        progressBar = view.findViewById(R.id.web_progress)

        viewModel.attach()

        delegate = WebDelegate(webView)

        // Both receivers are registered here and unregistered in onDestroyView, so broadcasts
        // reach the fragment only while its view and WebView exist.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))
        return view
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        // bugWorkaround is created in onViewCreated, so this relies on that having run.
        bugWorkaround.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userLoginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
        viewModel.disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        bugWorkaround.pause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bugWorkaround.resume()
        webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bugWorkaround = AndroidBug5497Workaround(requireActivity())
        refreshLayout.setScollUpChild(webView)

        // The bridge decision uses the original argument address; a page navigated to later keeps
        // whatever was decided here.
        val currentHost = Uri.parse(url).host ?: ""

        if (isH5Host(currentHost)) {
            delegate.enableBridge()
            webView.applyDefaultWebViewWithOut()
            delegate.setBridgeHandler(JsBridge())
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Cookies are accepted generally, while third-party cookies are refused on API 21 and
        // above, where that setting exists.
        if (Build.VERSION.SDK_INT >= 21) {
            val instance = CookieManager.getInstance()
            instance.setAcceptThirdPartyCookies(webView, false)
        }

        webView.webViewClient = object : WebDelegate.Client() {
            override fun appScheme(): String {
                return "legendnovelapp"
            }

            override fun appName(): String {
                return SystemUtils.getApplicationName(requireContext())
            }

            override fun onPageFinished(view: WebView, url: String) {
                // WebView callbacks can arrive after the fragment is detached, so nothing touching
                // the context or views runs unless it is still added.
                if (isAdded) {
                    super.onPageFinished(view, url)
                    // Animates from the current value to 100 and hides the bar only when that last
                    // animation ends.
                    animateProgress(
                        progressBar.progress,
                        100,
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                progressBar.visibility = View.GONE
                            }
                        }
                    )
                    // The tracked url is the path after whichever base prefix matches; if
                    // currentUrl starts with neither base, removePrefix leaves it unchanged.
                    if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
                        trackEvent(
                            "web_open_success",
                            Injection.currentUserId(),
                            mapOf("url" to currentUrl.removePrefix(Constant.H5_BASE_URL))
                        )
                    } else {
                        trackEvent(
                            "web_open_success",
                            Injection.currentUserId(),
                            mapOf("url" to currentUrl.removePrefix(Constant.H5_BASE_URL_CDN))
                        )
                    }
                }
            }

            // This is the older error callback taking an int code; each failure is tracked first,
            // then the WebView shows a bundled error page in place of the failed one.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (isAdded) {
                    val currentBaserUrl = if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
                        Constant.H5_BASE_URL
                    } else {
                        Constant.H5_BASE_URL_CDN
                    }
                    trackEvent(
                        "web_open_fail",
                        Injection.currentUserId(),
                        mapOf("url" to currentUrl.removePrefix(currentBaserUrl), "error_code" to errorCode.toString())
                    )
                    when (errorCode) {
                        // Connection-type failures (timeout, IO, connect, auth, host lookup) show
                        // nonetwork.html; any other code shows loadfailed.html.
                        WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_IO, WebViewClient.ERROR_CONNECT,
                        WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_AUTHENTICATION,
                        WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME, WebViewClient.ERROR_HOST_LOOKUP -> try {
                            val content = requireContext().assets.open("nonetwork.html").bufferedReader().use { it.readText() }
                            // The asset base URL lets relative references in the bundled page
                            // resolve against the app's assets folder.
                            view.loadDataWithBaseURL("file:///android_asset/", content.toString(), "text/html", "utf-8", null)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        else -> try {
                            val content = requireContext().assets.open("loadfailed.html").bufferedReader().use { it.readText() }
                            view.loadDataWithBaseURL("file:///android_asset/", content.toString(), "text/html", "UTF-8", null)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            @TargetApi(21)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Request-based navigations are funnelled into the string overload, so both API
                // paths go through handleUrlLoading.
                this.shouldOverrideUrlLoading(view, request.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    view.handleUrlLoading(url)
                } catch (e: IOException) {
                }

                // Returning true means the WebView never follows a link itself; every navigation,
                // including ordinary links, is left to handleUrlLoading.
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each progress report animates from the bar's present value, so jumps such as 10
                // to 80 are smoothed over 200 ms.
                animateProgress(progressBar.progress, newProgress, null)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                val activity = activity
                if (activity != null) {
                    // Titles that look like a web address are skipped, so the activity title is
                    // not replaced by a raw URL when a page has no real title.
                    if (!Patterns.WEB_URL.matcher(title).matches()) {
                        activity.setTitle(title)
                    }
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            // ZERO is 0, which is both an empty progress value and View.VISIBLE, so the bar is
            // reset and shown again before reloading.
            progressBar.progress = ZERO
            progressBar.visibility = ZERO
            webView.reload()
            // The swipe spinner is cleared at once; the progress bar shows the reload from here
            // on.
            refreshLayout.isRefreshing = false
        }
        loadCurrentUrl()

        // Same prefix choice as in onPageFinished, recorded once when loading begins.
        if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
            trackEvent(
                "web_open_start",
                Injection.currentUserId(),
                mapOf("url" to currentUrl.removePrefix(Constant.H5_BASE_URL))
            )
        } else {
            trackEvent(
                "web_open_start",
                Injection.currentUserId(),
                mapOf("url" to currentUrl.removePrefix(Constant.H5_BASE_URL_CDN))
            )
        }
    }

    private fun isH5Host(host: String): Boolean {
        // Leading dots are trimmed so ".example.com" and "example.com" behave alike; an empty base
        // host means no host counts as H5.
        val base = Constant.H5_BASE_HOST.trimStart('.')
        if (base.isEmpty()) {
            return false
        }
        // Matches the base host itself or any subdomain: with base example.com, m.example.com
        // matches, while badexample.com does not because of the required dot.
        return host.equals(base, ignoreCase = true) || host.endsWith(".$base", ignoreCase = true)
    }

    /**
     * Called on first load and again on each login broadcast, so a user who signs in gets the page
     * reloaded with their parameters.
     */
    private fun loadCurrentUrl() {
        val host = Uri.parse(url).host ?: ""
        if (isH5Host(host)) {
            viewModel.currentUser()?.let {
                val newUrl = Uri.parse(url).buildUpon()
                    .appendQueryParameter("user_id", it.userId.toString())
                    .appendQueryParameter(
                        "lang",
                        if (appLocale() == Locale.SIMPLIFIED_CHINESE) {
                            "zh-cn"
                        } else {
                            "zh-tw"
                        }
                    )
                    .build()
                webView.loadColoredUrl(newUrl.toString())
                currentUrl = newUrl.toString()
            } ?: run {
                webView.loadColoredUrl(url)
                currentUrl = url
            }
        } else {
            // Non-H5 hosts use the plain loader and never receive user parameters.
            webView.loadUrl(url)
            currentUrl = url
        }
    }

    /**
     * Restarts the shared animator from one value to another; the listener, when given, is the
     * only one attached for this run.
     */
    private fun animateProgress(from: Int, to: Int, listener: Animator.AnimatorListener?) {
        progressAnimator?.apply {
            // cancel() runs before listeners are cleared, so a listener attached by an earlier
            // call still receives its end callback during this cancel.
            cancel()
            setTarget(progressBar)
            setIntValues(from, to)
        } ?: run {
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", from, to).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
        // Clearing listeners keeps the hide-on-end listener from onPageFinished from firing on
        // later progress animations.
        progressAnimator?.removeAllListeners()
        if (listener != null) {
            progressAnimator?.addListener(listener)
        }
        progressAnimator?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Code 100 is the login request started by JsBridge.login; the page reloads only when
            // login reports RESULT_OK.
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                webView.reload()
            }

            requestCode == 2020 -> {
                // Code 2020 is passed unchanged to the billing child fragment, which holds the
                // purchase flow started by JsBridge.purchase.
                billDelegateFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private inner class UserLoginReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            loadCurrentUrl()
        }
    }

    private inner class PurchaseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Intents without an sku extra, or with an sku no page asked about, are ignored.
            intent?.let {
                val sku = it.getStringExtra("sku")
                sku?.let {
                    pendingFunctions[sku]?.let {
                        // The waiting JS function receives {"sku": sku}; removing the entry
                        // afterwards means a repeated broadcast for the same sku calls nothing.
                        delegate.callJsFunction(it, JSONObject(mapOf("sku" to sku)))
                        pendingFunctions.remove(sku)
                    }
                }
            }
        }
    }

    private inner class JsBridge : BridgeHandler() {
        override fun token(): String {
            return Injection.authToken()
        }

        override fun userId(): Int {
            // The inner return leaves userId directly with the user's id; -1 is returned when no
            // user is signed in.
            return viewModel.currentUser()?.let {
                return it.userId
            } ?: -1
        }

        override fun installId(): String {
            return AppConfig.getInstallId(requireContext())
        }

        override fun logEvent(event: String, bundle: Bundle) {
            val params = LinkedHashMap<String, String>()
            // Every bundle value is turned into a string, with null values sent as an empty
            // string.
            bundle.keySet().forEach {
                params[it] = bundle.get(it)?.toString() ?: ""
            }
            trackEvent(event, Injection.currentUserId(), params)
        }

        override fun login() {
            // Started for result with code 100, which onActivityResult turns into a reload on
            // success.
            startActivityForResult(Intent(context, LoginActivity::class.java), 100)
        }

        override fun purchase(skuId: String, functionId: String) {
            // An empty functionId starts the purchase without a callback; a second purchase of the
            // same sku replaces the earlier function name.
            if (functionId.isNotEmpty()) {
                pendingFunctions[skuId] = functionId
            }
            billDelegateFragment.purchase(skuId)
        }

        override fun showToast(msg: String?) {
            msg?.let {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        }

        override fun openUri(url: String) {
            Navigator().navigate(requireContext(), url)
        }

        override fun share(title: String, description: String?, link: String?, imgUrl: String?) {
            // The share SDK is initialized and its platforms registered on every share, before the
            // dialog is built.
            ShareSdk.ensureInitialized()
            ShareSdk.registerPlatforms()
            val dialog = ThirdShareDialog()
            val description = description ?: ""
            val link = link ?: ""
            // The dialog's image is always the app's launcher icon, given as an android.resource
            // URI built from the package name and resource id.
            val shareImage = "android.resource://" + requireActivity().packageName + "/" + R.mipmap
                .ic_launcher
            dialog.title = title
            dialog.description = description
            dialog.link = link
            dialog.imageUrl = shareImage
            dialog.show(parentFragmentManager, "ThirdShareDialog")
            trackAction("share", Injection.currentUserId())
        }

        override fun isInternalLink(url: String): Boolean {
            // Reports whether the app's Navigator can open the address itself, the same navigator
            // openUri uses.
            return Navigator.canHandle(url)
        }
    }
}
