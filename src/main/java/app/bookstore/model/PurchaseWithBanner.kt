/*
 * Pairs a star-projected data list with a banner that may be null.
 */
package app.bookstore.model

import java.util.ArrayList

data class PurchaseWithBanner(
    val data: ArrayList<*>,
    val banner: LinkBanner?
)
