// Stand-in for a ZXing internal under a shrunk name (a barcode writer merged into MultiListener): the member it overrides.
package com.google.zxing;

public interface d_2 {
    com.google.zxing.common.BitMatrix i(String contents, com.google.zxing.BarcodeFormat format, java.util.EnumMap<?, ?> hints);
}
