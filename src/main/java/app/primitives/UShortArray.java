/*
 * PrimitiveArrayValue over a short array produced by c_2.k, passing true to the superclass.
 */
package app.primitives;

import com.bumptech.glide.c_2;

import values.PrimitiveArrayValue;

public final class UShortArray extends PrimitiveArrayValue {

    public final short[] array;

    public UShortArray(short[] s) {
        super(true);
        this.array = c_2.k(s);
    }
}
