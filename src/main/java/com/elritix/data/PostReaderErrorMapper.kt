package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.common.network.model.MessageModel
import domain.MessageResult

object PostReaderErrorMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Same delegation as PostFeedMapper: the conversion is y0_2.T.
        return y0_2.T(it)
    }

}
