package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel
import app.bookstore.model.PagedResult
import app.bookstore.model.ReadLogItem

object UserReadLogMapper : (PaginationModel<ReadLogItemModel>) -> PagedResult<ReadLogItem> {
    override fun invoke(it: PaginationModel<ReadLogItemModel>): PagedResult<ReadLogItem> {
        // One image feeds two fields: its url becomes cover and NetworkModelMappers.toImage of it becomes imageInfo. A
        // missing image gives an empty cover string and a null imageInfo, so cover is never null.
        return PagedResult(
            it.items.map { item ->
                ReadLogItem(
                    id = item.id,
                    bookName = item.bookName,
                    bookId = item.bookId,
                    chapterName = item.chapterName,
                    chapterId = item.chapterId,
                    pageCount = item.pageCount,
                    time = item.time,
                    cover = item.image?.url ?: "",
                    score = item.score,
                    lastTime = item.lastTime,
                    status = item.status,
                    note = item.note,
                    extra = item.extra,
                    imageInfo = item.image?.let { image -> NetworkModelMappers.toImage(image) }
                )
            },
            it.page,
            it.total,
            it.cursor,
        )
    }
}
