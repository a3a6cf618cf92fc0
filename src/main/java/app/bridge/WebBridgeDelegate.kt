package app.bridge

import android.annotation.SuppressLint
import android.webkit.WebView
import com.evbetor.app.ui.common.ActBridge
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Joins a WebView and the page's script: adds the [WebBridge] and calls the page's functions.
 */
class WebBridgeDelegate(webView: WebView) {
    val webViewRef = WeakReference(webView)

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun addJsBridge(actBridge: ActBridge) {
        webViewRef.get()?.addJavascriptInterface(WebBridge(actBridge), BRIDGE_NAME)
    }

    /** Calls the page function [callback] with [data]; nothing happens when the page lacks it. */
    fun dispatch(callback: String, data: JSONObject) {
        val view = webViewRef.get() ?: return
        if (!NAME.matches(callback)) return
        view.evaluateJavascript("window.$callback && window.$callback($data)", null)
    }

    companion object {
        const val BRIDGE_NAME = "AppBridge"
        private val NAME = Regex("[A-Za-z_$][A-Za-z0-9_$.]*")

        /** Calls the page handler [name] with the text [data] as its one string argument. */
        @JvmStatic
        fun callHandler(view: WebView, name: String, data: String) {
            if (!NAME.matches(name)) return
            view.evaluateJavascript("window.$name && window.$name(${JSONObject.quote(data)})", null)
        }
    }
}
