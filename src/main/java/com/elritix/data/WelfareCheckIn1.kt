/*
 * Callback that ignores the DialogRecommendModel contents, first refreshes the data source and
 * then marks the user as checked in through userDao.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

internal class WelfareCheckIn1(
    private val repository: UserDataRepository,
) : Function1<DialogRecommendModel, Unit> {
    override fun invoke(model: DialogRecommendModel) {
        repository.dataSource.refresh()
        repository.dataSource.userDao.markCheckedIn()
    }
}
