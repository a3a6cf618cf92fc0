/*
 * Copies the nine update fields of an AppVersionNewModel, from content through isForce, into an
 * AppVersionNewInfo by position, so both parameter orders must stay aligned.
 */
package com.elritix.data

import com.elritix.data.network.model.AppVersionNewModel
import app.bookstore.model.AppVersionNewInfo

object CheckUpdateNewMapper : Function1<AppVersionNewModel, AppVersionNewInfo> {
    override fun invoke(v: AppVersionNewModel): AppVersionNewInfo {
        return v.run {
            AppVersionNewInfo(
                content, title, versionCode, versionName,
                downloadUrl, fileSize, md5, updateType, isForce,
            )
        }
    }
}
