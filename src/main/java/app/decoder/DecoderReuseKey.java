/*
 * Immutable value recording a decoder reuse decision: the codec name, the old and new Format, and
 * either a reuse result or discard reasons. The constructor checks these inputs before storing
 * them, so every built key has a non-empty name and non-null formats. equals compares all five
 * fields, and hashCode mixes the same five, so equal keys hash alike.
 */
package app.decoder;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;

public final class DecoderReuseKey {

    public final Format newFormat;
    public final Format oldFormat;
    public final String name;
    public final int discardReasons;
    public final int reuseResult;

    public DecoderReuseKey(String codecName, Format oldFormat, Format format, int reuseResult, int discardReasons) {
        // Rejects a key where both codes are nonzero: (reuseResult 2, discardReasons 0) and (0, 4)
        // pass, while (2, 4) throws IllegalArgumentException.
        Assertions.checkArgument(reuseResult == 0 || discardReasons == 0);
        if (TextUtils.isEmpty(codecName)) {
            throw new IllegalArgumentException();
        }
        name = codecName;
        // getClass() throws NullPointerException on a null oldFormat, so a null fails here rather
        // than later inside equals or hashCode; newFormat gets the same check below.
        oldFormat.getClass();
        this.oldFormat = oldFormat;
        format.getClass();
        this.newFormat = format;
        this.reuseResult = reuseResult;
        this.discardReasons = discardReasons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DecoderReuseKey.class == obj.getClass()) {
            DecoderReuseKey other = (DecoderReuseKey) obj;
            return reuseResult == other.reuseResult && discardReasons == other.discardReasons && name.equals(other.name) && oldFormat.equals(other.oldFormat) && newFormat.equals(other.newFormat);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((527 + reuseResult) * 31) + discardReasons) * 31) + name.hashCode();
        return newFormat.hashCode() + ((oldFormat.hashCode() + (hashCode * 31)) * 31);
    }
}
