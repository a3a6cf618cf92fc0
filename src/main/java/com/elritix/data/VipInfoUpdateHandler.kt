/*
 * Sets the store's tokenExpired flag to true only when the VIP info says isVip and its vipLabel
 * has non-whitespace text; in every other case the flag is set to false.
 */
package com.elritix.data

import app.bookstore.model.VipInfo

private class VipInfoUpdateHandler(
    private val store: CoreStore
) : Function1<VipInfo, Unit> {
    override fun invoke(vipInfo: VipInfo) {
        store.tokenExpired = vipInfo.isVip && !vipInfo.vipLabel.isBlank()
    }
}
