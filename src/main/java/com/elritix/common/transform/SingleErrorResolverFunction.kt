/*
 * Returns a Single that signals the error ExceptionTransform.resolveError produces for the given
 * throwable.
 */
package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource

object SingleErrorResolverFunction : Function1<Throwable, SingleSource<Any>> {
    override fun invoke(e: Throwable): SingleSource<Any> = Single.error(ExceptionTransform.resolveError(e))
}
