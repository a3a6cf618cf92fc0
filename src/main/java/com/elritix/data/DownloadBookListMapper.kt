/*
 * Converts each DownloadBookInfo in a list through DownloadBookMapper and keeps the order; an
 * empty input yields an empty list.
 */
package com.elritix.data

import converter.DownloadBookMapper
import domain.BookDownloadItem
import entity.DownloadBookInfo

internal object DownloadBookListMapper : (List<DownloadBookInfo>) -> List<BookDownloadItem> {
    override fun invoke(list: List<DownloadBookInfo>): List<BookDownloadItem> {
        return list.map { DownloadBookMapper.toDownloadBookItem(it) }
    }
}
