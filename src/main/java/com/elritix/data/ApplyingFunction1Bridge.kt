/*
 * Adapts a Kotlin function taking Any into RxJava's Consumer and Function, so one class can stand
 * in for many lambdas in different chains; the integer kind decides only which result type apply
 * casts to.
 */
package com.elritix.data

import com.elritix.domain.model.DialogRecommend
import app.bookstore.model.ActAllList
import app.bookstore.model.ActOperationList
import app.bookstore.model.AwardInfo
import app.bookstore.model.ContentDetail
import app.bookstore.model.ContentInfo
import app.bookstore.model.ContentPage
import app.bookstore.model.CouponPopup

class ApplyingFunction1Bridge(@JvmField val kind: Int, @JvmField val function: Function1<Any, Any?>) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any?> {
    /**
     * Every kind, listed or not, calls the function and drops its result, so kind has no effect on
     * accept.
     */
    override fun accept(p0: Any) {
        when (kind) {
            5 -> function(p0)
            23 -> function(p0)
            18 -> function(p0)
            9 -> function(p0)
            20 -> function(p0)
            12 -> function(p0)
            15 -> function(p0)
            14 -> function(p0)
            else -> function(p0)
        }
    }

    /**
     * The result is cast to the type paired with kind. The casts are to nullable types, so a null
     * result passes through, while a value of another type throws ClassCastException. Any kind
     * without its own branch, for example 5, falls to the ActAllList cast. List and SingleSource
     * casts check only the raw type.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        28 -> (function(p0) as ContentDetail?)
        4 -> (function(p0) as AwardInfo?)
        27 -> (function(p0) as AwardInfo?)
        25 -> (function(p0) as ContentPage?)
        1 -> (function(p0) as Boolean?)
        19 -> (function(p0) as DialogRecommend?)
        11 -> (function(p0) as io.reactivex.SingleSource<*>?)
        7 -> (function(p0) as ContentInfo?)
        8 -> (function(p0) as AwardInfo?)
        2 -> (function(p0) as AwardInfo?)
        10 -> (function(p0) as Boolean?)
        16 -> (function(p0) as Boolean?)
        24 -> (function(p0) as CouponPopup?)
        17 -> (function(p0) as AwardInfo?)
        22 -> (function(p0) as ActOperationList?)
        21 -> (function(p0) as AwardInfo?)
        13 -> (function(p0) as Boolean?)
        0 -> (function(p0) as io.reactivex.SingleSource<*>?)
        3 -> (function(p0) as AwardInfo?)
        6 -> (function(p0) as Boolean?)
        else -> (function(p0) as ActAllList?)
    }

}
