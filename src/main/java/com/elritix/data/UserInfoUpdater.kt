package com.elritix.data

import com.elritix.data.network.model.UserModel
import entity.UserEntity

/**
 * Builds a user entity from the model field by field and stores it through the user DAO.
 */
class UserInfoUpdater(private val repository: UserDataRepository) : (UserModel) -> Unit {
    override fun invoke(model: UserModel) {
        with(model) {
            UserEntity(
                a,
                b,
                c,
                d,
                e,
                f,
                g,
                h,
                i,
                j,
                k,
                l,
                m,
                n,
                o,
                p,
                r
            )
        }.run {
            repository.dataSource.userDao.insertUser(this)
        }
    }
}
