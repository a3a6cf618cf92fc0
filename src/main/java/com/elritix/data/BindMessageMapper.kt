/*
 * Wraps the model's message field in a BindMessage; no other field of BindMessageModel is read.
 */
package com.elritix.data

import com.elritix.data.network.model.BindMessageModel
import app.bookstore.model.BindMessage

internal object BindMessageMapper : (BindMessageModel) -> BindMessage {
    override fun invoke(model: BindMessageModel): BindMessage {
        return BindMessage(model.message)
    }

}
