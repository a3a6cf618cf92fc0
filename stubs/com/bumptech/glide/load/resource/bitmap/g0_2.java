// Stand-in for a Glide internal under a shrunk name (the video decoder's media source initializer, merged into the switchboards): the members they override.
package com.bumptech.glide.load.resource.bitmap;

public interface g0_2 {
    void e(android.media.MediaExtractor extractor, Object source) throws java.io.IOException;
    void i(android.media.MediaMetadataRetriever retriever, Object source);
}
