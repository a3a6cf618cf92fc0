package app.framework.common.ui.reader_group

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import group.deny.h5.H5ConfigManager
import kotlinx.coroutines.launch

class ReaderWebViewClient(private val fragment: WelvaNoFragment, private val blockMedia: Boolean) : WebViewClient() {

    fun muteVideos(view: WebView?, url: String?) {
        // This is the only super.onPageFinished call, and onPageFinished relies on it.
        super.onPageFinished(view, url)
        // 执行JS代码
        val javascript = "var videos = document.getElementsByTagName('video');\nfor (var i = 0; i < videos.length; i++) {\n    videos[i].muted = true;\n}"
        view?.evaluateJavascript(javascript, null)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        muteVideos(view, url)

        // Page scripts run only while the fragment is attached and still holds its WebView.
        if (!fragment.isDetached && fragment.webView != null) {
            val config = H5ConfigManager.currentConfig
            if (config != null) {
                fragment.lifecycleScope.launch {
                    // Injection runs on every load, before and regardless of sampling.
                    evaluateScriptsAfterDelay(config, view)
                }

                // only the configured percentage of page loads goes on
                val sampleRate = config.sampleRate
                // With sampleRate 30, draws 31..100 return, so about 30% go on. 100 always goes
                // on, and 0 never does.
                if (sampleRate != 100 && (1..100).random() > sampleRate) {
                    return
                }

                fragment.lifecycleScope.launch {
                    pauseAndResumeWebView(fragment)
                }
            }
        }
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // 渲染进程挂了，那就不采用webview了
        view?.run {
            fragment.mBinding.readerContainer.removeView(this)
        }
        // Returning true reports the crash as handled, so the app process is not killed with it.
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (!blockMedia) {
            return super.shouldInterceptRequest(view, request)
        }

        return when (val path = request?.url?.path) {
            null -> {
                super.shouldInterceptRequest(view, request)
            }
            else -> {
                // Matching uses the URL path only and ignores case, so "/a.PNG?x=1" is blocked.
                val isPic = path.isNotEmpty() &&
                        (path.endsWith(".png", true) || path.endsWith(".jpg", true) || path.endsWith(".jpeg", true)
                                || path.endsWith(".svg", true) || path.endsWith(".gif", true) || path.endsWith(".bmp", true)
                                || path.endsWith(".webp", true))



                // Audio suffixes (.ogg, .mp3) count as video here.
                val isVideo = path.isNotEmpty() &&
                        (path.endsWith(".mp4", true) || path.endsWith(".webm", true) || path.endsWith(".ogg", true)
                                || path.endsWith(".mp3", true))

                if (!isPic && !isVideo) {
                    return super.shouldInterceptRequest(view, request)
                }

                // An empty response stands in for the file, so the media is never fetched.
                WebResourceResponse(null, null, null)
            }
        }
    }
}
