/*
 * Turns a throwable into a Flowable that fails at once with ExceptionTransform.resolveError's
 * mapped error.
 */
package com.elritix.common.transform

import io.reactivex.Flowable

import org.reactivestreams.Publisher

object FlowableErrorResolverFunction : Function1<Throwable, Publisher<Any>> {
    override fun invoke(e: Throwable): Publisher<Any> = Flowable.error(ExceptionTransform.resolveError(e))
}
