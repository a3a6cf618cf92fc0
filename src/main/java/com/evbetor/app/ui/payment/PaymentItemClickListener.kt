/*
 * Handles list item clicks on the payment screen by the sc code. Code 13 starts a purchase for a
 * ProductItem. Code 14 routes an ActOperation's url and opens login when routing fails. Code 15
 * loads the product list of the channel whose code matches the clicked String. Other codes, and
 * payloads of the wrong type, are ignored.
 */
package com.evbetor.app.ui.payment

import and.legendnovel.app.R
import androidx.fragment.app.Fragment
import router.LoginAndReaderLauncher
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.WidgetMarker
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.ActOperation
import app.bookstore.model.ProductItem
import router.UrlRouter

class PaymentItemClickListener(private val fragment: Fragment) : EpoxyOnItemClickListener, WidgetMarker {

    override fun onClick(sc: Int, any: Any?, title: String?, d: ItemSensorData?) {
        val f = fragment as PaymentFragment
        when (sc) {
            13 -> if (any is ProductItem) {
                val info = any.info
                val productId = info.productId
                val channel = f.currPlatform
                // Without a productId the order cannot be keyed in productCache, so only the
                // failure toast shows; currentProduct and the analytics event below are still
                // recorded.
                if (productId == null) {
                    AppUtils.showToast(f.requireContext(), f.getString(R.string.text_create_order_failed))
                } else {
                    f.loadingDialog.message = f.getString(R.string.dialog_text_creating_order)
                    f.loadingDialog.show()
                    // The product is stored under productId before the order is created.
                    f.productCache[productId] = info
                    f.viewModel.checkProduct(channel, info, f.eventType)
                }
                f.currentProduct = info
                // Price is sent in whole units as a float, e.g. priceCents 499 becomes 4.99.
                SensorsAnalytics.trackStartPurchase(
                    info.coin,
                    info.priceCents / 100f,
                    info.premium,
                    info.productId,
                    "1",
                    f.sourcePage,
                    f.currPlatform,
                    f.eventId,
                    f.eventType,
                    f.source
                )
            }
            14 -> if (any is ActOperation) {
                val context = f.requireContext()
                // A false result from navigate means the url was not handled, so the login screen
                // is opened instead.
                if (!UrlRouter.navigate(context, any.url, null, 12)) {
                    val loginContext = f.requireContext()
                    LoginAndReaderLauncher.openLogin(loginContext)
                }
            }
            15 -> if (any is String) {
                // Only the first item whose code equals the clicked string is used; with no match
                // nothing is fetched.
                val channel = f.productItems.firstOrNull { it.code == any }
                if (channel != null) {
                    f.viewModel.fetchProductList(channel.code, channel.name, true)
                }
            }
        }
    }
}
