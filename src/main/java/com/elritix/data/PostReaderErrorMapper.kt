package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

object PostReaderErrorMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Same delegation as PostFeedMapper: the conversion is NetworkModelMappers.toMessageResult.
        return NetworkModelMappers.toMessageResult(it)
    }

}
