package com.elritix.data.comment

import androidx.lifecycle.y0_2
import com.twitter.sdk.android.core.models.f_2
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.CommentModel
import app.bookstore.model.Comment
import app.bookstore.model.PagedResult

/**
 * Does the same page conversion that CommentDataRepository.getComments performs inline, with data
 * mapped through f_2::x.
 */
internal object NewCommentsPageMapper : (PaginationModel<CommentModel>) -> PagedResult<Comment> {
    override fun invoke(it: PaginationModel<CommentModel>): PagedResult<Comment> =
        y0_2.U(it) { it.data.map(f_2::x) }
}
