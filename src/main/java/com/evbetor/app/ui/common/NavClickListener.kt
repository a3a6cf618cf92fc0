/*
 * Handles navigation clicks: action 0 reloads the fragment's WebView, and any other value finishes
 * the hosting activity.
 */
package com.evbetor.app.ui.common

import android.view.View
import app.binding.WebActivityBinding

class NavClickListener(private val fragment: ExternalWebFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(fragment.binding!!) {
                    webView.reload()
                }
            }

            else -> {
                fragment.activity?.finish()
            }
        }
    }
}
