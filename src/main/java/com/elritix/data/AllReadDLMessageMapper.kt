/*
 * Converts a MessageModel into a MessageResult by handing it straight to
 * NetworkModelMappers.toMessageResult, adding no logic of its own.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

internal object AllReadDLMessageMapper : (MessageModel) -> MessageResult {
    override fun invoke(model: MessageModel): MessageResult {
        return com.elritix.data.NetworkModelMappers.toMessageResult(model)
    }
}
