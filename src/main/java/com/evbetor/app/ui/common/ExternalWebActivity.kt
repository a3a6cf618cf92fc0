/*
 * Shows an ExternalWebFragment full screen and forwards activity results to it by its tag. The
 * page URL comes from a deep link's url query parameter, or from the url extra when the intent has
 * no data. Options read from that URL's own query are passed to the fragment as arguments.
 */
package com.evbetor.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evbetor.app.BaseActivity

class ExternalWebActivity : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ExternalWebFragment") as? ExternalWebFragment)?.onActivityResult(
            requestCode, resultCode, data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val data = intent.data
        val url = if (data == null) {
            intent.getStringExtra("url").orEmpty()
        } else {
            data.getQueryParameter("url").orEmpty()
        }
        // The title bar shows unless the URL's titlebar parameter is exactly "hide". For example,
        // "?titlebar=hide" hides it, while any other value or no parameter shows it.
        val showTitleBar = Uri.parse(url).getQueryParameter("titlebar") != "hide"
        val sourceBookId = Uri.parse(url).getQueryParameter("source_book_id") ?: "0"
        val transaction = com.evbetor.app.util.FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
        // The fixed tag is what onActivityResult uses to find this fragment again.
        transaction.replace(android.R.id.content, ExternalWebFragment().apply {
                arguments = bundleOf(
                    "url" to url, "source_book_id" to sourceBookId, "show_title_bar" to showTitleBar,
                    "permit_theme_light" to true,
                    "from_feed_back" to false
                )
            }, "ExternalWebFragment")
        transaction.commit()
    }

    companion object {
        /** Read by AboutLinkClickListener when it opens a legal page. */
        const val DEFAULT_VALUE = 0
    }
}
