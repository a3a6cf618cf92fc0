package com.elritix.data.comment

import androidx.lifecycle.y0_2
import lib.app.main.mapper.toCommentBean
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.CommentModel
import app.bookstore.model.Comment
import app.bookstore.model.PagedResult

/**
 * Does the same page conversion that CommentDataRepository.getComments performs inline, with data
 * mapped through CommentModel::toCommentBean.
 */
internal object NewCommentsPageMapper : (PaginationModel<CommentModel>) -> PagedResult<Comment> {
    override fun invoke(it: PaginationModel<CommentModel>): PagedResult<Comment> =
        y0_2.U(it) { it.data.map(CommentModel::toCommentBean) }
}
