/*
 * Callback that stores a VIPInfoModel as JSON in the book cache, under the key given at
 * construction, and then signals a change under a fixed tag.
 */
package com.elritix.data

import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VIPInfoModelJsonAdapter

internal class RefreshUserVipInfo1(private val repository: UserDataRepository, private val key: String) :
    Function1<VIPInfoModel, Unit> {
    override fun invoke(model: VIPInfoModel) {
        // Cache the VIP info as JSON under the given key
        val cache = repository.dataSource.bookCache
        cache.putString(key, VIPInfoModelJsonAdapter(cache.moshiProvider.moshi()).toJson(model))
        // Fires only after putString returns, so the new JSON is already cached when the change is
        // signalled.
        CacheSync.notifyChanged("user_vip_info")
    }
}
