package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

object PostFeedMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Delegates to y0_2.T, exposing it as a mapping function.
        return y0_2.T(it)
    }

}
