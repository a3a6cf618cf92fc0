/*
 * Connects WebView chrome events to the hosting ExternalWebFragment. Loading progress moves its
 * progress bar. A page title that does not look like a URL becomes the toolbar title and the view
 * model's pageTitle. A page's file input opens the system content picker.
 */
package com.evbetor.app.ui.common

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Patterns
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.WebActivityBinding
import java.io.PrintStream

class ExternalWebChromeClient(private val fragment: ExternalWebFragment): WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val printStream: PrintStream = System.out
        printStream.javaClass
        val binding = fragment.binding?: return
        // Below 100 the bar follows progress; at 100 nothing changes here, and
        // ExternalWebViewClient.onPageFinished hides the bar.
        if (newProgress != 100) {
            binding.webProgress.progress = newProgress
            return
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        if(fragment.activity != null && !Patterns.WEB_URL.matcher(title).matches() && !URLUtil.isValidUrl(title)) {
            fragment.apply {
                binding!!.toolbar.title = title
                viewModel.pageTitle.postValue(title)
            }
        }
    }

    /**
     * The WebView's callback is stored on the fragment and true is returned, so the picked files
     * can be handed back once the chooser result arrives under request code 1001.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        fragment.apply {
            this.filePathCallback = filePathCallback
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.putExtra("data", true)
            i.type = "*/*"
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
            startActivityForResult(Intent.createChooser(i, ""), 1001)
        }
        return true
    }
}
