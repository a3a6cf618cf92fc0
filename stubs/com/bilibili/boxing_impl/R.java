// Stand-in for boxing (not served by any registry): a small working media picker - the impl library's R class, as in a non-namespaced build: the resource the app reads from it, with the app's value.
package com.bilibili.boxing_impl;

public final class R {
    public static final class drawable {
        public static final int ic_boxing_broken_image = and.legendnovel.app.R.drawable.ic_boxing_broken_image;
    }
}
