package app.decoder;

import media.DecoderOutput;
import media.MediaSample;

/**
 * Decoder fed with input samples that yields decoded output.
 */
public interface SampleDecoder {

    /**
     * Returns the next input buffer.
     */
    Object dequeueInputBuffer();

    /**
     * Queues an input buffer for decoding.
     *
     * @param inputBuffer The input buffer to be decoded.
     */
    void queueInputBuffer(MediaSample inputBuffer);

    /**
     * Returns the next output buffer.
     */
    DecoderOutput dequeueOutputBuffer();

    /** Flushes the decoder. */
    void flush();

    /** Releases the decoder. */
    void release();
}
