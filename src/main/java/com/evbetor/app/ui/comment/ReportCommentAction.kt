/*
 * Passes the Int chosen in the report dialog, with the comment id, to reportComment.
 */
package com.evbetor.app.ui.comment

class ReportCommentAction(
    private val fragment: CommentListFragment,
    private val commentId: Int
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel.reportComment(commentId, it)
    }
}
