/*
 * Steers how the external web page loads. Requests to trusted hosts for files with registered
 * suffixes are answered from local files instead of the network. Link clicks stay in the WebView,
 * go to another app, or are gated behind login in feedback mode. Page lifecycle callbacks drive
 * the fragment's progress bar and status views. When a page finishes, a JSON description of the
 * app and device is pushed to the page through the bridge. Every interception path that has no
 * local file falls back to the default WebViewClient behavior, letting the network load proceed.
 */
package com.evbetor.app.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebActivityBinding
import app.bridge.WebAssetRegistry
import app.bridge.WebBridgeDelegate
import router.LoginAndReaderLauncher
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import security.LocalAssetRegistry
import security.TrustedHostRegistry
import util.FileKeyUtil

class ExternalWebViewClient(private val fragment: ExternalWebFragment): WebViewClient() {
    /**
     * Newer entry point; forwards the URL to the string overload so both API paths share one
     * lookup.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view, request.url.toString())
    }

    /**
     * Forwards to the string overload, so both entry points route links the same way.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    /**
     * Returns a local response only for an http(s) URL whose host matches a trusted host and whose
     * last path segment ends in a registered suffix; otherwise the super call's null lets WebView
     * fetch normally.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val startTime = System.currentTimeMillis()
        val supportedFileExts = WebAssetRegistry.suffixes

        // Files of trusted hosts are served from local copies when present
        if(url.startsWith("http://") || url.startsWith("https://")) {
            val host = Uri.parse(url).host
            if (host != null) {
                // A matching host whose path has no registered suffix keeps the loop going; once a
                // file name is found, every branch below returns.
                for(trustedHost in TrustedHostRegistry.hosts) {
                    if(matchesHost(host, trustedHost)) {
                        val parsedUrl = Uri.parse(url).lastPathSegment
                        // fileName is the whole last segment, not the suffix: if a registered
                        // suffix ends "app.min.js", fileName is "app.min.js".
                        val fileName = supportedFileExts.firstOrNull {
                            parsedUrl?.endsWith(it) ?: false
                        }?.run { parsedUrl }
                        if(!fileName.isNullOrEmpty()) {
                            // This script is read from the APK's assets before the local registry
                            // is consulted; if opening fails, the response carries a null stream.
                            if(fileName == "interactor_proxy.js") {
                                val supportedFileExts = WebAssetRegistry.suffixes
                                val fromStream = try {
                                    view.context.assets.open("interactor_proxy.js")
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                }
                                return WebResourceResponse("text/javascript", "UTF-8", fromStream)
                            }
                            // With no local files registered, nothing can be served, so the
                            // network is used.
                            if(LocalAssetRegistry.files.isEmpty()) return super.shouldInterceptRequest(
                                view,
                                url
                            )
                            // The extension is the text after the last dot: "app.min.js" splits
                            // into [app, min, js], giving "js"; empty trailing pieces are dropped,
                            // so "a.js." also gives "js".
                            val parts = Regex("\\.").split(fileName, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val fileExt: String = parts[parts.size - 1]

                            //获取真实文件的名称
                            val keyDigest = FileKeyUtil.keyOf(fileName)
                            // The registry maps a key derived from the requested name to a file
                            // path; no entry, or a path whose file is gone, sends the request to
                            // the network.
                            val assetFile =
                                LocalAssetRegistry.files[keyDigest]?.run {
                                    File(this)
                                }
                                    ?: return super.shouldInterceptRequest(
                                        view,
                                        url
                                    )

                            if(!assetFile.exists())return super.shouldInterceptRequest(
                                view,
                                url
                            )
                            val fileReadTime = System.currentTimeMillis()
                            // A failed open leaves a null stream, which is still wrapped in the
                            // response below for js, css and html.
                            val fileInputStream = try {
                                FileInputStream(assetFile)
                            }catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                null
                            }

                            // Only js, css and html get a local response, each labeled UTF-8; any
                            // other extension closes the stream and defers to the network.
                            return when(fileExt) {
                                "js" -> {
                                    WebResourceResponse("text/javascript", "UTF-8", fileInputStream)
                                }
                                "css" -> {
                                    WebResourceResponse("text/css", "UTF-8", fileInputStream)
                                }
                                "html" -> {
                                    assetFile.name
                                    WebResourceResponse("text/html", "UTF-8", fileInputStream)
                                }
                                else -> {
                                    fileInputStream?.close()
                                    super.shouldInterceptRequest(
                                        view,
                                        url
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Non-http(s) URLs, URLs without a host, and hosts matching no trusted entry end here.
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Always returns true, so WebView never navigates on its own and every URL is handled by one
     * of the branches below.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // In feedback mode the URL is opened only when the core store count is positive; otherwise
        // LoginAndReaderLauncher.openLogin is called with the context.
        if(fragment.fromFeedBack.value) {
            val starter = ExternalWebFragment.OpenExternalUrlAction(fragment, url)
            val count = AppInjector.getCoreStoreCount()
            if(count > 0) {
                starter.invoke()
            }else {
                val context = fragment.requireContext()
                LoginAndReaderLauncher.openLogin(context)
            }
        }else {
            // Web links stay in this WebView through the fragment's loadUrl; anything else is
            // treated as a link for another app.
            if(url.startsWith("http") || url.startsWith("https")) {
                fragment.loadUrl(url)
            }else {
                val uri = Uri.parse(url).buildUpon().run {
                    val l = when (AppUtils.getChineseLocale()) {
                        Locale.SIMPLIFIED_CHINESE -> {
                            "zh-CN"
                        }
                        Locale.TRADITIONAL_CHINESE -> {
                            "zh-TW"
                        }
                        else -> "zh-TW"
                    }
                    appendQueryParameter("lang", l).build()
                }
                val context = fragment.requireContext()
                // startActivity throws ActivityNotFoundException when no app handles the URI; the
                // exception is printed and the click is still consumed.
                try {
                    val intent =  Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = uri
                    }
                    context.startActivity(intent)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    /**
     * Runs as each navigation starts: the status helper is switched back to content and the bar is
     * shown again from 0, after a null-binding check for a destroyed view.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if(fragment.binding == null) return
        fragment.apply {
            statusHelper?.showContent()
            binding!!.run {
                webProgress.visibility = View.VISIBLE
                webProgress.progress = 0
            }
        }
    }

    /**
     * sendAppInfo runs first and also makes the super call, so the page gets the app data even
     * when the fragment's view is gone; only hiding the bar needs the binding.
     */
    override fun onPageFinished(view: WebView, url: String) {
        sendAppInfo(view, url)
        fragment.binding?:return
        fragment.binding!!.webProgress.visibility = View.GONE
    }

    /**
     * Older four-argument error callback; it is ignored while the fragment is detached, and
     * otherwise hides the bar and shows the error state.
     */
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        if(!fragment.isAdded) return
        (fragment.binding as WebActivityBinding?)?.apply {
            webProgress.visibility = View.GONE
            fragment.statusHelper?.showError()
        }
    }

    /**
     * A trusted host matches itself and its subdomains. With "example.com", both "example.com" and
     * "cdn.example.com" match, but "badexample.com" does not, because the suffix checked is
     * ".example.com". An entry with a leading dot matches only subdomains, and an empty entry
     * never matches.
     */
    private fun matchesHost(host: String, trustedHost: String): Boolean {
        if (trustedHost.isEmpty()) return false
        if (host == trustedHost) return true
        val suffix = if (trustedHost.startsWith(".")) trustedHost else ".$trustedHost"
        return host.endsWith(suffix)
    }

    /**
     * Builds the app and device details sent to the page after load, and carries the
     * super.onPageFinished call for onPageFinished.
     */
    private fun sendAppInfo(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val appName = fragment.appName
        val systemVersion = Build.VERSION.RELEASE //Android系统版本
        val timeZoneID = TimeZone.getDefault().id
        val telephonyManager =
            view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // SIM operator code and network country ISO joined by a semicolon, e.g. "12345" and "tw"
        // give "12345;tw".
        val operator = "${telephonyManager.simOperator};${telephonyManager.networkCountryIso}"
        val deviceModel = "${Build.BRAND} ${Build.MODEL}" //手机型号

        //数据给H5
        val createPlatformMessage = JSONObject().apply {
            // A JSONException stops adding fields, but the partly filled object is still sent.
            try {
                this.put("version", "3.3.0")
                this.put("scheme", "legendnovelapp")
                this.put("platform", "Android")
                this.put("system", systemVersion)
                this.put("app_name", appName)
                this.put("fc", "1")
                this.put("timezone", timeZoneID)
                this.put("operator", operator)
                this.put("device_model", deviceModel)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val platformMsg = createPlatformMessage.toString()
        // The JSON string is handed to the page's handler named "registerHandler".
        WebBridgeDelegate.callHandler(view, "registerHandler", platformMsg)
    }
}
