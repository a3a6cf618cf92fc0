package com.elritix.data

import com.elritix.common.network.model.MessageModel
import entity.MessageResult

/**
 * Uses the same conversion as the other message mappers in this package.
 */
internal object BatchReadDLMessageMapper : (MessageModel) -> MessageResult {
    override fun invoke(model: MessageModel): MessageResult {
        return androidx.lifecycle.y0_2.T(model)
    }
}
