/*
 * Callback that pushes the row position and comment onto the view model's like-click stream,
 * unless the comment is already liked.
 */
package com.evbetor.app.ui.bookdetail.comment

import app.bookstore.model.Comment

class AddLikeAction(
    private val comment: Comment,
    private val fragment: DetailCommentListFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (!comment.isLiked) {
            fragment.mViewModel.likeClicks.onNext(position to comment)
        }
    }
}
