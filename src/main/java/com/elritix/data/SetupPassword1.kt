/*
 * Callback that converts the AuthModel returned by the server into a UserEntity and inserts it
 * through userDao.insertUser.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.UserMapper

internal class SetupPassword1(private val repository: UserDataRepository) :
    Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.dataSource.userDao.insertUser(UserMapper.toUserEntity(model, 0))
    }
}
