package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import kotlin.Pair

class FirstProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val channelCode: String,
  private val channelName: String
) : (LoadResult<*>) -> Unit {

  override fun invoke(result: LoadResult<*>) {
    viewModel.payChannelSubject.onNext(result)
    // Loading is reported finished with the default channel after the products, on success or
    // failure.
    viewModel.loadingSubject.onNext(
      LoadResult(SuccessState, Pair(channelCode, channelName))
    )
  }
}
