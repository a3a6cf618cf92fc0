/*
 * Turns a list of product queries into product data emitted through an Rx Observable. In mode 0 it
 * runs the compat controller's suspending query in that controller's coroutine scope and forwards
 * the result or error to the emitter. In any other mode it builds the store's query parameters,
 * keeps the emitter and asks the billing client to call back into onProductDetailsResponse. That
 * callback maps each product to a SkuItem, emits the list, refreshes the controller's
 * productDetails cache and completes. In both modes owner must be a GooglePlayPaymentCompat and
 * arg a list.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import group.deny.platform_api.payment.SkuType
import payment.model.SkuItem
import payment.model.SkuOffer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import sku.SkuQuery
import java.util.Objects

/**
 * Has two roles. subscribe starts a product query: mode 0 through the compat controller's coroutine
 * look-up, any other mode through the store's callback, which onProductDetailsResponse receives.
 */
class ProductQueryTask(
    val mode: Int,
    val arg: Any,
    val owner: Any
) : ObservableOnSubscribe<Any>, ProductDetailsResponseListener {
    /**
     * Set only by the callback-mode branch of subscribe; a callback that arrives while it is null
     * is ignored.
     */
    private var emitter: ObservableEmitter<Any>? = null

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        val emitter = emitter ?: return
        // 0 is the billing library's OK code; any other code emits an empty list and still
        // completes, so subscribers never receive an error from this path.
        if (billingResult.responseCode == 0) {
            Objects.toString(skuDetailsList)
            val controller = owner as GooglePlayPaymentCompat
            emitter.onNext(skuDetailsList.map { details ->
                var item = SkuItem(details.productId, "", "", 0L, true)
                // subs is the store's product type for subscriptions; every other type is read
                // from its one-time purchase offer.
                if (details.productType == "subs") {
                    var basePhase: ProductDetails.PricingPhase? = null
                    val introductory = ArrayList<SkuOffer>()
                    val offerList = details.subscriptionOfferDetails
                    if (offerList != null) {
                        for (offer in offerList) {
                            val offerId = offer.offerId
                            val pricingPhases = offer.pricingPhases
                            // Entries with an id become SkuOffers, and an entry without one is
                            // treated as the base plan. If several entries have no id, the last
                            // one's lookup wins, even when it finds nothing.
                            if (!offerId.isNullOrEmpty()) {
                                // offers carry their introductory phase (recurrence mode 2)
                                val phase = pricingPhases.pricingPhaseList.firstOrNull { it.recurrenceMode == 2 }
                                if (phase != null) {
                                    // Amounts are in micros, so a price of 4.99 arrives as
                                    // 4990000.
                                    introductory.add(SkuOffer(offer.offerId ?: "", phase.formattedPrice, phase.priceAmountMicros))
                                }
                            } else {
                                // the base plan uses its recurring phase (recurrence mode 1)
                                basePhase = pricingPhases.pricingPhaseList.firstOrNull { it.recurrenceMode == 1 }
                            }
                        }
                    }
                    val baseDetails = basePhase
                    if (baseDetails != null) {
                        // Price fields come from the base phase. The offer flag is true whenever
                        // at least one introductory offer was collected: one offer with an id
                        // gives true and an offers list holding that one entry.
                        item = SkuItem(
                            details.productId,
                            baseDetails.priceCurrencyCode,
                            baseDetails.formattedPrice,
                            baseDetails.priceAmountMicros,
                            introductory.isNotEmpty(),
                            isVersion5Subs = true,
                            offers = introductory
                        )
                    }
                } else {
                    val oneTimeDetails = details.oneTimePurchaseOfferDetails
                    if (oneTimeDetails != null) {
                        item = SkuItem(
                            details.productId,
                            oneTimeDetails.priceCurrencyCode,
                            oneTimeDetails.formattedPrice,
                            oneTimeDetails.priceAmountMicros,
                            isVersion5Subs = true
                        )
                    }
                }
                item
            })
            val productDetails = controller.productDetails
            // The cache holds only the latest response. Products missing from it are dropped, and
            // for a repeated id the later entry wins.
            productDetails.clear()
            for (details in skuDetailsList) {
                controller.productDetails[details.productId] = details
            }
        } else {
            emitter.onNext(emptyList<Any>())
        }
        // Completion follows the single onNext on both branches, so in callback mode the
        // Observable emits exactly once.
        emitter.onComplete()
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                val skus = arg as ArrayList<*>
                val compat = owner as GooglePlayPaymentCompat
                // An empty list gets an immediate empty emission, yet the flow below still
                // launches, so a second emission from queryProductDetails can follow.
                if (skus.isEmpty()) {
                    emitter.onNext(emptyList<Any>())
                }
                // The flow emits once. onEach forwards the result, and catch turns a thrown
                // exception into onError. No onComplete is sent on this path.
                flow { emit(compat.queryProductDetails(skus)) }
                    .onEach { emitter.onNext(it) }
                    .catch { emitter.onError(it) }
                    .launchIn(compat.scope)
            }

            else -> {
                // Stored before the query starts, so the callback can find the emitter when the
                // result arrives.
                this.emitter = emitter
                val skuIds = arg as ArrayList<*>
                val compat = owner as GooglePlayPaymentCompat
                // The list is treated as SkuQuery elements. An element of another type fails with
                // ClassCastException when the lambda reads it.
                val productList = (skuIds as Iterable<SkuQuery>).map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.skuId)
                        .setProductType(
                            when (it.type) {
                                // Subscriptions query as subs, and every other SkuType,
                                // consumables included, queries as inapp.
                                SkuType.SUBSCRIPTION -> "subs"
                                else -> "inapp"
                            }
                        )
                        .build()
                }
                val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                // The result comes back asynchronously through this same object's
                // onProductDetailsResponse.
                compat.billingClient.queryProductDetailsAsync(params, this)
            }
        }
    }
}
