// Stand-in for a ZXing internal under a shrunk name (the EAN-13 writer merged into MultiListener): encodes nothing.
package com.google.zxing.oned;

public class g_2 {
    public g_2(int kind) {
    }
    public com.google.zxing.common.BitMatrix i(String contents, com.google.zxing.BarcodeFormat format, java.util.EnumMap<?, ?> hints) {
        return null;
    }
}
