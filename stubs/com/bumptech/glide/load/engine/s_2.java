// Stand-in for a Glide internal (an engine job, built by merged factory code): the constructor it is built with.
package com.bumptech.glide.load.engine;

public class s_2 {
    public s_2(Object diskCacheExecutor, Object sourceExecutor, Object unlimitedExecutor, Object animationExecutor,
               o_2 jobListener, o_2 resourceListener, Object pool) {
    }
}
