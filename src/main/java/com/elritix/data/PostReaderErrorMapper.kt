package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

object PostReaderErrorMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Same delegation as PostFeedMapper: the conversion is y0_2.T.
        return y0_2.T(it)
    }

}
