/*
 * Builds the purchase flow's RxJava streams on top of CoreStore: product lookups, order creation,
 * payment channel lists, and the completion of Google Play and Huawei purchases, plus reads and
 * writes of the local order table. Network calls run on the io scheduler and pass through resolve
 * before their payload is mapped into app models. createOrder stores an order locally,
 * savePurchaseToken attaches the store's token to it, and the complete methods mark it done after
 * verification. getPaymentOrders reads the current user's stored orders back with their tokens.
 */
package com.elritix.data

import app.bookstore.model.CreateOrderResult
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductInfo
import app.bookstore.model.PurchaseResponse
import com.elritix.common.transform.resolve
import com.elritix.data.network.model.PaymentChannelModel
import mapper.toProductInfo
import com.elritix.data.database.AppDatabase
import com.elritix.data.transform.CoreStoreTransformer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseDataRepository(val coreStore: CoreStore) {

    /**
     * 30 minutes in milliseconds: 30 × 60,000 = 1,800,000.
     */
    val cacheExpiry = TimeUnit.MINUTES.toMillis(30)
    /**
     * 3 minutes in milliseconds: 180,000.
     */
    private val premiumExpire = TimeUnit.MINUTES.toMillis(3)


    fun getProductList(
        channel: String,
        source: String
    ): Single<List<ProductInfo>> {
        // The payload's data field is unwrapped and then converted by ProductListMapper into the
        // list of ProductInfo.
        return coreStore.main.getProductList(channel, source)
            .subscribeOn(Schedulers.io())
            .resolve()
            .map { it.data }
            .map(ProductListMapper.INSTANCE)
    }

    fun getProductInfo(
        skuId: String,
        channel: String
    ): Single<ProductInfo> {
        // The detail request sends the sku as product_id and the channel as channel_code.
        return coreStore.main.api.getPurchaseDetail(mapOf(Pair("product_id", skuId), Pair("channel_code", channel))
        )
            .subscribeOn(Schedulers.io())
            .resolve()
            .map { it.toProductInfo() }
    }

    fun createOrder(
        skuId: String,
        channel: String,
        priceChannelId: Int,
        ext: String?,
        paymentType: String,
        countryCode: String,
        reading_pages: Int?,
        current_diamond_balance: Int?
    ): Single<CreateOrderResult> {
        // The language is read when createOrder is called, not when the Single is subscribed.
        val language = coreStore.settings.getLanguage()
        // doOnSuccess sits before resolve, so the order is saved locally from the raw response,
        // under this request's skuId, before any mapping.
        return coreStore.main.api.createOrder(skuId, channel, priceChannelId, ext, language, paymentType, countryCode, reading_pages, current_diamond_balance)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The saved order is keyed by skuId, channel and the current user, with the
                // server's order id.
                coreStore.database.holder.db.orderDao()
                    .saveOrder(skuId, channel, it.order_id, coreStore.userId())
            }
            .resolve()
            .map { CreateOrderResult(it.order_id, it.sku, it.coins, it.premium, it.price, it.currency, it.channel) }
    }

    fun getPaymentChannelsPayList(
        notInChannel: Int,
        source: String
    ): Single<List<PaymentChannel>> {
        // subscribeOn is placed last, yet it still moves the request onto the io scheduler,
        // because it acts on subscription to the whole chain above it.
        return coreStore.main.api.getChannelPayList(
            mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
        ).resolve()
            .map { it.list.map(::toPaymentChannel) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * get payment Channels
     */
    fun getPaymentChannels(
        mark: String,
        isHuaWei: Boolean
    ): Flowable<List<PaymentChannel>> {
        // PaymentChannelsOnSubscribe receives this repository with mark and isHuaWei, and emits
        // results whose channels field is mapped here. LATEST keeps only the newest emission while
        // the subscriber is busy, so a slow consumer skips stale lists instead of queueing them.
        return Flowable.create(
            PaymentChannelsOnSubscribe(this, mark, isHuaWei),
            BackpressureStrategy.LATEST
        ).subscribeOn(Schedulers.io())
            .map { it.channels.map(::toPaymentChannel) }
    }

    /** How long the payment channels stay cached: 30 minutes. */
    val cacheDuration: Long get() = cacheExpiry

    /**
     * complete google play purchase
     */

    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        originalOrderId: String?,
        originalChannel: String?
    ): Single<PurchaseResponse> {
        // defer holds verification back until subscription. The local order of the product is
        // marked done once the server has checked the purchase.
        return Single.defer(
            PurchaseCallable(this, packageName, sku, purchaseToken, originalOrderId, originalChannel)
        )
            .doOnSuccess { updateOrderStatus(sku, "googleplay") }
            .resolve()
            .let { CoreStoreTransformer(coreStore).transform(it) }
            .map { (result, _) -> PurchaseResponse(result.first.code, result.first.desc, result.first.orderId, "googleplay") }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The Huawei check also passes the optional receipt to PurchaseVerifyCallable, and the order
     * is marked done under the channel huawei.
     */
    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        originalOrderId: String?,
        originalChannel: String?,
        receipt: String?
    ): Single<PurchaseResponse> {
        // Same flow as Google Play, without the CoreStoreTransformer step.
        return Single.defer(
            PurchaseVerifyCallable(this, packageName, sku, purchaseToken, originalOrderId, originalChannel, receipt)
        )
            .doOnSuccess { updateOrderStatus(sku, "huawei") }
            .resolve()
            .map { (result, _) -> PurchaseResponse(result.first.code, result.first.desc, result.first.orderId, "huawei") }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Stored orders become CreateOrderResult objects that carry only id, sku, channel and purchase
     * token; all other fields keep their defaults.
     */
    fun getPaymentOrders(): ArrayList<CreateOrderResult> {
        return coreStore.database.holder.db.orderDao().getPaymentOrders(coreStore.userId()).map {
            val order = CreateOrderResult(
                orderId = it.orderId,
                skuId = it.sku,
                channel = it.channel
            )
            // The token is not a constructor parameter, so it is assigned after construction.
            order.purchaseToken = it.purchaseToken
            order
        } as ArrayList<CreateOrderResult>
    }

    /** Keeps the store's token of a purchase with the order of its product and channel. */
    fun savePurchaseToken(skuId: String, channel: String, purchaseToken: String) {
        coreStore.database.holder.db.orderDao().savePurchaseToken(skuId, channel, purchaseToken)
    }

    /**
     * Both complete methods call this after a successful check, with the channel googleplay or
     * huawei.
     */
    fun updateOrderStatus(skuId: String, channel: String) {
        coreStore.database.updateOrderStatus(skuId, channel)
    }

    /**
     * Copies the network model field by field; isDefault is passed by name.
     */
    private fun toPaymentChannel(m: PaymentChannelModel) = PaymentChannel(
        m.id, m.name, m.code, m.channel, m.platform, m.platformParam, m.platformExtra, m.iconUrl, m.extraDiscount,
        isDefault = m.isDefault
    )
}
