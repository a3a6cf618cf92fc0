package com.elritix.data

import com.elritix.data.network.model.DiscountInfoModel
import app.bookstore.model.DiscountInfo

/**
 * Same field mapping as DiscountInfoLoader, applied to a network model.
 */
object DiscountInfoMapper : (DiscountInfoModel) -> DiscountInfo {
    override fun invoke(it: DiscountInfoModel) = with(it) {
        DiscountInfo(
            a, b, c, d, e
        )
    }

}
