package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.ProductItem

/**
 * Wraps the products as success; an empty list still counts as success.
 */
object ChannelProductsSuccessMapper : (List<ProductItem>) -> LoadResult<*> {

  override fun invoke(it: List<ProductItem>): LoadResult<List<ProductItem>> {
    return LoadResult(SuccessState, it)
  }
}
