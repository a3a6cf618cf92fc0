/*
 * Transformer that rethrows any error of a Single as the ResolvedErrorException built by
 * ExceptionTransform.toResolvedError, through onErrorResumeNext.
 */
package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

internal class SingleErrorResolver<T> : SingleTransformer<T, T> {
    fun resolveSingle(single: Single<T>): Single<T> {
        return single.onErrorResumeNext { error: Throwable ->
            throw ExceptionTransform.toResolvedError(error)
        }
    }

    override fun apply(upstream: Single<T>): SingleSource<T> = resolveSingle(upstream)
}
