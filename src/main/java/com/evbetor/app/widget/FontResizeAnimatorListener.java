/*
 * Forwards each frame of a ValueAnimator to FontResizeView.updateSlider with the stored isZooming
 * flag, then requests a redraw. The animated value is cast to float, so the animator must produce
 * Float values.
 */
package com.evbetor.app.widget;

import android.animation.ValueAnimator;

public final class FontResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FontResizeView fontResizeView;
    public final boolean isZooming;

    public FontResizeAnimatorListener(FontResizeView fontResizeView, boolean isZooming) {
        this.fontResizeView = fontResizeView;
        this.isZooming = isZooming;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        fontResizeView.updateSlider(isZooming, value);
        fontResizeView.postInvalidate();
    }
}
