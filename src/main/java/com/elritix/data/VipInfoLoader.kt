/*
 * Reads the cached VIP owner record and converts it to VipInfo. The cache key comes from
 * SharedHelpers.withPrefix applied to the store's pendingCount and a fixed prefix. When the cache
 * yields null, the safe call makes the result null as well.
 */
package com.elritix.data

import com.evbetor.app.util.SharedHelpers
import com.elritix.data.network.model.UserVipOwnerModel
import mapper.toVipInfo
import app.bookstore.model.VipInfo

private class VipInfoLoader(private val store: CoreStore) :
    Function0<VipInfo?> {
    override fun invoke(): VipInfo? {
        val cacheKey = SharedHelpers.withPrefix(store.pendingCount, "vip_detail_info:user:")
        val responseModel: UserVipOwnerModel? = store.cache.getUserVipOwner(cacheKey)
        return responseModel?.toVipInfo()
    }
}
