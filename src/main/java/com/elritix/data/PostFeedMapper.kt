package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

object PostFeedMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Delegates to NetworkModelMappers.toMessageResult, exposing it as a mapping function.
        return NetworkModelMappers.toMessageResult(it)
    }

}
