package com.evbetor.app.ui.recommend

import io.reactivex.functions.Consumer

class IndexedConsumer(private val typeIndex: Int, private val callback: (Any?) -> Unit) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every index calls the callback directly.
        when (typeIndex) {
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            // Fallback for other types
            else -> callback(t)
        }
    }
}
