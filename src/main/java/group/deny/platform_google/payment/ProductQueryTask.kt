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
    private var emitter: ObservableEmitter<Any>? = null

    /**
     * Emits exactly one list and then completes. A nonzero status emits an empty list instead of
     * an error.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        val emitter = emitter ?: return
        if (billingResult.responseCode == 0) {
            Objects.toString(skuDetailsList)
            emitter.onNext(skuDetailsList.map { details ->
                var item = SkuItem(details.productId, "", "", 0L, true)
                val oneTimeDetails = details.oneTimePurchaseOfferDetails
                if (oneTimeDetails != null) {
                    item = SkuItem(
                        details.productId,
                        oneTimeDetails.priceCurrencyCode,
                        oneTimeDetails.formattedPrice,
                        oneTimeDetails.priceAmountMicros,
                        isVersion5Subs = details.productType == BillingClient.ProductType.SUBS,
                        offers = emptyList<SkuOffer>()
                    )
                }
                item
            })
        } else {
            emitter.onNext(emptyList<Any>())
        }
        emitter.onComplete()
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                val skus = arg as ArrayList<*>
                val compat = owner as GooglePlayPaymentCompat
                // An empty list emits an empty result at once, and the query still runs
                // afterwards.
                if (skus.isEmpty()) {
                    emitter.onNext(emptyList<Any>())
                }
                flow { emit(compat.queryProductDetails(skus)) }
                    .onEach { emitter.onNext(it) }
                    .catch { emitter.onError(it) }
                    .launchIn(compat.scope)
            }

            else -> {
                this.emitter = emitter
                val skuIds = arg as ArrayList<*>
                val compat = owner as GooglePlayPaymentCompat
                val productList = (skuIds as Iterable<SkuQuery>).map {
                    // Any type other than SUBSCRIPTION is queried as "inapp".
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.skuId)
                        .setProductType(
                            when (it.type) {
                                SkuType.SUBSCRIPTION -> "subs"
                                else -> "inapp"
                            }
                        )
                        .build()
                }
                val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                compat.billingClient.queryProductDetailsAsync(params, this)
            }
        }
    }
}
