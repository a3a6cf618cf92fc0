// Stand-in for a Glide internal (the engine's job/resource listener, merged into the switchboards): the member they call.
package com.bumptech.glide.load.engine;

public interface o_2 {
    void d(Object key, Object resource);
}
