/*
 * Pairs batch subscribe info with user info into one SubscribeDetail, and serves as the zip
 * combiner for both requests.
 */
package com.evbetor.app.ui.subscribe

import app.bookstore.model.BatchSubscribeInfo
import app.bookstore.model.UserInfo2
import uistate.SubscribeDetail

object SubscribeViewModelObserverCountDisposable11 : (BatchSubscribeInfo, UserInfo2)->SubscribeDetail  {
    override fun invoke(t1: BatchSubscribeInfo, t2: UserInfo2): SubscribeDetail {
        return SubscribeDetail(t1, t2)
    }
}
