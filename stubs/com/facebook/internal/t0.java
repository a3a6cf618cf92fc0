// Stand-in for a Facebook SDK internal (its set-up check, merged into the switchboards): checks nothing.
package com.facebook.internal;

public class t0 {
    public static void e(android.content.Context context) {
    }
    /** The hex digest of the bytes with the algorithm, or null when it is unavailable. */
    public static String v(String algorithm, byte[] bytes) {
        try {
            byte[] d = java.security.MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
