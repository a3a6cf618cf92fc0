package com.elritix.data

import lib.core.data.Store
import lib.core.domain.model.Token

/**
 * Resets the stored user state when the token expires.
 */
class ListenUpTokenExpired(
    val store: Store
) : Function1<Token, Unit> {

    override fun invoke(it: Token) {
        with(store) {
            // A userId of 0 makes ListenUpBalanceRefreshSubscribe return false until the userId is
            // set again.
            userId = 0
            user = null
            session = null
            remote.updateToken("")
            local.storage.database.accountDao().clear()
        }
    }
}
