// Stand-in for a Glide internal under a shrunk name (its experiments, merged into MultiDispatcher): the map it reads.
package com.bumptech.glide;

public class e {
    public java.util.Map<Object, Object> a = new java.util.HashMap<>();
}
