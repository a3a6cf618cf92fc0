/*
 * Builds a RecommendPage that keeps the topic title and maps each book to StoreRecommend through
 * ActOperationMapper, in order.
 */
package com.elritix.data

import com.elritix.data.network.model.TopicRecommendModel
import app.bookstore.model.RecommendPage
import app.dispatch.ActOperationMapper

internal object TopicRecommendMapper : (TopicRecommendModel) -> RecommendPage {
    override fun invoke(it: TopicRecommendModel) = RecommendPage(
        title = it.title,
        list = it.books.map { b -> ActOperationMapper.toStoreRecommend(b) }
    )
}
