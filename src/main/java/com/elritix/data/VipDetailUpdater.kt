/*
 * Saves a UserVipOwnerModel to the database and as Moshi JSON in the cache under the key given at
 * construction, then notifies user_detail_vip_info observers.
 */
package com.elritix.data

import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter

class VipDetailUpdater(
    private val repository: UserDataRepository,
    private val key: String
) :
    (UserVipOwnerModel) -> Unit {
    override fun invoke(model: UserVipOwnerModel) {
        model.insertToDb()
        repository.dataSource.cache.putString(
            key,
            UserVipOwnerModelJsonAdapter(repository.dataSource.cache.store.moshi()).toJson(model)
        )
        // Sent after both writes, so a reader reacting to it finds the database and cache already
        // updated.
        CacheSync.notifyChanged("user_detail_vip_info")
    }

    private fun UserVipOwnerModel.insertToDb() {
        repository.dataSource.database.updateUserVipOwner(this)
    }
}
