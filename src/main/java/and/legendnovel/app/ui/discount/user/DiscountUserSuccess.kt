/*
 * Success case of UserDiscountModel, wrapping one DiscountDetailInfo, which toString prints as
 * item.
 */
package and.legendnovel.app.ui.discount.user

import app.bookstore.model.DiscountDetailInfo

data class DiscountUserSuccess(val item: DiscountDetailInfo) : UserDiscountModel() {
    override fun toString(): String = "Success(item=$item)"
}
