/*
 * Maps a MessageModel response into a MessageResult with the same
 * NetworkModelMappers.toMessageResult conversion that RewardGiftByPack1 uses.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

internal object SaveUserPrefers2 : Function1<MessageModel, MessageResult> {
    override fun invoke(it: MessageModel): MessageResult = com.elritix.data.NetworkModelMappers.toMessageResult(it)
}
