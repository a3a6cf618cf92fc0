/*
 * Input buffer for a decoder that holds sample bytes in data, optional supplementalData, a
 * timestamp and an end-of-stream flag. ensureSpaceForWrite grows data on demand through
 * createBuffer, where bufferMode picks heap or direct allocation or makes growth fail. Growing
 * copies the bytes already written and keeps the byte order. Callers write into data, call
 * flipBuffers to switch both buffers from writing to reading, and call reset to clear them for
 * reuse.
 */
package app.decoder;

import androidx.room.v;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer$InsufficientCapacityException;
import com.google.android.exoplayer2.m0_2;
import com.google.android.gms.internal.ads.cx0;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SampleInputBuffer extends v {

    public final int bufferMode;
    public ByteBuffer data;
    public boolean endOfStream;
    public long timeUs;
    public final cx0 formatHolder;
    public ByteBuffer supplementalData;

    static {
        m0_2.a("goog.exo.decoder");
    }

    public SampleInputBuffer(int bufferReplacementMode) {
        super(3);
        this.formatHolder = new cx0(1);
        this.bufferMode = bufferReplacementMode;
    }

    // Mode 1 allocates heap buffers, mode 2 direct buffers; any other mode cannot grow the buffer.
    public final ByteBuffer createBuffer(int requiredCapacity) {
        switch (bufferMode) {
            case 1:
                return ByteBuffer.allocate(requiredCapacity);
            case 2:
                return ByteBuffer.allocateDirect(requiredCapacity);
            default:
                // The exception reports the current capacity, 0 when no buffer exists yet, next to
                // the size that was asked for.
                int currentCapacity = data == null ? 0 : data.capacity();
                throw new DecoderInputBuffer$InsufficientCapacityException(currentCapacity, requiredCapacity);
        }
    }

    public void reset() {
        b = 0;
        ByteBuffer dataBuffer = this.data;
        // clear() resets position and limit without freeing memory, so the same capacity is reused
        // for the next sample.
        if (dataBuffer != null) {
            ((Buffer) dataBuffer).clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            ((Buffer) supplementalBuffer).clear();
        }
        this.endOfStream = false;
    }

    public final void ensureSpaceForWrite(int requiredCapacity) {
        ByteBuffer buffer = data;
        // With no buffer yet, exactly requiredCapacity is allocated and nothing needs copying.
        if (buffer == null) {
            data = createBuffer(requiredCapacity);
            return;
        }
        int capacity = buffer.capacity();
        int position = buffer.position();
        // Needed space counts the bytes already written: position 100 plus 50 required needs 150,
        // so a capacity of 128 forces a new buffer of exactly 150.
        int totalCapacity = position + requiredCapacity;
        if (capacity >= totalCapacity) {
            data = buffer;
            return;
        }
        ByteBuffer newBuffer = createBuffer(totalCapacity);
        // A new ByteBuffer starts big-endian, so the old buffer's order is copied to keep
        // multi-byte reads consistent.
        newBuffer.order(buffer.order());
        // Flipping exposes bytes 0..position for put, which copies them and leaves newBuffer
        // positioned right after them for further writes.
        if (position > 0) {
            ((Buffer) buffer).flip();
            newBuffer.put(buffer);
        }
        data = newBuffer;
    }

    public final void flipBuffers() {
        ByteBuffer dataBuffer = this.data;
        if (dataBuffer != null) {
            ((Buffer) dataBuffer).flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            ((Buffer) supplementalBuffer).flip();
        }
    }
}
