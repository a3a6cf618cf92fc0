// Stand-in for a crypto library internal (merged into TaggedHolder): joins byte arrays in order.
package crypto;

import java.io.ByteArrayOutputStream;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[][] arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] a : arrays) out.write(a, 0, a.length);
        return out.toByteArray();
    }
}
