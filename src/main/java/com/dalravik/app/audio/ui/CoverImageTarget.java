/*
 * Acts as a Glide target that shows a loaded cover bitmap in the holder's audio image view.
 * setResource wraps the bitmap in a BitmapDrawable and sets it. f accepts an untyped resource and
 * delegates to setResource.
 */
package com.dalravik.app.audio.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class CoverImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final AudioIndexAdapter this$0;
    public final AudioItemHolder $holder;

    public CoverImageTarget(AudioIndexAdapter audioIndexAdapter, AudioItemHolder audioItemHolder, ImageView imageView) {
        super(imageView);
        this.this$0 = audioIndexAdapter;
        this.$holder = audioItemHolder;
    }

    @Override // BitmapImageViewTarget
    public final void setResource(Bitmap bitmap) {
        // Using the cover view's resources gives the drawable the display's density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.$holder.getAudioImageView().getResources(), bitmap);
        this.$holder.getAudioImageView().setImageDrawable(bitmapDrawable);
    }

    public final void f(Object resource) {
        // Throws ClassCastException if the resource is not a Bitmap.
        setResource((Bitmap) resource);
    }
}
