// Stand-in for a Glide internal (the engine factory merged into MultiListener): the fields it reads.
package com.bumptech.glide.load.engine;

public class n_2 {
    public Object c;
    public Object d;
}
