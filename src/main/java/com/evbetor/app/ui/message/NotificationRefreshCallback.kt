/*
 * Reloads the first page, without the loading state, in two cases: when a launched activity
 * returns a result and on swipe-to-refresh. Pending requests are disposed first, so they cannot
 * race the reload.
 */
package com.evbetor.app.ui.message

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NotificationRefreshCallback(
    private val fragment: NotificationFragment,
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.run {
            disposables.clear()
            requestMessageList(false)
        }
    }

    override fun onRefresh() {
        fragment.viewModel.run {
            disposables.clear()
            requestMessageList(false)
        }
    }
}
