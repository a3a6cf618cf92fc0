/*
 * Handles taps on the like button of a comment row. It stops with a no-network toast when offline;
 * otherwise, for a signed-in user, it checks the network again and runs the like action for the
 * tapped position.
 */
package com.evbetor.app.ui.bookdetail.comment

import and.legendnovel.app.R
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.util.AppUtils
import app.bookstore.model.Comment

class LikeClickListener(val fragment: DetailCommentListFragment) : OnItemChildClickListener() {

    override fun onSimpleItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Only the like button id is handled; any other child click, or a null view, falls
        // through.
        when (view?.id) {
            R.id.comment_item_like -> {
                val connectivityManager =
                    fragment.requireContext().applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    AppUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_network)
                    )
                    return
                }
                fragment.runIfLoggedIn {
                    // The comment object comes from the adapter's own list, so later changes made
                    // to it by the success callback show when the row is redrawn.
                    val comment = adapter.data[position] as Comment
                    // The network is checked again once the user is signed in.
                    val manager =
                        fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = manager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        // This sign-in check repeats that of the enclosing call, which has already
                        // passed by this point.
                        fragment.runIfLoggedIn(AddLikeAction(comment, fragment, position))
                    } else {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.no_network)
                        )
                    }
                }
            }
        }
    }

}
