/*
 * Maps a list of topic models to domain BookTopic values through ActOperationMapper.toBookTopic,
 * keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicModel
import app.bookstore.model.BookTopic
import app.dispatch.ActOperationMapper

internal object BookTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {
    override fun invoke(list: List<BookTopicModel>) =
        list.map { ActOperationMapper.toBookTopic(it) }
}
