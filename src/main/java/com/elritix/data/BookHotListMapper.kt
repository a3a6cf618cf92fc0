/*
 * Maps a hot-list recommendation model to the domain Recommend by delegating wholly to
 * ActOperationMapper.toRecommend.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import app.bookstore.model.Recommend
import app.dispatch.ActOperationMapper

internal object BookHotListMapper : (RecommendModel) -> Recommend {
    override fun invoke(it: RecommendModel): Recommend = ActOperationMapper.toRecommend(it)
}
