package com.evbetor.app.ui.comment

import app.bookstore.model.Comment
import com.chad.library.adapter.base.BaseQuickAdapter

/** A signed-in reader's tap on a comment's like: likes it, or takes back the like it has. */
class LikeCommentAction(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: CommentListFragment
) : () -> Unit {
    override fun invoke() {
        val item = adapter.data[position]
        if (item is Comment) {
            fragment.viewModel.voteClickSubject.onNext(Pair(item, !item.isLiked()))
        }
    }
}
