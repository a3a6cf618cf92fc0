// Stand-in for a Glide internal (a linked entry of the grouped map merged into UserActionHelper): its links and values.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class d_2 {
    public i_2 a;
    public java.util.ArrayList b;
    public d_2 c;
    public d_2 d;
    public d_2(i_2 key) { this.a = key; this.c = this; this.d = this; }
}
