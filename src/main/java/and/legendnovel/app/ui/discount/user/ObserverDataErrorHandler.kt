package and.legendnovel.app.ui.discount.user

import app.error.toResolvedError

/**
 * Any failure becomes DiscountUserError, carrying the resolved code and description.
 */
private val ObserverDataErrorHandler: (Throwable) -> UserDiscountModel = {
    DiscountUserError(
        it.toResolvedError().code,
        it.toResolvedError().desc,
    )
}
