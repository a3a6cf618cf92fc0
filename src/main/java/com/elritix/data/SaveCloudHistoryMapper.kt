package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

internal object SaveCloudHistoryMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Conversion is delegated wholly to NetworkModelMappers.toMessageResult, as in the other MessageModel mappers.
        return NetworkModelMappers.toMessageResult(it)
    }
}
