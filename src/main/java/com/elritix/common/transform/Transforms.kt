package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

/**
 * The error step every repository call ends with: each error reaches the caller as a
 * ResolvedErrorException.
 */
fun <T> Single<T>.transform(): Single<T> = compose(ExceptionTransform.transformer())

fun <T> Single<T>.transCommonException(): Single<T> = compose(ExceptionTransform.transformer())

fun Completable.transCommonException(): Completable = compose(ExceptionTransform.completable())

fun <T> Single<T>.resolve(): Single<T> = compose(ExceptionTransform.transformer())

fun <T> Flowable<T>.resolve(): Flowable<T> = compose(ExceptionTransform.flowable())

fun <T> Single<T>.fallback(): Single<T> = compose(ExceptionTransform.transformer())

fun Completable.fallback(): Completable = compose(ExceptionTransform.completable())

fun Completable.resolveCompletable(): Completable = compose(ExceptionTransform.completable())

fun <T> Single<T>.joinAll(): Single<T> = compose(ExceptionTransform.transformer())

/** Runs the request on the io scheduler, with resolved errors. */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).compose(ExceptionTransform.transformer())

object Transforms {
    val lazyTransformer: SingleTransformer<Any?, Any?> = ExceptionTransform.transformer()

    @JvmStatic
    fun <T> single(): SingleTransformer<T, T> = ExceptionTransform.transformer()
}

object Transformers {
    @JvmStatic
    fun completable() = ExceptionTransform.completable()

    @JvmStatic
    fun <T> single(): SingleTransformer<T, T> = ExceptionTransform.transformer()
}

/** Tells the stores that the value under a key changed, so their flowables load it again. */
object CacheSync {
    @JvmStatic
    fun notifyChanged(key: String) = RxStore.invalidate(key)

    @JvmStatic
    fun sync(key: String) = RxStore.invalidate(key)

    @JvmStatic
    fun invalidate(key: String) = RxStore.invalidate(key)
}

object FlowableTransform {
    @JvmStatic
    fun <T : Any> create(key: String, callable: () -> Any?): Flowable<T> = RxStore.createFlowable(key, callable)
}
