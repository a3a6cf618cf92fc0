package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel
import app.bookstore.model.PagedResult
import app.bookstore.model.ProofreadInfo

object ProofreadListMapper : (PaginationModel<ProofreadInfoModel>) -> PagedResult<ProofreadInfo> {
    override fun invoke(it: PaginationModel<ProofreadInfoModel>): PagedResult<ProofreadInfo> {
        // NetworkModelMappers.toPagedResult takes the pagination model and a lambda that builds the items. ProofreadInfo
        // fields are positional, so their order must match its constructor.
        return NetworkModelMappers.toPagedResult(it) {
            it.items.map { item ->
                ProofreadInfo(
                    item.id,
                    item.bookId,
                    item.chapterId,
                    item.content,
                    item.status,
                    item.createTime,
                    item.type,
                    item.userId,
                    item.reason
                )
            }
        }
    }
}
