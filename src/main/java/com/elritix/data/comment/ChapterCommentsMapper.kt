package com.elritix.data.comment

import lib.app.main.mapper.toCommentBean
import com.elritix.data.network.model.CommentModel
import app.bookstore.model.Comment

/**
 * Each model goes through CommentModel::toCommentBean, keeping list order and size.
 */
internal object ChapterCommentsMapper : (List<CommentModel>) -> List<Comment> {
    override fun invoke(it: List<CommentModel>): List<Comment> = it.map(CommentModel::toCommentBean)
}
