/*
 * Converts a network comment list model into a CommentList by mapping both its zxList and
 * recommendComment lists through toCommentBean.
 */
package com.elritix.data.comment

import com.elritix.data.network.model.CommentListModel
import com.elritix.data.network.model.CommentModel
import lib.app.main.mapper.toCommentBean
import app.bookstore.model.CommentList

internal object BookDetailCommentsMapper : (CommentListModel) -> CommentList {
    override fun invoke(it: CommentListModel): CommentList {
        // Each list uses a safe call, so a null source list stays null instead of becoming empty.
        return CommentList(
            it.zxList?.map(CommentModel::toCommentBean),
            it.recommendComment?.map(CommentModel::toCommentBean)
        )
    }
}
