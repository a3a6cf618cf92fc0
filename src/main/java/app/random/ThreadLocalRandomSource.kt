/*
 * Kotlin Random whose every override forwards to the calling thread's ThreadLocalRandom, so the
 * instance keeps no state of its own.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.Random() {
    // The upper bitCount bits of a random int; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int {
        // For bitCount 8, ushr 24 keeps the top 8 bits and (-8) shr 31 is all ones; for 0, the
        // mask (0 shr 31) is zero.
        return ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    val impl: Random
        get() {
            return ThreadLocalRandom.current()
        }
}
