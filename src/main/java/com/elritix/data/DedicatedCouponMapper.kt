/*
 * Returns true when a dedicated data model carries coupon or voucher info, and false only when
 * both are null.
 */
package com.elritix.data

import com.elritix.data.network.model.DedicatedDataModel

private object DedicatedCouponMapper : (DedicatedDataModel) -> Boolean {
    override fun invoke(it: DedicatedDataModel): Boolean {
        return it.couponInfo != null || it.voucherInfo != null
    }
}
