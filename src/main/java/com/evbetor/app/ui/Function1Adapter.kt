/*
 * Wraps one single-argument Kotlin lambda so RxJava can take it either as a Consumer or as a
 * Function. The variant number fixed at construction decides only how apply types the lambda's
 * result.
 */
package com.evbetor.app.ui

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import loader.LoadResult
import order.CompleteOrder

/**
 * The variant is public, so callers can read which kind of result apply will produce.
 */
class Function1Adapter(variant: Int, callback: Function1<*, *>) : Consumer<Any?>, Function<Any, Any> {

    val variant = variant
    private val callback = callback

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Every branch, including else, invokes the callback with the value unchanged, so accept
        // behaves the same for any variant.
        when (variant) {
            0 -> (callback as (Any?) -> Unit).invoke(value)
            1 -> (callback as (Any?) -> Unit).invoke(value)
            2 -> (callback as (Any?) -> Unit).invoke(value)
            3 -> (callback as (Any?) -> Unit).invoke(value)
            4 -> (callback as (Any?) -> Unit).invoke(value)
            5 -> (callback as (Any?) -> Unit).invoke(value)
            6 -> (callback as (Any?) -> Unit).invoke(value)
            7 -> (callback as (Any?) -> Unit).invoke(value)
            10 -> (callback as (Any?) -> Unit).invoke(value)
            11 -> (callback as (Any?) -> Unit).invoke(value)
            14 -> (callback as (Any?) -> Unit).invoke(value)
            else -> (callback as (Any?) -> Unit).invoke(value)
        }
    }

    /**
     * Variant 8 expects a LoadResult producer, 12 a CompleteOrder producer, and every other
     * variant a SingleSource<*> producer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        when (variant) {
            8 -> return (callback as (Any) -> LoadResult<*>).invoke(value)
            12 -> return (callback as (Any) -> CompleteOrder).invoke(value)
        }
        // Variants 8 and 12 return above. Every other variant lands here, including those that
        // accept lists, for example 0 or 14.
        return (callback as (Any) -> SingleSource<*>).invoke(value)
    }
}
