/*
 * Handles pull-to-refresh and the toolbar menu for the web screen. Refresh resets the progress
 * bar, shows it and reloads the WebView, and the more item opens a menu dialog. binding is read
 * with !!, so these callbacks must only run while the view exists.
 */
package com.evbetor.app.ui.common

import and.legendnovel.app.R
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WebActivityBinding

class MenuListener(private val fragment: ExternalWebFragment) : OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment.binding!!) {
            webProgress.progress = 0
            webProgress.visibility = View.VISIBLE
            webView.reload()
            // The refresh spinner stops at once, and webProgress shows loading instead.
            webRefreshLayout.isRefreshing = false
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.web_action_refresh) {
            with(fragment.binding!!) {
                webProgress.progress = 0
                webProgress.visibility = View.VISIBLE
                webView.reload()
            }
        } else if (item.itemId == R.id.web_action_more) {
            val menuDialog = fragment.createMenuDialog()
            MenuDialog.showFromManager(menuDialog, fragment.childFragmentManager)
        }
        // True for every item, even unknown ids.
        return true
    }
}
