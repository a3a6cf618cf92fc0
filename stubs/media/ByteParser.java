// Stand-in for an ExoPlayer internal (a parsable byte array merged into AppUtils): the members it calls.
package media;

public class ByteParser {
    public int position;
    public byte[] data = new byte[0];
    public int readUnsignedByte() {
        return 0;
    }
    public int readUnsignedShort() {
        return 0;
    }
    public long readUnsignedInt() {
        return 0;
    }
    public long readUtf8EncodedLong() {
        return 0;
    }
}
