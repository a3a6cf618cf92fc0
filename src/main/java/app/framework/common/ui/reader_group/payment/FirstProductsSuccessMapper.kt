package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.ProductItem

/**
 * Wraps the matched product list as success, even when it is empty.
 */
object FirstProductsSuccessMapper : (List<ProductItem>) -> LoadResult<*> {

  override fun invoke(list: List<ProductItem>): LoadResult<List<ProductItem>> {
    return LoadResult(SuccessState, list)
  }
}
