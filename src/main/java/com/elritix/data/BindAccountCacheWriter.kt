package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindAccountModelJsonAdapter

internal class BindAccountCacheWriter(private val repository: UserDataRepository) : (BindAccountModel) -> Unit {
    override fun invoke(account: BindAccountModel) {
        val dataSource = repository.dataSource
        val cache = dataSource.cache
        val userId = dataSource.getUserId()
        val client = cache.client
        // Each user has its own MMKV instance, the account JSON is stored under the user id
        val mmkv = MMKV.mmkvWithID("user:$userId:account")
        // Encoded with the cache client's serializer, so decoding must use a matching
        // BindAccountModel adapter.
        val json = BindAccountModelJsonAdapter(client.serializer).toJson(account)
        // Encoding again under the same key replaces that user's previous account JSON.
        mmkv.encode(userId.toString(), json)
    }
}
