// Stand-in for a Glide internal (the image header reader merged into MultiDispatcher): the members it overrides.
package com.bumptech.glide.load.resource.bitmap;

public interface m_2 {
    short getUInt8() throws java.io.IOException;
    int getUInt16() throws java.io.IOException;
    long skip(long total) throws java.io.IOException;
    int read(byte[] buffer, int byteCount) throws java.io.IOException;
}
