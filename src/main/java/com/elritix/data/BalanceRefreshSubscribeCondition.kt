/*
 * Reports true only while the shared store's pendingCount is above zero; zero or a negative count
 * gives false.
 */
package com.elritix.data

private class BalanceRefreshSubscribeCondition(private val store: CoreStore) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return store.pendingCount > 0
    }
}
