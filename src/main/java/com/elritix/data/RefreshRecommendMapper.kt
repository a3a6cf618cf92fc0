/*
 * Wraps toEntity as a Function1 that converts one StoreRecommendModel into a StoreRecommend, for
 * use as a mapping step.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.StoreRecommend
import mapper.toEntity

private object RefreshRecommendMapper :
    Function1<StoreRecommendModel, StoreRecommend> {

    override fun invoke(it: StoreRecommendModel): StoreRecommend {
        return it.toEntity()
    }
}
