// Stand-in for a Glide internal (a poolable key merged into UserActionHelper): the member it calls.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface i_2 {
    void a();
}
