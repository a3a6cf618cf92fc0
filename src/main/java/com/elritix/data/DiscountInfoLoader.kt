/*
 * Reads the current user's cached discount info as JSON, parses it with the generated Moshi
 * adapter and maps it through DiscountInfoMapper, returning null when nothing is cached or parsing
 * yields null.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter
import app.bookstore.model.DiscountInfo

class DiscountInfoLoader(private val repository: UserDataRepository) : () -> DiscountInfo? {
    override fun invoke(): DiscountInfo? {
        // Entries are kept apart per user by id.
        val key = "discount_info:user:" + repository.dataSource.userId()
        val cache = repository.dataSource.cache
        val json = cache.getString(key)
        val adapter: JsonAdapter<DiscountInfoModel> = DiscountInfoModelJsonAdapter(cache.store.moshi())

        // A blank cache entry means nothing was stored yet
        return (if (json.isNotBlank()) adapter.fromJson(json) else null)
            ?.let(DiscountInfoMapper)
    }
}
