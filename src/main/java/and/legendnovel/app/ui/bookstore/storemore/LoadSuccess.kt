/*
 * Success state for the store-more list, wrapping one loaded StoreRecommend.
 */
package and.legendnovel.app.ui.bookstore.storemore

import app.bookstore.model.StoreRecommend

data class LoadSuccess(val item: StoreRecommend) : StoreMoreBaseVariant() {
    override fun toString(): String = "Success(item=$item)"
}
