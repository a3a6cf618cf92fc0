/*
 * Converts a page of limited-free books into a domain BookListPage, copying each item's fields and
 * the paging values total, offset, token and limit unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel
import app.bookstore.model.BookListPage
import app.bookstore.model.LimitedFreeBook

internal object LimitedFreeBooksMapper : (PaginationModel<LimitedFreeBookModel>) -> BookListPage {
    /**
     * A null cover or cover URL becomes an empty string, and extra is always null for this page
     * type.
     */
    override fun invoke(it: PaginationModel<LimitedFreeBookModel>): BookListPage = BookListPage(
        list = it.items.map { item ->
            LimitedFreeBook(
                id = item.id,
                beginTime = item.beginTime,
                name = item.name,
                cover = item.cover?.url.orEmpty(),
                intro = item.intro,
                wordCount = item.wordCount,
                status = item.status,
                sectionId = item.sectionId,
                subclassName = item.subclassName,
                endTime = item.endTime,
                score = item.score
            )
        },
        total = it.total,
        offset = it.offset,
        token = it.token,
        limit = it.limit,
        extra = null
    )
}
