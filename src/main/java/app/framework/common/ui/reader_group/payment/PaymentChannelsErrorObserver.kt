package app.framework.common.ui.reader_group.payment

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import je.ErrorState
import je.LoadResult

class PaymentChannelsErrorObserver(
  private val viewModel: ReaderPaymentDialogViewModel
)

  : (Throwable) -> Unit {
  /**
   * Only payChannelSubject receives the error; unlike ChannelProductsErrorObserver, no loading
   * update is sent.
   */
  override fun invoke(it: Throwable) {
    // error code and description are derived from the throwable
    viewModel
      .payChannelSubject
      .onNext(
        LoadResult(
          ErrorState(
            a_2.c(it, it),
            a_2.p("desc", it)
          ),
          null
        )
      )
  }
}
