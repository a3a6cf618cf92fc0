/*
 * Wraps a Completable so that any error it signals is rethrown as the ResolvedErrorException from
 * ExceptionTransform.toResolvedError; resolve is a plain alias.
 */
package com.elritix.common.transform

import io.reactivex.Completable

internal object CompletableErrorResolver {
    @JvmStatic
    fun resolveCompletable(completable: Completable): Completable {
        return completable.onErrorResumeNext { error: Throwable ->
            throw ExceptionTransform.toResolvedError(error)
        }
    }

    @JvmStatic
    fun resolve(completable: Completable): Completable = resolveCompletable(completable)
}
