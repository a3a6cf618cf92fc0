package com.elritix.data.comment

import com.twitter.sdk.android.core.models.f_2
import com.elritix.data.network.model.CommentListModel
import app.bookstore.model.CommentList

/**
 * Either list stays null when the matching model field is null, rather than becoming empty.
 */
internal object BookDetailCommentsMapper : (CommentListModel) -> CommentList {
    override fun invoke(it: CommentListModel): CommentList {
        return CommentList(
            it.newComments?.map(f_2::x),
            it.hotComments?.map(f_2::x)
        )
    }
}
