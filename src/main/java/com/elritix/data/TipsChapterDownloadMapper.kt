/*
 * Copies price, title and count into TipsChapterDownload positionally, so this order must match
 * its constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.TipsChapterDownloadModel
import app.bookstore.model.TipsChapterDownload

object TipsChapterDownloadMapper : (TipsChapterDownloadModel) -> TipsChapterDownload {
    override fun invoke(it: TipsChapterDownloadModel): TipsChapterDownload {
        return TipsChapterDownload(it.price, it.title, it.count)
    }
}
