// Stand-in for a Glide internal under a shrunk name (a media source over a byte buffer, merged into ComponentFactory): reads the buffer.
package com.bumptech.glide.load.resource.bitmap;

public class f0_2 extends android.media.MediaDataSource {
    public java.nio.ByteBuffer buffer;
    public f0_2(java.nio.ByteBuffer buffer) { this.buffer = buffer; }
    @Override public int readAt(long position, byte[] out, int offset, int size) { if (position >= buffer.limit()) return -1; java.nio.ByteBuffer b = buffer.duplicate(); b.position((int) position); int n = Math.min(size, b.remaining()); b.get(out, offset, n); return n; }
    @Override public long getSize() { return buffer.limit(); }
    @Override public void close() { }
}
