// Stand-in for a Glide internal under a shrunk name (the bitmap pool, merged into ComponentFactory): the members it overrides.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface b_2 {
    android.graphics.Bitmap a(int width, int height, android.graphics.Bitmap.Config config);
    void b(android.graphics.Bitmap bitmap);
    android.graphics.Bitmap c(int width, int height, android.graphics.Bitmap.Config config);
    void d(int level);
    void f();
}
