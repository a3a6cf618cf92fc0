/*
 * Builds a ShareTokenInfo that holds only the url taken from a ShareTokenInfoModel.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareTokenInfoModel
import app.bookstore.model.ShareTokenInfo

object ShareTokenInfoMapper : Function1<ShareTokenInfoModel, ShareTokenInfo> {
    override fun invoke(it: ShareTokenInfoModel): ShareTokenInfo {
        return ShareTokenInfo(it.url)
    }
}
