package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Same as DedicatedCouponPrizeMapper: the message model goes straight to y0_2.T.
 */
object FreeLimitExchangeMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return y0_2.T(it)
    }
}
