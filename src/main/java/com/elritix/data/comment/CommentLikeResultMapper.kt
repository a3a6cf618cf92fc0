package com.elritix.data.comment

import com.elritix.data.NetworkModelMappers
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Same conversion that submitCommentLike and deleteComment apply inline through NetworkModelMappers.toMessageResult.
 */
internal object CommentLikeResultMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult = NetworkModelMappers.toMessageResult(it)
}
