/*
 * Maps a store recommendation model to the domain StoreRecommend by delegating wholly to
 * ActOperationMapper.toStoreRecommend.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.StoreRecommend
import app.dispatch.ActOperationMapper

internal object BookStoreMoreMapper : (StoreRecommendModel) -> StoreRecommend {
    override fun invoke(it: StoreRecommendModel): StoreRecommend = ActOperationMapper.toStoreRecommend(it)
}
