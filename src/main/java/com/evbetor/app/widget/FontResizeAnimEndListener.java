/*
 * When an animation ends, moves FontResizeView's slider to the startX of the item at position,
 * passing false as updateSlider's first argument. position must be a valid index into items.
 */
package com.evbetor.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FontResizeAnimEndListener extends AnimatorListenerAdapter {

    public final FontResizeView fontResizeView;
    public final int position;

    public FontResizeAnimEndListener(FontResizeView fontResizeView, int position) {
        this.fontResizeView = fontResizeView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final float endValue = fontResizeView.items[position].startX;
        fontResizeView.updateSlider(false, endValue);
    }
}
