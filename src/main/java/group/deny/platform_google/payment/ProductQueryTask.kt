package group.deny.platform_google.payment

import androidx.work.impl.model.m_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.e
import com.android.billingclient.api.h_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import paymentcore.SkuRequest
import paymentcore.SkuType
import payment.model.SkuItem
import payment.model.SkuOffer
import productquery.ParamsBuilder
import querycallbacks.CallbackDispatcher
import queryparams.ProductDetailsParams
import io.reactivex.ObservableEmitter
import reactive.SubscribeHandler
import java.util.Objects

/**
 * Has two roles. subscribe starts a product query, and mode 0 uses the compat client while any
 * other mode uses m_2. The callback a receives the m_2 result.
 */
class ProductQueryTask(
    val mode: Int,
    val arg: Any,
    val owner: Any
) : SubscribeHandler, l_2 {
    /**
     * Emits exactly one list and then completes. A nonzero status emits an empty list instead of
     * an error.
     */
    override fun a(billingResult: e, skuDetailsList: ArrayList<*>) {
        val emitter = arg as ObservableEmitter
        val controller = owner as m_2
        if (billingResult.b == 0) {
            Objects.toString(skuDetailsList)
            emitter.onNext((skuDetailsList as ArrayList<k_2>).map { details ->
                var item = SkuItem(details.c, "", "", 0L, true)
                if (details.d == "subs") {
                    var basePhase: h_2? = null
                    val introductory = ArrayList<SkuOffer>()
                    val offerList = details.h
                    if (offerList != null) {
                        for (offer in offerList as Iterable<j_2>) {
                            val offerId = offer.a
                            val pricingPhases = offer.b
                            // Offers with an id yield introductory phases. One without an id is
                            // the base plan, and if several appear, the last one wins.
                            if (!offerId.isNullOrEmpty()) {
                                // offers carry their introductory phase (recurrence mode 2)
                                val phase = (pricingPhases.a as ArrayList<h_2>).firstOrNull { it.d == 2 }
                                if (phase != null) {
                                    introductory.add(SkuOffer(offer.a ?: "", phase.a, phase.b))
                                }
                            } else {
                                // the base plan uses its recurring phase (recurrence mode 1)
                                basePhase = (pricingPhases.a as ArrayList<h_2>).firstOrNull { it.d == 1 }
                            }
                        }
                    }
                    val baseDetails = basePhase
                    if (baseDetails != null) {
                        item = SkuItem(
                            details.c,
                            baseDetails.c,
                            baseDetails.a,
                            baseDetails.b,
                            introductory.isNotEmpty(),
                            subscription = true,
                            offerList = introductory
                        )
                    }
                } else {
                    val oneTimeDetails = details.a()
                    if (oneTimeDetails != null) {
                        item = SkuItem(
                            details.c,
                            oneTimeDetails.c,
                            oneTimeDetails.a,
                            oneTimeDetails.b,
                            subscription = true
                        )
                    }
                }
                item
            })
            val productDetails = controller.c as LinkedHashMap<String, k_2>
            // The cache holds only the latest response. Products missing from it are dropped, and
            // for a repeated id in c the later entry wins.
            productDetails.clear()
            for (details in skuDetailsList as ArrayList<k_2>) {
                (controller.c as LinkedHashMap<String, k_2>)[details.c] = details
            }
        } else {
            emitter.onNext(emptyList<Any>())
        }
        emitter.onComplete()
    }

    override fun subscribe(emitter: ObservableEmitter) {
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
                val skuIds = arg as ArrayList<*>
                val controller = owner as m_2
                val productList = (skuIds as Iterable<SkuRequest>).map {
                    val productBuilder = androidx.work.impl.model.k_2(3, false)
                    productBuilder.b = it.skuId
                    // Any type other than SUBSCRIPTION is queried as "inapp".
                    productBuilder.c = when (it.type) {
                        SkuType.SUBSCRIPTION -> "subs"
                        else -> "inapp"
                    }
                    productBuilder.e()
                }
                val paramsBuilder = ParamsBuilder(9)
                paramsBuilder.setProductList(productList)
                val params = ProductDetailsParams(paramsBuilder)
                (controller.a as b_2).d(params, CallbackDispatcher(controller, 6, params, emitter))
            }
        }
    }
}
