package com.elritix.data.comment

import com.twitter.sdk.android.core.models.f_2
import com.elritix.data.network.model.CommentModel
import app.bookstore.model.Comment

/**
 * Each model goes through f_2::x, keeping list order and size.
 */
internal object ChapterCommentsMapper : (List<CommentModel>) -> List<Comment> {
    override fun invoke(it: List<CommentModel>): List<Comment> = it.map(f_2::x)
}
