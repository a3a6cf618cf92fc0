/*
 * Success callback that stores the fetched SubscribeInfo on the owning SubscribeViewModel.
 */
package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.SubscribeInfo

internal class SubscribeViewModelRequestSubscribeInfoDisposable1(private val owner: SubscribeViewModel) : (SubscribeInfo) -> Unit {
    override fun invoke(subscribeInfo: SubscribeInfo) {
        owner.subscribeInfo = subscribeInfo
    }
}
