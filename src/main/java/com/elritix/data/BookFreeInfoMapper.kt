/*
 * Copies a network free-info model into a domain BookFreeInfo field by field, with the model's tip
 * becoming freeUntilTips.
 */
package com.elritix.data

import com.elritix.data.network.model.BookFreeInfoModel
import app.bookstore.model.BookFreeInfo

/**
 * Mapper for transforming BookFreeInfoModel to domain BookFreeInfo.
 */
private object BookFreeInfoMapper : (BookFreeInfoModel) -> BookFreeInfo {
    override fun invoke(model: BookFreeInfoModel) = BookFreeInfo(
        freeUntil = model.freeUntil,
        freeUntilTips = model.tip,
        bookId = model.bookId
    )
}
