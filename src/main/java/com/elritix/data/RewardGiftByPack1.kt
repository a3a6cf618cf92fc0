/*
 * Stateless mapper that turns a network MessageModel into a MessageResult through
 * NetworkModelMappers.toMessageResult.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

internal object RewardGiftByPack1 : Function1<MessageModel, MessageResult> {
    override fun invoke(it: MessageModel): MessageResult = com.elritix.data.NetworkModelMappers.toMessageResult(it)
}
