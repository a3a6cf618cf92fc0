/*
 * Success callback that copies the user's money into mCoins and starCoinCount into mStarCoins on
 * the owning SubscribeViewModel.
 */
package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.UserInfo

internal class SubscribeViewModelRequestUserInfoDisposable1(private val owner: SubscribeViewModel) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        owner.mCoins = userInfo.money
        owner.mStarCoins = userInfo.starCoinCount
    }
}
