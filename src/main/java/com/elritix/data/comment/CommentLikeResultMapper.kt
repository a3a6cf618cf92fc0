package com.elritix.data.comment

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Same conversion that submitCommentLike and deleteComment apply inline through y0_2.T.
 */
internal object CommentLikeResultMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult = y0_2.T(it)
}
