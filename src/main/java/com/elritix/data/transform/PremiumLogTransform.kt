package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/** Reading the premium log also refreshes the balance, which the log's entries change. */
class PremiumLogTransform<T>(private val coreStore: CoreStore) : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream.doOnSuccess { coreStore.refresh() }
}
