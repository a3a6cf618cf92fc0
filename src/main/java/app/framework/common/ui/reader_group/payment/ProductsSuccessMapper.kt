package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.ProductItem

/**
 * Wraps the merged product list as success, including an empty list.
 */
object ProductsSuccessMapper : (List<ProductItem>) -> LoadResult<*> {

  override fun invoke(it: List<ProductItem>): LoadResult<List<ProductItem>> {
    return LoadResult(SuccessState, it)
  }
}
