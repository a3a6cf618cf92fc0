package app.framework.common.ui.reader_group.payment

import app.bookstore.model.CreateOrderResult
import com.elritix.data.PurchaseDataRepository

/** Keeps the store token of a purchase with the local order of its product and channel. */
fun PurchaseDataRepository.savePurchase(skuId: String, purchaseToken: String, channel: String) =
    savePurchaseToken(skuId, channel, purchaseToken)

/** The kept orders not yet confirmed by the server, each with the token of its purchase when one was kept. */
fun PurchaseDataRepository.loadBuyProductList(): List<CreateOrderResult> = getPaymentOrders()
