package com.elritix.data

import com.elritix.data.network.model.ChapterDownloadListModel
import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.ChapterDownloadList

object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {
    override fun invoke(it: ChapterDownloadListModel): ChapterDownloadList {
        // Items keep their original order, and an empty item list gives an empty download list.
        // Total, page and pageSize are positional, so their order matters.
        return ChapterDownloadList(
            it.items.map { item ->
                ChapterDownloadItem(
                    id = item.id,
                    title = item.title,
                    volume = item.volume,
                    size = item.size,
                    price = item.price,
                    cover = item.cover,
                    status = item.status,
                    progress = item.progress,
                    bytes = item.bytes,
                    path = item.path,
                    version = item.version
                )
            },
            it.total,
            it.page,
            it.pageSize
        )
    }
}
