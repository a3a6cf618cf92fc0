/*
 * Converts a network DiscountDetailInfoModel into a DiscountDetailInfo, passing fields a to m
 * through by position and building ranks, privileges and a banner from n, o and p, with q going
 * through toDiscountExtraInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountDetailInfoModel
import app.bookstore.model.Banner
import app.bookstore.model.DiscountDetailInfo
import app.bookstore.model.DiscountRank
import app.bookstore.model.Privilege
import mapper.toDiscountExtraInfo

object DiscountDetailInfoMapper : (DiscountDetailInfoModel) -> DiscountDetailInfo {
    override fun invoke(it: DiscountDetailInfoModel) = with(it) {
        DiscountDetailInfo(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
            k,
            l,
            m,
            ArrayList<Any>(n.map {
                // Within this with, a to f name the rank element's fields, not the outer model's.
                with(it) {
                    DiscountRank(a, b, c, d, e, f)
                }
            }),
            ArrayList<Any>(o.map { PrivilegeModel ->
                with(PrivilegeModel) { Privilege(a, b, c) }
            }),
            with(p) { Banner(a, b, c) },
            q.toDiscountExtraInfo()
        )
    }
}
