/*
 * Wraps a DiscountDetailInfo in a DiscountUserSuccess, typed as UserDiscountModel.
 */
package and.legendnovel.app.ui.discount.user

import app.bookstore.model.DiscountDetailInfo

private val ObserverDataSuccessMapper: (DiscountDetailInfo) -> UserDiscountModel = {
    DiscountUserSuccess(it)
}
