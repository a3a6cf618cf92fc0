/*
 * Routes clicks on the payment dialog's items to the fragment by click type. A product click asks
 * the fragment for an order on its current platform and remembers the product. A channel name
 * loads that channel's products through the view model. A position moves the controller's selected
 * sku. A value of the wrong type for its code, or an unknown code, does nothing.
 */
package com.evbetor.app.ui.payment.dialog

import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.bookstore.model.ProductItem

class PaymentDialogClickListener2(
    private val fragment: PaymentDialogFragment,
) : EpoxyOnItemClickListener {
    override fun onClick(type: Int, value: Any?, source: String?, sensorsData: ItemSensorData?) {
        // 13: product item, 15: payment channel (by name), 26: sku position
        when (type) {
            13 -> if (value is ProductItem) {
                val product = value.product
                fragment.createOrder(product.productId, fragment.currPlatform)
                fragment.pendingPurchase = product
                fragment.reportProductView()
            }

            15 -> if (value is String) {
                // A name that matches no entry in fragment.products does nothing; if names repeat,
                // the first match is used.
                fragment.products.find { it.name == value }?.let { channel ->
                    fragment.viewModel.fetchProductListByChannel(channel.code, channel.name)
                }
            }

            26 -> if (value is Int) {
                fragment.controller.updateCurrentSku(value)
            }
        }
    }
}
