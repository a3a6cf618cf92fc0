/*
 * Maps each TortBookInfoModel to a ReportBookInfo of id, title, author and status, keeping list
 * order. An empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.TortBookInfoModel
import app.bookstore.model.ReportBookInfo

object ReportInfoMapper : (List<TortBookInfoModel>) -> List<ReportBookInfo> {
    override fun invoke(list: List<TortBookInfoModel>): List<ReportBookInfo> {
        return list.map {
            ReportBookInfo(it.bookId, it.title, it.author, it.status)
        }
    }
}
