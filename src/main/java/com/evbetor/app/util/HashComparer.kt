package com.evbetor.app.util

/** Null-safe string comparison: two nulls are equal. */
object HashComparer {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun compare(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b
}
