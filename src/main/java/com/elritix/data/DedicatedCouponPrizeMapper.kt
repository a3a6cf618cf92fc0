package com.elritix.data

import androidx.lifecycle.y0_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.MessageResult

/**
 * Conversion is handed entirely to y0_2.T; this object only fits the function type.
 */
object DedicatedCouponPrizeMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return y0_2.T(it)
    }
}
