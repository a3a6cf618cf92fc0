/*
 * On click, opens the list fragment's report dialog for one comment and removes the highlight.
 */
package com.evbetor.app.ui.comment

import android.view.View

class CommentReportListener(
    val fragment: CommentListFragment,
    val commentId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showCommentReportDialog(commentId)
        fragment.highlightHelper?.remove()
    }
}
