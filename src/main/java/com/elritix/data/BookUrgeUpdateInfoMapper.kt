package com.elritix.data

import com.elritix.data.network.model.BookUrgeUpdateInfoModel
import app.bookstore.model.BookUrgeUpdateInfo

/**
 * Mapper for transforming BookUrgeUpdateInfoModel to domain BookUrgeUpdateInfo.
 * Used by getBookUrgeUpdateInfo.
 */
private object BookUrgeUpdateInfoMapper : (BookUrgeUpdateInfoModel) -> BookUrgeUpdateInfo {
    /**
     * Straight field copy: count and urgeTime pass through with no conversion or defaulting.
     */
    override fun invoke(it: BookUrgeUpdateInfoModel) = BookUrgeUpdateInfo(
        count = it.count,
        urgeTime = it.urgeTime
    )
}
