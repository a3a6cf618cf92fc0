package app.framework.common.ui.reader_group.payment

import je.LoadResult
import je.SuccessState
import kotlin.Pair

class ChannelProductsChannelObserver(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val channel: String,
  private val channelName: String
) : (LoadResult<*>) -> Unit {
  override fun invoke(result: LoadResult<*>) {
    viewModel.payChannelSubject.onNext(result)
    // The loading update follows the products result, so observers see data before loading ends.
    viewModel.loadingSubject.onNext(
      LoadResult(SuccessState, Pair(channel, channelName))
    )
  }
}
