package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

object PostFeedMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Delegates to NetworkModelMappers.T, exposing it as a mapping function.
        return NetworkModelMappers.T(it)
    }

}
