/*
 * Wraps the error mapped by ExceptionTransform.resolveError in an Observable that fails when
 * subscribed.
 */
package com.elritix.common.transform

import io.reactivex.Observable
import io.reactivex.ObservableSource

object ObservableErrorResolverFunction : Function1<Throwable, ObservableSource<Any>> {
    override fun invoke(t: Throwable): ObservableSource<Any> = Observable.error(ExceptionTransform.resolveError(t))
}
