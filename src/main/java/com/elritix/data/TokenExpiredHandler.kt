/*
 * Clears the session held in the shared store. It resets the pending count, VIP info and token,
 * hands the network client an empty token, deletes all users from the local database and clears
 * the tokenExpired flag.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import app.bookstore.model.AwardInfo

private class TokenExpiredHandler(private val store: CoreStore) :
    Function1<AwardInfo, Unit> {
    override fun invoke(it: AwardInfo) {
        store.pendingCount = 0
        store.vipInfo = null
        store.token = null
        store.network.setToken("")
        store.database.local.db.userDao().deleteAll()
        store.tokenExpired = false
        // Listeners are told false only after every reset above, so they observe the cleared
        // state.
        store.listener?.invoke(false)
    }
}
