/*
 * Turns a Throwable into a DiscountUserError with the code and description from resolveError.
 */
package and.legendnovel.app.ui.discount.user

import com.evbetor.app.util.resolveError

private val ObserverDataErrorHandler: (Throwable) -> UserDiscountModel = {
    DiscountUserError(
        it.resolveError().code,
        it.resolveError().desc,
    )
}
