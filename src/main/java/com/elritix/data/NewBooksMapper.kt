/*
 * Maps a list of store recommendation models to domain StoreRecommend values through
 * ActOperationMapper, keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.StoreRecommend
import app.dispatch.ActOperationMapper

internal object NewBooksMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(list: List<StoreRecommendModel>) =
        list.map { ActOperationMapper.toStoreRecommend(it) }
}
