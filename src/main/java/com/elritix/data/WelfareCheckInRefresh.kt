/*
 * Ignores the model it receives and triggers two refreshes: the data source's user, then the
 * user's discount info.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

internal class WelfareCheckInRefresh(private val repository: UserDataRepository) : (DialogRecommendModel) -> Unit {
    override fun invoke(model: DialogRecommendModel) {
        repository.dataSource.refreshUser()
        // onErrorComplete swallows errors and the subscription is not kept, so this refresh runs
        // fire and forget.
        repository.refreshUserDiscountInfo().onErrorComplete().subscribe()
    }
}
