package com.elritix.data

import converter.DownloadBookMapper
import domain.BookDownloadItem
import entity.DownloadBookInfo

internal object DownloadBookInfoMapper : (DownloadBookInfo) -> BookDownloadItem {
    override fun invoke(it: DownloadBookInfo): BookDownloadItem {
        // Same conversion DownloadBookListMapper applies to each element, so results match.
        return DownloadBookMapper.toDownloadBookItem(it)
    }
}
