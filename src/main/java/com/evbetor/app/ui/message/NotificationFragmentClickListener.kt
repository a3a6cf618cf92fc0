/*
 * Handles clicks on the notification screen by action code. Codes 0 and 1 both show the loading
 * state and reload the first page. Code 2 opens NotificationActivity with extra type 1 through the
 * fragment's result launcher, and any other code triggers back navigation.
 */
package com.evbetor.app.ui.message

import android.content.Intent
import android.view.View

class NotificationFragmentClickListener(
    private val fragment: NotificationFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.run {
                mStateHelper.showLoading()
                viewModel.run {
                    // Clearing disposes the pending page requests first, so their callbacks cannot
                    // fire after the reload starts.
                    disposables.clear()
                    requestMessageList(false)
                }
            }
            1 -> fragment.run {
                mStateHelper.showLoading()
                viewModel.run {
                    disposables.clear()
                    requestMessageList(false)
                }
            }
            // If the launcher is not an ActivityResultLauncher of Intent, the safe cast yields
            // null and nothing is launched.
            2 -> {
                val intent = Intent(fragment.context, NotificationActivity::class.java).apply {
                    putExtra("type", 1)
                }
                (fragment.activityResultLauncher as? androidx.activity.result.ActivityResultLauncher<Intent>)?.launch(intent)
            }
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
