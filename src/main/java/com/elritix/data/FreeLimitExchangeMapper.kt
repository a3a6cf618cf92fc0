package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Same as DedicatedCouponPrizeMapper: the message model goes straight to NetworkModelMappers.toMessageResult.
 */
object FreeLimitExchangeMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return NetworkModelMappers.toMessageResult(it)
    }
}
