/*
 * Callback run with a chosen payment platform. It buys the one sku given at construction through
 * that platform's client, and maps both results and errors into purchase events. The view model
 * consumes each event and keeps the subscription.
 */
package and.legendnovel.app.ui.discount

import bill.ViewModelEventConsumer

import transform.PurchaseErrorMapper
import transform.PurchaseMapper

class CreateOrderPlatformHandler(private val fragment: DiscountBillDelegateFragment, private val skuId: String) :
    (String) -> Unit {

    override fun invoke(platform: String) {
        fragment._currPlatform = platform
        // The platform is stored before this check, so a platform without a client still becomes
        // the fragment's current one.
        if (fragment._paymentClients[platform] == null) {
            return
        }
        val viewModel = fragment._viewModel
        val client = viewModel.paymentClients[platform] ?: return
        // 调用 Client 处理平台逻辑
        client.purchase(listOf(skuId))
            .map(PurchaseMapper.INSTANCE)
            .onErrorReturn(PurchaseErrorMapper.INSTANCE)
            .doOnNext(ViewModelEventConsumer(viewModel, 1))
            .subscribe()
            .let {
                viewModel.disposables.add(it)
            }
    }
}
