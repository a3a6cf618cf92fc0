package app.framework.common.ui.reader_group.payment

import app.bookstore.model.CreateOrderResult
import com.elritix.data.PurchaseDataRepository
import java.util.concurrent.ConcurrentHashMap

/** Store tokens of purchases made from the reader, by product and channel, until their orders are completed. */
private val purchaseTokens = ConcurrentHashMap<Pair<String, String>, String>()

/** Keeps the store token of a purchase with the local order of its product and channel. */
fun PurchaseDataRepository.savePurchase(skuId: String, purchaseToken: String, channel: String) {
    purchaseTokens[skuId to channel] = purchaseToken
}

/** The kept orders not yet confirmed by the server, each with the token of its purchase when one was kept. */
fun PurchaseDataRepository.loadBuyProductList(): List<CreateOrderResult> =
    getPaymentOrders().onEach { order ->
        purchaseTokens[order.skuId to order.channel]?.let { order.purchaseToken = it }
    }
