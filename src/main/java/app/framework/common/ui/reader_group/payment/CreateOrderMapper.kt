package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import app.bookstore.model.CreateOrderResult

/**
 * Wraps a created order as success; errors are not mapped here.
 */
object CreateOrderMapper : (CreateOrderResult) -> LoadResult<*> {

  override fun invoke(it: CreateOrderResult): LoadResult<CreateOrderResult> {
    return LoadResult(SuccessState, it)
  }
}
