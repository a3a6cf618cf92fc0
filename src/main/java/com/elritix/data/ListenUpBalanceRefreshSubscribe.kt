/*
 * Returns true only when the stored user id is above zero.
 */
package com.elritix.data

import lib.core.data.Store

class ListenUpBalanceRefreshSubscribe(
    val store: Store
) : Function0<Boolean> {

    override fun invoke(): Boolean = store.userId > 0
}
