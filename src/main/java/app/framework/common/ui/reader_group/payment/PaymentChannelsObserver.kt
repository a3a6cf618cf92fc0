/*
 * Decides what the dialog shows once payment channels arrive. If channels or products is empty,
 * payChannelSubject gets an EmptyState. Otherwise the channel list is published and the first
 * channel becomes the default: for "googleplay" or "huawei" the matching payment client is awaited
 * and SKU details are joined asynchronously, while any other channel gets products with null SKU
 * data and an immediate loading-finished signal.
 */
package app.framework.common.ui.reader_group.payment

import app.state.EmptyState
import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.PaymentChannelsInfo
import app.bookstore.model.ProductInfo
import kotlin.Pair
import app.bookstore.model.ProductItem

class PaymentChannelsObserver

  (private val viewModel: ReaderPaymentDialogViewModel)

  : (
  PaymentChannelsInfo
) -> Unit {

  override fun invoke(channelsInfo: PaymentChannelsInfo) {
    val isNotEmpty =
      channelsInfo.channels.isNotEmpty()
        && channelsInfo.products.isNotEmpty()

    if (isNotEmpty) {
      viewModel.paymentChannelsSubject
        .onNext(
          channelsInfo.channels
        )

      val producs: List<ProductInfo> =
        channelsInfo.products
          .toMutableList()

      // Indexing the first channel cannot fail here because channels was checked to be non-empty
      // above.
      val defChannel =
        channelsInfo.channels[0].code
      val defChannelName =
        channelsInfo.channels[0].name

      if (producs.isEmpty())
        return

      val products: List<ProductItem>

      // store channels load their SKU details through the payment client
      if (defChannel == "googleplay"
        || defChannel == "huawei"
      ) {
        val client = viewModel.paymentClients[defChannel]
        // With no client registered for the default channel, the method returns quietly, so
        // neither payChannelSubject nor loadingSubject receives anything.
        if (client == null)
          return

        // Failures become an error ComponentResource through ProductListErrorMapper, so
        // FirstProductsChannelObserver gets them as an ordinary result and still signals loading
        // finished.
        val disposable = client
          .ready()
          .flatMap(
            FirstProductsSubscriber(client, producs)
          )
          .map(FirstProductsSuccessMapper)
          .onErrorReturn(ProductListErrorMapper)
          .subscribe(
            FirstProductsChannelObserver(
              viewModel = viewModel,
              channelCode = defChannel,
              channelName = defChannelName
            )
          )
        viewModel.disposables
          .add(disposable)

      } else {
        products = producs.map {
          ProductItem(
            it,
            null
          )
        }

        viewModel
          .payChannelSubject
          .onNext(
            ComponentResource(
              SuccessState,
              products
            )
          )

        viewModel
          .loadingSubject
          .onNext(
            ComponentResource(
              SuccessState,
              Pair(
                defChannel,
                defChannelName
              )
            )
          )
      }
    } else {
      viewModel.payChannelSubject
        .onNext(ComponentResource(EmptyState, null))
    }
  }
}
