/*
 * Routes taps on child views of a comment list row to the owning fragment. The more button and the
 * like button each wrap the adapter, the position and the fragment in an action object and pass it
 * to the fragment's requireLogin. A like is only attempted while the device reports a connected
 * network.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.util.AppUtils

class CommentItemClickListener(
    val fragment: CommentListFragment
) : OnItemChildClickListener() {
    override fun onSimpleItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val f = fragment
        when (view?.id) {
            R.id.comment_item_more -> {
                // The view id matched, so view is non-null here and the !! cannot throw.
                f.requireLogin(CommentListFragment.ShowMoreTipsAction(adapter, position, f, view!!))
            }
            R.id.comment_item_like -> {
                val context = f.requireContext()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A null activeNetworkInfo counts as offline, so only a toast is shown and no like
                // action is built.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    f.requireLogin(LikeCommentAction(adapter, position, f))
                } else {
                    AppUtils.showToast(f.requireContext(), f.getString(R.string.no_network))
                }
            }
        }
    }
}
