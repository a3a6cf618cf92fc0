/*
 * Routes payment clicks by the code in fc. Every call first runs the same steps: it refreshes
 * totalProductList from a showing PaymentPage, may update mPlatform, and may emit to
 * chapterRequestSubject. Code 13 then creates an order for a ProductItem tag and tracks the start
 * of a purchase. Code 15 loads products for the channel whose id matches a String tag. Any other
 * code runs only the shared steps.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import app.bookstore.model.ProductItem
import app.chapter.state.PaymentPage
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.PaymentChannel

internal class PaymentClickHandler(private val fragment: WelvaNoFragment) : (Int, Any?, Boolean, Boolean, PaymentChannel?, String) -> Unit {

    override fun invoke(fc: Int, tag: Any?, fromPayButton: Boolean, dismissProgress: Boolean, channel: PaymentChannel?, currPlatform: String) {
        // If no PaymentPage is showing, totalProductList keeps its old content. A PaymentPage with
        // null skus leaves the list empty.
        if (fragment.mBinding.readerPageView.mCurrentChapterItem is PaymentPage) {
            fragment.totalProductList.clear()
            val paymentPage = fragment.mBinding.readerPageView.mCurrentChapterItem as PaymentPage
            val list = paymentPage.paymentData?.skus
            if (list != null) {
                // Each sku is cast to ProductItem with as, so an sku of any other type throws
                // here.
                val products = list.map { (it as ProductItem).productInfo }
                fragment.totalProductList.addAll(products)
            }
        }
        // An empty currPlatform keeps the previous mPlatform, which code 13 reads below.
        if (currPlatform.isNotEmpty()) {
            fragment.mPlatform = currPlatform
        }
        // fromPayButton is emitted only when dismissProgress is false.
        if (!dismissProgress) {
            fragment.mViewModel.chapterRequestSubject.onNext(fromPayButton)
        }
        when (fc) {
            13 -> {
                // A tag that is not a ProductItem ends the call, with no order and no tracking.
                val item = tag as? ProductItem ?: return
                val productInfo = item.productInfo
                val productId = productInfo.productId
                val platform = fragment.mPlatform
                // A null product id shows a failure toast instead of creating an order.
                // pendingProduct and the tracking below still run.
                if (productId == null) {
                    AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.text_create_order_failed))
                } else {
                    fragment.mLoadingDialog.message = fragment.getString(R.string.dialog_text_creating_order)
                    fragment.mLoadingDialog.show()
                    // The item is stored under its product id before the order request is
                    // sent.
                    fragment.reportCache[productId] = item
                    // A null channel sends empty strings for both the param and the extra.
                    fragment.mReaderPaymentDialogViewModel.createOrder(productId, platform, channel?.platformParam.orEmpty(), channel?.platformExtra.orEmpty())
                }
                fragment.pendingProduct = productInfo
                // The coin and gift (premium) amounts of the product.
                val coinAmount = productInfo.coin
                // priceValue is divided as a float, so 499 becomes 4.99.
                val f10 = productInfo.priceValue / 100.0f
                val giftAmount = productInfo.premium
                SensorsAnalytics.trackStartPurchase(
                    coinAmount,
                    f10,
                    giftAmount,
                    productInfo.productId,
                    "1",
                    fragment.sourcePage,
                    fragment.mPlatform,
                    null,
                    null,
                    fragment.pageIndex.toString()
                )
            }
            15 -> {
                // A tag that is not a String ends the call.
                val channelId = tag as? String ?: return
                // Ids are compared as strings, so id 7 matches tag "7". If nothing matches, no
                // fetch happens.
                val payment = fragment.paymentData.paymentChannels.filterIsInstance<PaymentChannel>().find { it.id.toString() == channelId }
                payment?.let {
                    fragment.mReaderPaymentDialogViewModel.fetchProductListByChannel(it.code, it.name, true)
                }
            }
        }
    }
}
