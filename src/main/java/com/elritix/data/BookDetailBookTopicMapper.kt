/*
 * Converts each network topic model into a domain BookTopic through ActOperationMapper, keeping
 * list order; an empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicModel
import app.bookstore.model.BookTopic
import app.dispatch.ActOperationMapper

internal object BookDetailBookTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {
    override fun invoke(it: List<BookTopicModel>): List<BookTopic> =
        it.map { dto -> ActOperationMapper.toBookTopic(dto) }
}
