package com.squareup.moshi

class y_2(routes: ArrayList<Any?>) {
    @JvmField
    val a: ArrayList<Any?> = routes

    @JvmField
    var b = 0

    constructor(index: Int) : this(ArrayList<Any?>()) {
        this.b = if (index == 2) 128 else 0
    }

    fun a(key: Class<*>, value: JsonAdapter<*>?) {
        if (value != null) {
            // Each adapter goes in at position b (or at the end if b is past it), then b moves
            // just after it, so adapters keep their call order.
            a.add(minOf(b, a.size).also { b = it + 1 }, Moshi.newAdapterFactory(key, value))
        } else {
            throw IllegalArgumentException("jsonAdapter == null")
        }
    }

    fun b(): Boolean {
        return b < a.size
    }
}
