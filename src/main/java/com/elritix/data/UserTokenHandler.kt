/*
 * Applies a loaded user entity to the shared store. The token is saved and passed to the network
 * client, and the VIP info and pending count are refreshed. Listeners are then notified with true.
 * Users who registered more than seven days ago are marked in the cache as not new.
 */
package com.elritix.data

import entity.UserEntity
import mapper.toDomainUser

private class UserTokenHandler(private val store: CoreStore) : Function1<UserEntity, Unit> {
    override fun invoke(p1: UserEntity) {
        val token = p1.token
        store.token = token
        // A null token reaches the network client as an empty string.
        store.network.setToken(token ?: "")
        store.vipInfo = p1.toDomainUser()
        store.pendingCount = p1.pendingCount

        if (p1.vipStatus == 9) {
            val diffSecond = p1.vipExpireTime.compareTo(System.currentTimeMillis() / 1000)
        }
        store.listener?.invoke(true)
        // Seven days is 604,800,000 ms. The 24L keeps the product in Long, and dividing by 1000
        // turns the cutoff into seconds for the comparison with registerTime.
        val before = (System.currentTimeMillis() - (1000 * 60 * 60 * 24L * 7L)) / 1000
        // The cache flag is only ever set to false here; for a user who registered recently, the
        // cached value is left untouched.
        if (p1.registerTime < before) {
            store.cache.putBoolean("is_new_user", false)
        }
    }
}
