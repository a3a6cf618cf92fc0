/*
 * Copies book id, chapter id, page index and page count positionally into LastPageBookInfo, so
 * their order must match its constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.LastPageBookInfoModel
import app.bookstore.model.LastPageBookInfo

object LastPageBookInfoMapper : (LastPageBookInfoModel) -> LastPageBookInfo {
    override fun invoke(it: LastPageBookInfoModel): LastPageBookInfo {
        return LastPageBookInfo(
            it.bookId,
            it.chapterId,
            it.pageIndex,
            it.pageCount
        )
    }
}
