/*
 * Holds four loosely typed fields, limit, items, state and source, which the constructors and
 * configure fill differently and each method casts to the type it needs. One set-up collects
 * errors in a list capped at limit. Others write bits into a byte grid, run a two-state chunk
 * reader that configure starts, or push a byte array and two counters through source in flush. A
 * method works only after the matching constructor or configure call, because a mismatched cast
 * throws ClassCastException.
 */
package app.extractor.support

import android.os.RemoteException

import com.google.android.gms.internal.ads.ag0
import com.google.android.gms.internal.ads.e0_2
import com.google.android.gms.internal.ads.e5
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.i21
import com.google.android.gms.internal.ads.k_2
import com.google.android.gms.internal.ads.m21
import com.google.android.gms.internal.ads.p3_2
import com.google.android.gms.internal.ads.p4_2

import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Path

import checks.Assertions
import errors.AppLogger
import records.ItemRecord
import records.Record
import and.legendnovel.app.ui.bookshelf.shelf.PopupHolder

class StateHolder {

    var limit: Int = 0
    var items: Any? = null
    var state: Int = 0
    var source: Any? = null

    constructor(limit: Int, items: ArrayList<Any?>, state: Int, source: e5) {
        this.limit = limit
        this.items = items
        this.state = state
        this.source = source
    }

    /**
     * Counts every error in state but keeps only the first limit of them, so with limit 64 the
     * 65th call raises state to 65 and stores nothing. When source holds a path, the stored
     * exception is a FileSystemException for that path, with the original as its cause.
     */
    fun recordError(exception: Exception) {
        this.state++
        val items = this.items as ArrayList<Any>
        if (items.size < this.limit) {
            val e = if ((this.source as Path?) != null) {
                AppLogger.prepare()
                AppLogger.fileSystemException((this.source as Path).toString())
                    .initCause(exception) as FileSystemException
            } else {
                exception
            }
            items.add(e)
        }
    }

    fun build(): Record {
        return ItemRecord(
            this.source as String, this.limit, this.state,
            this.items as PopupHolder
        )
    }

    /**
     * Stores one bit of the character at index bit in items into source at col * state + row. A
     * negative column adds limit and shifts the row by 4 - (limit + 4) % 8, which is -2 for limit
     * 26. A negative row wraps the same way using state. Shift 1 tests mask 128 and shift 8 tests
     * mask 1.
     */
    fun writePixel(x: Int, y: Int, bit: Int, shift: Int) {
        var col = x
        var row = y
        if (col < 0) {
            col += this.limit
            row += 4 - (this.limit + 4) % 8
        }
        if (row < 0) {
            row += this.state
            col += 4 - (this.state + 4) % 8
        }
        val mask: Int = 1 shl (8 - shift)
        val action: Int = if ((this.items as String)[bit].code and mask == 0) 0 else 1
        val index = col * this.state + row
        (this.source as ByteArray)[index] = action.toByte()
    }

    /**
     * Places the eight bits of one character, most significant first, in a fixed pattern of cells
     * that ends at the center.
     */
    fun writeBlock(centerX: Int, centerY: Int, bit: Int) {
        writePixel(centerX - 2, centerY - 2, bit, 1)
        writePixel(centerX - 2, centerY - 1, bit, 2)
        writePixel(centerX - 1, centerY - 2, bit, 3)
        writePixel(centerX - 1, centerY - 1, bit, 4)
        writePixel(centerX - 1, centerY, bit, 5)
        writePixel(centerX, centerY - 2, bit, 6)
        writePixel(centerX, centerY - 1, bit, 7)
        writePixel(centerX, centerY, bit, 8)
    }

    /**
     * Returns 0 in state 1 and -1 in state 2; any other state, such as 0 before configure, throws
     * IllegalStateException. In state 1, a result of -1 from source moves to state 2, passes the
     * total in limit to source and clears it; any other result adds to limit.
     */
    @Throws(IOException::class)
    fun readChunk(input: k_2): Int {
        return when (this.state) {
            1 -> {
                val bytesRead = (this.source as g0_2).f(input, 1024, true)
                if (bytesRead == -1) {
                    this.state = 2
                    (this.source as g0_2).a(0L, 1, this.limit, 0, null)
                    this.limit = 0
                } else {
                    this.limit += bytesRead
                }
                0
            }
            2 -> -1
            else -> throw IllegalStateException()
        }
    }

    /**
     * Must run before readChunk, since only its last step sets state to 1.
     */
    fun configure(output: i21, mime: String) {
        this.items = output
        this.source = output.l(1024, 4)
        (this.source as m21).c(
            p4_2(
                p3_2().apply {
                    this.i = mime
                    this.C = 1
                    this.D = 1
                }
            )
        )
        (this.items as i21).g()
        (this.items as i21).y(e0_2())
        this.state = 1
    }

    /**
     * Synchronized so concurrent flushes do not interleave their calls on source. A
     * RemoteException ends the flush quietly and leaves the later calls unsent.
     */
    @Synchronized
    fun flush() {
        try {
            if ((this.source as ag0).b) {
                (this.source as ag0).apply {
                    a.P1(items as ByteArray)
                    a.I2(this@StateHolder.limit)
                    a.B(this@StateHolder.state)
                    a.k4()
                    a.n()
                }
            }
        } catch (_: RemoteException) {
            // Failed remote calls are ignored.
        }
    }

    /**
     * With position 0, or while still in state 1, reading restarts at limit 0; state 2 with
     * position 5 is left unchanged.
     */
    fun reset(position: Long) {
        if (position == 0L || this.state == 1) {
            this.state = 1
            this.limit = 0
        }
    }

    constructor(source: ag0, items: ByteArray) {
        this.source = source
        this.items = items
    }

    /**
     * Sizes are widened to Long before multiplying, so large arrays cannot overflow; 12 positions
     * and 8 texture coordinates pass because both sides give 24.
     */
    constructor(limit: Int, positions: FloatArray, texCoords: FloatArray, state: Int) {
        this.limit = limit
        Assertions.checkArgument(((positions.size.toLong() * 2) == (texCoords.size.toLong() * 3)))
        this.items = positions
        this.source = texCoords
        this.state = state
    }

    /**
     * Type 8 sets limit and state to 8000 with a PopupHolder in items; any other type gives the
     * error-collector set-up: limit 64, an empty list and state 0.
     */
    constructor(type: Int, flag: Boolean) {
        when (type) {
            8 -> {
                this.items = PopupHolder(17)
                this.limit = 8000
                this.state = 8000
            }
            else -> {
                this.limit = 64
                this.items = ArrayList<Any>()
            }
        }
    }

    constructor()

}
