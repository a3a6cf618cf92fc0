/*
 * Success callback that stores the fetched ActOperationList on the owning SubscribeViewModel,
 * replacing any earlier value.
 */
package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.ActOperationList

internal class SubscribeViewModelRequestActOperationSubscribe1(private val owner: SubscribeViewModel) : (ActOperationList) -> Unit {
    override fun invoke(actOperationList: ActOperationList) {
        owner.actOperationList = actOperationList
    }
}
