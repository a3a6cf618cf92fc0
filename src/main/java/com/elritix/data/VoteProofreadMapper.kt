package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

internal object VoteProofreadMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        // Conversion is delegated wholly to y0_2.T, as in the other MessageModel mappers.
        return y0_2.T(it)
    }
}
