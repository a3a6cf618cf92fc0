/*
 * Maps a DiscountInfoModel to DiscountInfo by passing its fields a to e through by position.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountInfoModel
import app.bookstore.model.DiscountInfo

object DiscountInfoMapper : (DiscountInfoModel) -> DiscountInfo {
    override fun invoke(it: DiscountInfoModel) = DiscountInfo(it.a, it.b, it.c, it.d, it.e)

}
