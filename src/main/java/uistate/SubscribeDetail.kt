package uistate

import app.bookstore.model.BatchSubscribeInfo
import app.bookstore.model.UserInfo2

/** A batch's price together with the user's balance, for the batch unlock sheet. */
data class SubscribeDetail(val info: BatchSubscribeInfo, val user: UserInfo2) {
    /** What the batch costs: the discounted price when there is one. */
    val price: Int get() = if (info.discountPrice > 0) info.discountPrice else info.price
    val balance: Int get() = user.coin + user.premium
}
