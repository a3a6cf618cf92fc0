package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.ReserveChapterModel
import app.bookstore.model.PagedResult
import app.bookstore.model.ReserveChapter

object ReserveChapterMapper : (PaginationModel<ReserveChapterModel>) -> PagedResult<ReserveChapter> {
    override fun invoke(it: PaginationModel<ReserveChapterModel>): PagedResult<ReserveChapter> {
        // Builds PagedResult directly rather than through NetworkModelMappers.toPagedResult. Page, total, cursor and the
        // ReserveChapter fields are all positional, so their order matters.
        return PagedResult(
            it.items.map { item ->
                ReserveChapter(
                    item.chapterId,
                    item.bookId,
                    item.reserveTime,
                    item.publishTime,
                    item.sort,
                    item.startTime,
                    item.endTime,
                    item.status
                )
            },
            it.page,
            it.total,
            it.cursor
        )
    }
}
