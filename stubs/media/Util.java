// Stand-in for an ExoPlayer internal (its CRC-8 table, merged into AppUtils).
package media;

public class Util {
    public static int[] crc8Table = new int[256];
}
