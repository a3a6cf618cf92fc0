/*
 * Handles clicks for UserCommentFragment: type 0 finishes the host activity after its transition,
 * and any other type shows the loading page and reloads comments from offset 0, so mStateHelper
 * must already be set.
 */
package com.evbetor.app.ui.comment.user

import android.view.View

import androidx.core.app.ActivityCompat

class UserCommentClickListener(private val fragment: UserCommentFragment, private val type: Int) : View.OnClickListener {
    companion object {
        const val TYPE_STATUSLAYOUT = 1
        const val TYPE_BARCLICK = 0

    }

    override fun onClick(v: View?) {
        when (type) {
            TYPE_BARCLICK -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.loadComments(0)
            }
        }
    }
}
