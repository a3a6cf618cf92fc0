package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Conversion is handed entirely to NetworkModelMappers.toMessageResult; this object only fits the function type.
 */
object DedicatedCouponPrizeMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return NetworkModelMappers.toMessageResult(it)
    }
}
