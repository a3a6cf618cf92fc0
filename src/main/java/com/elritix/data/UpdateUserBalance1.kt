/*
 * Writes the coins, premium and vouchers figures from a BalanceModel to local storage in one
 * userDao.updateBalance call.
 */
package com.elritix.data

import com.elritix.data.network.model.BalanceModel

internal class UpdateUserBalance1(private val repository: UserDataRepository) :
    Function1<BalanceModel, Unit> {
    override fun invoke(model: BalanceModel) {
        repository.dataSource.userDao.updateBalance(model.coins, model.premium, model.vouchers)
    }
}
