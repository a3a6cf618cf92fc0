/*
 * Handles a BindDeviceModel response: on success it copies the returned status onto the logged-in
 * user and saves that user; on failure, or with no logged-in user, nothing is written.
 */
package com.elritix.data

import com.elritix.data.network.model.BindDeviceModel

internal class ReportAdid1(
    private val repository: UserDataRepository,
) : Function1<BindDeviceModel, Unit> {
    override fun invoke(model: BindDeviceModel) {
        if (model.success) {
            val user = repository.dataSource.userDao.getLoginUser()
            user?.localStatus = model.status
            if (user != null) {
                repository.dataSource.userDao.updateUser(user)
            }
        }
    }
}
