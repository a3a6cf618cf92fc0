/*
 * Reads the current user's cached VIP detail by a per-user key, converting it to UserVipDetail or
 * yielding null if absent.
 */
package com.elritix.data

import app.bookstore.model.UserVipDetail
import mapper.toUserVipDetail

class UserVipDetailLoader(private val repository: UserDataRepository) : () -> UserVipDetail? {
    override fun invoke(): UserVipDetail? {
        val key = "vip_detail_info:user:" + repository.dataSource.userId()
        return repository.dataSource.cache.getVipDetail(key)?.toUserVipDetail()
    }
}
