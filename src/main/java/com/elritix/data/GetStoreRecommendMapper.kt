/*
 * Converts each StoreRecommendModel with toEntity, keeping input order; unlike the other recommend
 * mappers, no section's books are shuffled.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.StoreRecommend
import mapper.toEntity

private object GetStoreRecommendMapper :
    Function1<List<StoreRecommendModel>, List<StoreRecommend>> {

    override fun invoke(it: List<StoreRecommendModel>): List<StoreRecommend> {
        return it.map {
            it.toEntity()
        }
    }
}
