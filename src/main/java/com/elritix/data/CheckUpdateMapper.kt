/*
 * Maps an AppVersionModel to UpdateInfo by copying content, type, versionName and title
 * positionally, so the argument order must match UpdateInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.AppVersionModel
import app.bookstore.model.UpdateInfo

object CheckUpdateMapper : Function1<AppVersionModel, UpdateInfo> {
    override fun invoke(v: AppVersionModel): UpdateInfo {
        return v.run {
            UpdateInfo(content, type, versionName, title)
        }
    }
}
