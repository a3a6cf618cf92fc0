/*
 * Steps through chars from start toward finalValue by step, working out up front the last value
 * actually reached. Example: 'a' to 'e' by 3 gives 97 + (4 / 3) * 3 = 100, so it yields 'a' then
 * 'd'.
 */
package app.text

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharRangeIterator(start: Char, finalValue: Char, step: Int) : CharIterator() {
    private val finalValue: Int
    private val step: Int
    private var hasNext: Boolean

    private var next = 0

    init {
        val start = start.code
        this.step = step
        this.hasNext = if (step > 0) start <= finalValue.code else start >= finalValue.code
        this.finalValue = if (hasNext && step != 0) start + (finalValue.code - start) / step * step else finalValue.code
        this.next = if (hasNext) start else this.finalValue
    }

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalValue) {
            // An empty range starts next at finalValue, so the first call throws here.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
