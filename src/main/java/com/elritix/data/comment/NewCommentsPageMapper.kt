package com.elritix.data.comment

import com.elritix.data.NetworkModelMappers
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
        NetworkModelMappers.toPagedResult(it) { it.data.map(CommentModel::toCommentBean) }
}
