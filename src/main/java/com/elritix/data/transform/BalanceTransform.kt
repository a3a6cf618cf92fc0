package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Keeps each balance the server answers in the cache, where the screens read the user's coins. */
class BalanceTransform(private val coreStore: CoreStore) : FlowableTransformer<BalanceModel, BalanceModel> {
    override fun apply(upstream: Flowable<BalanceModel>): Publisher<BalanceModel> =
        upstream.doOnNext { coreStore.cache.updateBalance(it.balance) }
}
