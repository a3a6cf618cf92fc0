/*
 * Maps any error through ExceptionTransform.resolveError and returns it as a Completable that
 * fails with the result.
 */
package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.CompletableSource

object CompletableErrorResolverFunction : Function1<Throwable, CompletableSource> {
    override fun invoke(e: Throwable): CompletableSource = Completable.error(ExceptionTransform.resolveError(e))
}
