/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer and Function interfaces, with kind
 * choosing which result type apply casts to. accept calls the function and drops its result, and
 * every branch there makes the same call. apply returns the function's result after the cast, so a
 * result of the wrong type throws ClassCastException from apply.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.bookstore.model.AwardInfo
import app.bookstore.model.BatchSubscribeInfo
import app.bookstore.model.Book2
import app.bookstore.model.BookDetail
import app.bookstore.model.BookListPage
import app.bookstore.model.ChapterList
import domain.DomainData
import domain.DomainEntry
import domain.DomainItem
import domain.DomainRecord
import app.bookstore.model.LibraryItem
import app.bookstore.model.ReadLog
import app.bookstore.model.RewardTopThree
import entity.BookEntity
import io.reactivex.SingleSource

import kotlin.jvm.functions.Function1

class FunctionWrapper : Consumer<Any?>, Function<Any?, Any?> {

    constructor(
        kind: Int,
        function: Function1<Any?, Any?>
    ) {
        this.kind = kind
        this.function = function
    }

    /**
     * kind matters only to apply; accept runs the function the same way for every value.
     */
    val kind: Int
    val function: Function1<Any?, Any?>

    /**
     * The kinds listed here behave exactly like the default branch.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> function.invoke(value)
            5 -> function.invoke(value)
            9 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Kinds without a branch, such as 1, 5, 9 and 24, fall to the ChapterList cast, and a null
     * result fails any of these casts even though the return type is nullable.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> function.invoke(value) as AwardInfo
            2 -> function.invoke(value) as AwardInfo
            3 -> function.invoke(value) as DomainRecord
            4 -> function.invoke(value) as RewardTopThree
            6 -> function.invoke(value) as ChapterList
            7 -> function.invoke(value) as BookDetail
            8 -> function.invoke(value) as ReadLog
            10 -> function.invoke(value) as AwardInfo
            11 -> function.invoke(value) as BookListPage
            12 -> function.invoke(value) as DomainEntry
            13 -> function.invoke(value) as DomainItem
            // Set and List casts check only the collection class; element types are erased and not
            // checked.
            14 -> function.invoke(value) as Set<*>
            15 -> function.invoke(value) as LibraryItem
            16 -> function.invoke(value) as DomainData
            17 -> function.invoke(value) as BatchSubscribeInfo
            18 -> function.invoke(value) as List<*>
            19 -> function.invoke(value) as AwardInfo
            20 -> function.invoke(value) as BookEntity
            21 -> function.invoke(value) as SingleSource<*>
            22 -> function.invoke(value) as Book2
            23 -> function.invoke(value) as Book2
            25 -> function.invoke(value) as List<*>
            26 -> function.invoke(value) as SingleSource<*>
            27 -> function.invoke(value) as BookDetail
            28 -> function.invoke(value) as ChapterList
            else -> function.invoke(value) as ChapterList
        }

    }
}
