/*
 * Converts a DiscountReductionInfoModel into DiscountReductionInfo, copying a to c and turning
 * each entry of the list d into a DiscountReductionDetail.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountReductionInfoModel
import app.bookstore.model.DiscountReductionDetail
import app.bookstore.model.DiscountReductionInfo

object DiscountReductionMapper : (DiscountReductionInfoModel) -> DiscountReductionInfo {
    override fun invoke(it: DiscountReductionInfoModel): DiscountReductionInfo {

        return it.run {
            // An empty d yields an empty detail list.
            DiscountReductionInfo(
                a,
                b,
                c,
                d.map { reduction ->
                    DiscountReductionDetail(reduction.a, reduction.b)
                })
        }
    }
}
