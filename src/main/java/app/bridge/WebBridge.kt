package app.bridge

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.evbetor.app.ui.common.ActBridge
import com.qiyukf.nimlib.d.b.DispatchRunnable
import java.util.concurrent.FutureTask
import org.json.JSONArray
import org.json.JSONObject

/**
 * The object app H5 pages call (see [WebBridgeDelegate.addJsBridge]). Calls arrive on the
 * WebView's JavaScript thread and are posted to the main thread as tasks.
 */
class WebBridge(@JvmField var actBridge: ActBridge?) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun reportEvent(name: String, params: String) {
        handler.post(EventReportTask(this, name, params, 0))
    }

    /** Shows the ad of [page]; [callback] is the page function told whether it was earned. */
    @JavascriptInterface
    fun showAd(page: String, callback: String) {
        handler.post(EventReportTask(this, page, callback, 1))
    }

    /** Answered on the main thread, where the fragment's ad delegate lives; the page's call waits. */
    @JavascriptInterface
    fun canShowAd(page: String): Boolean {
        val task = FutureTask { actBridge?.canShowAd(page) ?: false }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
        return task.get()
    }

    @JavascriptInterface
    fun login() {
        handler.post(FragmentActionTask(this, 0))
    }

    @JavascriptInterface
    fun showMenu() {
        handler.post(FragmentActionTask(this, 2))
    }

    @JavascriptInterface
    fun close() {
        handler.post(FragmentActionTask(this, 3))
    }

    @JavascriptInterface
    fun openUri(uri: String?) {
        handler.post(OpenUriTask(this, uri, 0))
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        handler.post(OpenUriTask(this, message, 1))
    }

    @JavascriptInterface
    fun purchase(amount: String, channel: String, type: String) {
        handler.post(PaymentTask(this, amount, channel, type, 0))
    }

    @JavascriptInterface
    fun share(title: String?, description: String?, link: String?, imageUrl: String?) {
        handler.post(ShareOrKeyTask(this, description ?: "", imageUrl, link, title))
    }

    /** The page's own menu entries: a JSON array of {"icon", "title", "action"}. */
    @JavascriptInterface
    fun setMenu(items: String) {
        val array = JSONArray(items)
        val list = ArrayList<Bundle>()
        for (i in 0 until array.length()) {
            list.add(parseBundle(array.getJSONObject(i).toString()))
        }
        handler.post(DispatchRunnable(7, this, list))
    }

    /** The title bar's colour, background image and icon theme, as a JSON object. */
    @JavascriptInterface
    fun setTitleBar(params: String) {
        handler.post(DispatchRunnable(8, this, parseBundle(params)))
    }

    companion object {
        /** A JSON object's entries as strings; text that is no JSON object gives an empty bundle. */
        @JvmStatic
        fun parseBundle(json: String): Bundle {
            val bundle = Bundle()
            val obj = try {
                JSONObject(json)
            } catch (e: Exception) {
                return bundle
            }
            for (key in obj.keys()) {
                bundle.putString(key, obj.optString(key))
            }
            return bundle
        }
    }
}
