/*
 * Maps a recommendation model to Recommend by delegating to ActOperationMapper.toRecommend.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import app.bookstore.model.Recommend
import app.dispatch.ActOperationMapper

internal object RecommendMapper : (RecommendModel) -> Recommend {
    override fun invoke(it: RecommendModel): Recommend = ActOperationMapper.toRecommend(it)
}
