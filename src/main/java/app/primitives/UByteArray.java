/*
 * PrimitiveArrayValue over a byte array produced by c_2.i, passing false to the superclass.
 */
package app.primitives;

import com.bumptech.glide.c_2;

import values.PrimitiveArrayValue;

public final class UByteArray extends PrimitiveArrayValue {

    public final byte[] array;

    public UByteArray(byte[] b) {
        super(false);
        this.array = c_2.i(b);
    }
}
