// Stand-in for a Glide internal (an engine built by merged factory code): its constructor.
package com.bumptech.glide.load.engine;

public class k_2 {
    public k_2(Object diskCache, Object pool) {
    }
}
