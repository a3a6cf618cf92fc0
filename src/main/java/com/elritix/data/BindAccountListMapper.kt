/*
 * Maps a BindAccountModel to an AccountList, copying each entry's type and value into an Account.
 */
package com.elritix.data

import com.elritix.data.network.model.BindAccountModel
import app.bookstore.model.Account
import app.bookstore.model.AccountList

internal object BindAccountListMapper : (BindAccountModel) -> AccountList {
    override fun invoke(model: BindAccountModel): AccountList {
        // Entries keep their input order, and an empty accounts list gives an empty AccountList.
        return AccountList(model.accounts.map { item ->
            Account(item.type, item.value)
        })
    }
}
