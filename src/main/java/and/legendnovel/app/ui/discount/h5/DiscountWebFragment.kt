/*
 * Shows a discount web page in a WebView with a toolbar, an animated progress bar and a JavaScript
 * bridge that is only installed for pages on the H5 host. onCreate reads the URL from the
 * arguments and adds the billing child fragment. onCreateView binds the views, creates the bridge
 * delegate and registers two local broadcast receivers, which onDestroyView unregisters.
 * onViewCreated then configures the WebView and calls loadPage, which adds the user id and
 * language to H5 URLs. Page calls to purchase are remembered by SKU in pendingSkuFunctions and
 * answered in JavaScript when the purchase-success broadcast arrives.
 */
package and.legendnovel.app.ui.discount.h5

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
import android.graphics.Color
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import b3.o.d.a

import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.billing.SingleBillDelegateFragment
import com.evbetor.app.util.AndroidBug5497Workaround
import com.evbetor.app.view.ThirdShareDialog

import com.platform.analytics.core.EventLogger
import com.platform.web.bridge.JsBridgeCallback
import com.platform.web.bridge.JsBridgeDelegate
import com.reader.app.BaseFragment
import com.reader.app.core.config.AppConfig
import com.reader.app.core.config.Constant
import com.reader.app.core.web.WebLoader
import com.reader.app.di.Injection
import com.reader.app.router.DeepLinkRouter
import com.reader.app.ui.account.model.UserViewModel
import com.reader.app.util.SystemUtils


import org.json.JSONObject

import java.io.IOException
import java.util.Locale

class DiscountWebFragment : BaseFragment() {
    /**
     * Bound in onCreateView, so every WebView callback relies on onCreateView having run first.
     */
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    private var progressAnimator: ObjectAnimator? = null
    lateinit var delegate: JsBridgeDelegate
    lateinit var bugFixWorkaround: AndroidBug5497Workaround
    lateinit var billDelegateFragment: SingleBillDelegateFragment
    lateinit var toolBar: Toolbar
    lateinit var refreshIcon: ImageView
    /**
     * Taken from the "url" argument, with an empty string if the argument is absent; currentUrl
     * holds what loadPage actually loaded, including any added query parameters.
     */
    lateinit var url: String
    var currentUrl: String = ""

    val viewModel by lazy { UserViewModel(Injection.provideRepository()) }
    /**
     * Maps a SKU to the JavaScript function to call when that SKU's purchase succeeds; a second
     * purchase of the same SKU replaces the earlier function name.
     */
    private val pendingSkuFunctions = mutableMapOf<String, String>()
    private val userLoginReceiver = UserLoginReceiver()
    private val purchaseSuccessReceiver = PurchaseSuccessReceiver()

    override fun getPageName() = "discount"

    override fun clearViewCache() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            url = getString("url","")
            currentUrl = url
            getBoolean("first", false)
        }
        a(childFragmentManager).run {
            billDelegateFragment = SingleBillDelegateFragment()
            g(0, billDelegateFragment, "BillDelegateFragment", 1)
            d()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.discount_frag, container, false)
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.web_progress)
        toolBar = view.findViewById(R.id.toolbar)
        refreshIcon=view.findViewById(R.id.web_action_menu)

        // The disposables started here are cleared in onDestroyView.
        viewModel.attach()
        // Must exist before onViewCreated, which calls setup and setCallback on it for H5 hosts.
        delegate = JsBridgeDelegate(webView)
        LocalBroadcastManager.getInstance(requireContext()).run {
            registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
            registerReceiver(purchaseSuccessReceiver, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))
        }
        return view
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        // bugFixWorkaround is created in onViewCreated, so this relies on onViewCreated having
        // run.
        bugFixWorkaround.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).run {
            unregisterReceiver(userLoginReceiver)
            unregisterReceiver(purchaseSuccessReceiver)
        }
        viewModel.disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        bugFixWorkaround.pause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bugFixWorkaround.resume()
        webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bugFixWorkaround = AndroidBug5497Workaround(requireActivity())
        // A URL with no host, or an empty url argument, yields "" here, which isH5Host rejects, so
        // no bridge is installed.
        val h5Host = Uri.parse(url).host ?: ""
        if (isH5Host(h5Host)) {
            delegate.setup()
            SystemUtils.setupWebView(webView)
            delegate.setCallback(JsBridge())
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are refused for this WebView; first-party cookies stay accepted.
            cookieManager.setAcceptThirdPartyCookies(webView, false)
        }
        webView.webViewClient = object : JsBridgeDelegate.BridgeWebViewClient() {
            override fun getAppVersion() = SystemUtils.getApplicationVersionName(requireContext())
            override fun getScheme() = "legendnovelapp"

            override fun onPageFinished(view1: WebView, url: String) {
                // The WebView can call back after the fragment is detached, when requireContext
                // would throw, so the callback does nothing then.
                if (isAdded) {
                    super.onPageFinished(view1, url)
                    // Animates from the bar's current value to 100 and hides the bar only when
                    // that animation ends.
                    animateProgress(progressBar.progress, 100, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            progressBar.visibility = View.GONE
                        }
                    })

                    val attributes = mutableMapOf<String, String>()
                    // The logged url is currentUrl with the base prefix removed, trying
                    // H5_BASE_URL first and otherwise the CDN base; replace removes every
                    // occurrence, not just the leading one.
                    if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
                        attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL, "")
                    } else {
                        attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL_CDN, "")
                    }
                    EventLogger.logEvent("web_open_success", Injection.currentUserId(), attributes)
                }
            }

            override fun onReceivedError(view1: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (isAdded) {
                    val attributes = mutableMapOf<String, String>()
                    if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
                        attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL, "")
                    } else {
                        attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL_CDN, "")
                    }
                    attributes["error_code"] = "" + errorCode
                    EventLogger.logEvent("web_open_fail", Injection.currentUserId(), attributes)
                    when (errorCode) {
                        -8, -7, -6, -5, -4, -3, -2 -> {
                            try {
                                val inputStream = requireContext().assets.open("nonetwork.html")
                                val html = inputStream.bufferedReader().use { it.readText() }
                                view1.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            try {
                                val inputStream = requireContext().assets.open("loadfailed.html")
                                val html = inputStream.bufferedReader().use { it.readText() }
                                view1.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            @TargetApi(21)
            override fun shouldOverrideUrlLoading(view1: WebView, request: WebResourceRequest) =
                shouldOverrideUrlLoading(view1, request.url.toString())

            // Returns true even when handleUrl throws, so the WebView never follows a navigation
            // on its own; WebLoader decides what happens to every URL.
            override fun shouldOverrideUrlLoading(view1: WebView, url: String) = try {
                WebLoader.handleUrl(view1, url)
                true
            } catch (e: IOException) {
                true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                animateProgress(progressBar.progress, newProgress, null)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                if (activity != null){
                    // Titles that look like a web URL are skipped, so a page without its own title
                    // does not put its raw address in the toolbar.
                    if (!Patterns.WEB_URL.matcher(title).matches()){
                        toolBar.title=title
                    }
                }
            }
        }

        loadPage()

        val attributes = mutableMapOf<String, String>()
        if (currentUrl.startsWith(Constant.H5_BASE_URL)) {
            attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL, "")
        } else {
            attributes["url"] = currentUrl.replace(Constant.H5_BASE_URL_CDN, "")
        }
        EventLogger.logEvent("web_open_start", Injection.currentUserId(), attributes)

        // 点击
        refreshIcon.setOnClickListener {
            // Resets and shows the bar again, since onPageFinished hid it after the previous load.
            progressBar.progress = 0
            progressBar.visibility = View.VISIBLE
            webView.reload()

        }

        // 标题栏
        toolBar.setNavigationIcon(R.drawable.ic_close_icon)
        toolBar.setTitleTextColor(Color.parseColor("#ffFFFFFF"))
        toolBar.setNavigationOnClickListener {
            // Closing the toolbar finishes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    /**
     * Called on first display and again from UserLoginReceiver, so after a login the page reloads
     * with the new user id.
     */
    fun loadPage() {
        val host = Uri.parse(url).host ?: ""
        if (isH5Host(host)) {
            // With no logged-in user the H5 URL is loaded unchanged.
            val userInfo = viewModel.getUserInfo()
            if (userInfo == null) {
                WebLoader.loadUrl(webView, url)
                currentUrl = url
            } else {
                // For user id 42 under any locale other than exactly SIMPLIFIED_CHINESE, a URL
                // with path /sale becomes /sale?user_id=42&lang=zh-tw; the parameters are
                // appended, so a URL that already carries them ends up with both copies.
                val uri = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("user_id", userInfo.id.toString())
                    .appendQueryParameter("lang", if (SystemUtils.getAppLocale() == Locale.SIMPLIFIED_CHINESE) "zh-cn" else "zh-tw")
                    .build()
                WebLoader.loadUrl(webView, uri.toString())
                currentUrl = uri.toString()
            }
        } else {
            // URLs on other hosts bypass WebLoader and go straight to the WebView.
            webView.loadUrl(url)
            currentUrl = url
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Code 100 is the login request sent from JsBridge.login; the page only reloads when
            // the login succeeds.
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                webView.reload()
            }
            requestCode == 2020 -> {
                // Code 2020 results are forwarded to the billing child fragment.
                billDelegateFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun isH5Host(host: String): Boolean {
        val base = Constant.H5_BASE_HOST
        if (base.isEmpty()) return false
        // The host matches the base exactly or as a subdomain; with base b.c, the hosts b.c and
        // a.b.c match but xb.c does not, because of the required dot.
        return host.equals(base, ignoreCase = true) || host.endsWith(".$base", ignoreCase = true)
    }

    /**
     * One shared animator is reused, so a new progress update replaces any running animation
     * instead of overlapping it.
     */
    private fun animateProgress(
        startValue: Int,
        endValue: Int,
        listener: Animator.AnimatorListener?
    ) {
        if (progressAnimator != null) {
            progressAnimator!!.cancel()
            progressAnimator!!.setTarget(progressBar)
            progressAnimator!!.setIntValues(startValue, endValue)
        } else {
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", startValue, endValue).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
        // Clearing listeners first keeps a listener from an earlier call, such as the
        // hide-on-finish one, from firing at the end of a later animation.
        progressAnimator!!.removeAllListeners()
        if (listener != null) {
            progressAnimator!!.addListener(listener)
        }
        progressAnimator!!.start()
    }

    /**
     * Answers calls from the H5 page; it is only attached when the loaded URL is on the H5 host.
     */
    inner class JsBridge : JsBridgeCallback() {
        override fun login() {
            startActivityForResult(Intent(context, LoginActivity::class.java), 100)
        }

        override fun getToken(): String = Injection.getToken()

        override fun getUserId(): Int {
            val userInfo = viewModel.getUserInfo()
            // Returns -1 when no user is logged in.
            return userInfo?.id ?: -1
        }

        override fun canHandleUri(uri: String) = DeepLinkRouter.canHandle(uri)

        override fun purchase(skuId: String, functionId: String) {
            // An empty functionId stores nothing, so no JavaScript callback is made for that
            // purchase.
            if (functionId.isNotEmpty()) {
                pendingSkuFunctions[skuId] = functionId
            }
            billDelegateFragment.purchase(skuId)
        }

        override fun getInstallId(): String = AppConfig.getInstallId(requireContext())

        override fun showToast(message: String?) {
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        override fun openUri(url: String) {
            DeepLinkRouter().open(requireContext(), url)
        }

        override fun share(title: String, text: String?, url: String?, image: String?) {
            f3.a.a.a.a.B()
            f3.a.a.a.a.y()
            ThirdShareDialog().apply {
                shareText = text ?: ""
                shareSubject = title
                link = url ?: ""
                // The shared image is always the app's launcher icon as an android.resource URI;
                // any image passed in from the page is not used.
                shareImage = "android.resource://${this@DiscountWebFragment.requireActivity().packageName}/${R.mipmap.ic_launcher}"
                show(this@DiscountWebFragment.parentFragmentManager, "ThirdShareDialog")
            }
            EventLogger.logEvent("share", Injection.currentUserId())
        }

        override fun logEvent(eventName: String, params: Bundle) {
            val attributes = mutableMapOf<String, String>()
            params.keySet().forEach {
                // Every bundle value is turned into its string form, and a null value becomes an
                // empty string.
                attributes[it] = params[it]?.toString() ?: ""
            }
            EventLogger.logEvent(eventName, Injection.currentUserId(), attributes)
        }
    }

    private inner class UserLoginReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            loadPage()
        }
    }

    private inner class PurchaseSuccessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.run {
                getStringExtra("sku")?.let { sku ->
                    pendingSkuFunctions[sku]?.let { function ->
                        delegate.callFunction(function, JSONObject(mapOf("sku" to sku)))
                        pendingSkuFunctions.remove(sku)
                    }
                }
            }
        }
    }
}
