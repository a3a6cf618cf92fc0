/*
 * Persists a VIP owner model by passing it to the data source database's updateUserVipOwner and
 * returns nothing.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel

internal class UserVipOwnerSaver(private val repository: UserDataRepository) : (UserVipOwnerModel) -> Unit {
    override fun invoke(vipModel: UserVipOwnerModel) {
        repository.dataSource.database.updateUserVipOwner(vipModel)
    }
}
