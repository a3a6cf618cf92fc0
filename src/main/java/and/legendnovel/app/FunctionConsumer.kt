/*
 * Adapts a Kotlin function to an RxJava Consumer: accept hands each incoming value, null included,
 * straight to function. Every branch of the when in accept, else included, makes the same call, so
 * each type value behaves alike.
 */
package and.legendnovel.app

import io.reactivex.functions.Consumer

class FunctionConsumer(
    @JvmField val type: Int,
    @JvmField val function: Function1<Any?, Unit>
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Types 0 to 28 are matched one by one; any other value, negative included, falls to else.
        when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }
}
