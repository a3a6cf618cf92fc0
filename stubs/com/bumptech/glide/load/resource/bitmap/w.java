// Stand-in for a Glide internal (the hardware bitmap state merged into MultiTaskRunnable): the members it uses.
package com.bumptech.glide.load.resource.bitmap;

public class w {
    public static w a() {
        return null;
    }
    public java.util.concurrent.atomic.AtomicBoolean d = new java.util.concurrent.atomic.AtomicBoolean();
}
