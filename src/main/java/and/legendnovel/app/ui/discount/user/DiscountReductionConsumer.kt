/*
 * Holds a private handler taking a DiscountReduction, with an empty body.
 */
package and.legendnovel.app.ui.discount.user

import app.bookstore.model.DiscountReduction

private val DiscountReductionConsumer: (DiscountReduction) -> Unit = {

}
