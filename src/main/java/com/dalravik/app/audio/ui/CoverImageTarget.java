package com.dalravik.app.audio.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Load target that puts the loaded bitmap on the holder's cover view.
 */
public final class CoverImageTarget extends m4.b_2 {
    public final AudioIndexAdapter this$0;
    public final AudioItemHolder $holder;

    public CoverImageTarget(AudioIndexAdapter audioIndexAdapter, AudioItemHolder audioItemHolder, ImageView imageView) {
        super(imageView, 0);
        this.this$0 = audioIndexAdapter;
        this.$holder = audioItemHolder;
    }

    @Override // m4.b_2
    public final void b(Bitmap bitmap) {
        // Using the adapter context's resources gives the drawable the display's density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.this$0.context.getResources(), bitmap);
        this.$holder.audioImageView.setImageDrawable(bitmapDrawable);
    }

    @Override // m4.b_2
    public final void f(Object resource) {
        // Casts unchecked, so a non-Bitmap resource throws ClassCastException.
        b((Bitmap) resource);
    }
}
