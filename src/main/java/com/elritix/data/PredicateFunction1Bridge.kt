/*
 * Wraps a Kotlin function taking Any so that it can act as an RxJava Consumer, Function or
 * Predicate; kind selects only the result cast in apply.
 */
package com.elritix.data

import app.bookstore.model.AwardInfo
import app.bookstore.model.ChannelInfo
import app.bookstore.model.ContentList
import app.bookstore.model.DiscoverChannelListEntity
import app.bookstore.model.LabelList
import app.bookstore.model.Recommend
import app.bookstore.model.ShareTokenInfo
import app.bookstore.model.UpdateBookList
import app.bookstore.model.UserInfo2

class PredicateFunction1Bridge(@JvmField val kind: Int, @JvmField val function: Function1<Any, Any?>) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any> {
    /**
     * The kind switch changes nothing: each branch and the default call the function and drop its
     * result.
     */
    override fun accept(p0: Any) {
        when (kind) {
            7 -> function(p0)
            17 -> function(p0)
            19 -> function(p0)
            23 -> function(p0)
            11 -> function(p0)
            12 -> function(p0)
            18 -> function(p0)
            9 -> function(p0)
            3 -> function(p0)
            1 -> function(p0)
            else -> function(p0)
        }
    }

    /**
     * Casts go to nullable types, so null passes and a mismatched type throws ClassCastException;
     * unlisted kinds such as 7 fall to the ChannelInfo cast. List and SingleSource casts check
     * only the raw type.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        27 -> (function(p0) as LabelList?)
        0 -> (function(p0) as List<*>?)
        13 -> (function(p0) as List<*>?)
        10 -> (function(p0) as List<*>?)
        21 -> (function(p0) as ShareTokenInfo?)
        6 -> (function(p0) as io.reactivex.SingleSource<*>?)
        5 -> (function(p0) as List<*>?)
        2 -> (function(p0) as io.reactivex.SingleSource<*>?)
        26 -> (function(p0) as UserInfo2?)
        24 -> (function(p0) as AwardInfo?)
        16 -> (function(p0) as List<*>?)
        8 -> (function(p0) as Recommend?)
        14 -> (function(p0) as DiscoverChannelListEntity?)
        15 -> (function(p0) as UpdateBookList?)
        20 -> (function(p0) as AwardInfo?)
        22 -> (function(p0) as ContentList?)
        else -> (function(p0) as ChannelInfo?)
    }

    /**
     * The cast is to non-null Boolean, so a function that returns null or a non-Boolean throws
     * here instead of testing false.
     */
    override fun test(p0: Any) = (function(p0) as Boolean)
}
