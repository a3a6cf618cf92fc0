package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single

/** After a call that spends or earns coins succeeds, the balance is asked for again. */
class CoreStoreTransformer(private val coreStore: CoreStore) {
    fun <T> transform(single: Single<T>): Single<T> = single.doOnSuccess { coreStore.refresh() }
}
