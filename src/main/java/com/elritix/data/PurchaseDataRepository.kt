package com.elritix.data

import app.bookstore.model.CreateOrderResult
import com.elritix.data.database.AppDatabase
import com.elritix.data.transform.CoreStoreTransformer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseDataRepository(val coreStore: CoreStore) {

    /**
     * Cache lifetime in milliseconds: 30 minutes is 1,800,000 ms.
     */
    val cacheExpiry = TimeUnit.MINUTES.toMillis(30)
    /**
     * Three minutes in milliseconds, which is 180,000 ms.
     */
    private val premiumExpire = TimeUnit.MINUTES.toMillis(3)


    fun getProductList(
        channel: String,
        source: String
    ): Single<List<ProductCategory>> {
        return coreStore.main.getProductList(channel, source)
            .subscribeOn(Schedulers.io())
            .resolveSingle()
            .map(ProductListMapper)
    }

    fun getProductInfo(
        skuId: String,
        channel: String
    ): Single<HashMap<String, Any>> {
        return coreStore.main.api.getPurchaseDetail(mapOf(Pair("product_id", skuId), Pair("channel_code", channel))
        )
            .subscribeOn(Schedulers.io())
            .resolveSingle()
            .map(ProductInfoMapper)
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
        val language = coreStore.settings.getLanguage()
        // doOnSuccess sits before resolveSingle, so the order is saved locally from the raw
        // response, using this request's priceChannelId and skuId, before any mapping.
        return coreStore.main.api.createOrder(skuId, channel, priceChannelId, ext, language, paymentType, countryCode, reading_pages, current_diamond_balance)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(InsertOrderFunction(this, priceChannelId, skuId))
            .resolveSingle()
            .map(CreateOrderMapper)
    }

    fun getPaymentChannelsPayList(
        notInChannel: Int,
        source: String
    ): Single<MutableList<PiePaymentOptionBean>> {
        return coreStore.main.api.getChannelPayList(
            mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
        ).resolveSingle()
            .map(PaymentChannelsPayListMapper)
            .subscribeOn(Schedulers.io())
    }

    /**
     * get payment Channels
     */
    fun getPaymentChannels(
        mark: String,
        isHuaWei: Boolean
    ): Flowable<PaymentChannels> {
        // LATEST keeps only the newest channel data when the subscriber falls behind, dropping
        // older pending items.
        return Flowable.create<PaymentChannelsRawData>(
            PaymentChannelsOnSubscribe(this, mark, isHuaWei),
            BackpressureStrategy.LATEST
        ).subscribeOn(Schedulers.io())
            .map(::PaymentChannelsMapper)
    }

    /**
     * complete google play purchase
     */

    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        originalOrderId: String?,
        originalChannel: String?
    ): Single<CompleteGooglePlayResult> {
        // fromCallable defers verification until subscription. CompleteGooglePlayFunction sees the
        // raw result before resolveSingle and the CoreStoreTransformer step.
        return Single.fromCallable(
            PurchaseCallable(this, packageName, sku, purchaseToken, originalOrderId, originalChannel)
        )
            .doOnSuccess(
                CompleteGooglePlayFunction(
                    this, sku
                )
            )
            .resolveSingle()
            .let { CoreStoreTransformer(coreStore).transform(it) }
            .map(CompleteGooglePlayMapper)
            .subscribeOn(Schedulers.io())
    }

    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        originalOrderId: String?,
        originalChannel: String?,
        receipt: String?
    ): Single<CompleteHuaweiResult> {
        // Same flow as Google Play, but the receipt also reaches the success step, and no
        // CoreStoreTransformer is applied.
        return Single.fromCallable(
            PurchaseVerifyCallable(this, packageName, sku, purchaseToken, originalOrderId, originalChannel, receipt)
        )
            .doOnSuccess(
                CompleteHuaWeiFunction(
                    this, sku, receipt
                )
            )
            .resolveSingle()
            .map(CompleteHuaWeiMapper)
            .subscribeOn(Schedulers.io())
    }

    fun getPaymentOrders(): ArrayList<CreateOrderResult> {
        // The query runs on the calling thread with no scheduler, so callers must keep it off the
        // main thread.
        return (coreStore.database.holder.db as AppDatabase).paymentOrderDao().getPaymentOrders().map {
            val order = CreateOrderResult(
                priceDiamond = it.coin,
                priceBonus = it.premium,
                priceRmb = it.price,
                createTime = it.createTime,
                id = it.id,
                status = it.status,
                productId = it.skuId,
                expiryTime = it.expiryTime,
                statusDesc = it.statusDesc,
                channel = it.channel,
                receipt = ""
            )
            // The purchase token is copied from the stored row after construction.
            order.purchaseToken = it.purchaseToken
            order
        } as ArrayList<CreateOrderResult>
    }

    fun updateOrderStatus(skuId: String, channel: String) {
        coreStore.database.updateOrderStatus(skuId, channel)
    }
}
