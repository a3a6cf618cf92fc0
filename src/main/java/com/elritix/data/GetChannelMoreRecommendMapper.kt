/*
 * Maps an UpdateBookListModel to an UpdateBookList, keeping the title and converting each book
 * with toEntity into a new ArrayList in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.UpdateBookListModel
import app.bookstore.model.UpdateBookList
import mapper.toEntity

internal object GetChannelMoreRecommendMapper :
    Function1<UpdateBookListModel, UpdateBookList> {

    override fun invoke(it: UpdateBookListModel): UpdateBookList {
        return UpdateBookList(
            it.title,
            ArrayList(it.books.map { it.toEntity() })
        )
    }
}
