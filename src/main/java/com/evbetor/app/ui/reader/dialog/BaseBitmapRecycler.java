package com.evbetor.app.ui.reader.dialog;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

public abstract class BaseBitmapRecycler extends a_2 {
    protected BaseBitmapRecycler() {
        // Always passes zero to the parent constructor, whatever the subclass.
        super(0);
    }
}
