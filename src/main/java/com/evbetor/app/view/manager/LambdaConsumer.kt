package com.evbetor.app.view.manager

import functions.ConsumerCallback
import functions.FunctionCallback
import functions.RxPredicate
import reactive.ChapterListItem

/**
 * One wrapper serves three callback roles. type changes only the cast in apply; accept calls
 * function the same way for every type.
 */
class LambdaConsumer(
    val type: Int,
    val function: (Any?) -> Any?
) : ConsumerCallback,
    RxPredicate,
    FunctionCallback {

    override fun accept(param: Any?) {
        when (type) {
            0, 1, 2, 3, 7 -> function(param)
            else -> function(param)
        }
    }

    override fun apply(param: Any?): Any? {
        return when (type) {
            // Type 5 must return a List and any other type a ChapterListItem, or the cast throws.
            5 -> function(param) as List<*>
            else -> function(param) as ChapterListItem
        }
    }

    override fun test(param: Any?): Boolean {
        // function must return a Boolean; null throws.
        return function(param) as Boolean
    }
}
