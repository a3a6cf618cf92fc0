/*
 * Treats its two children as the front and back faces of a card. After inflation the back face is
 * turned to -90 degrees on Y and made transparent. flip() rotates the front out to 90 degrees
 * while fading it, then, after a short delay, rotates the back in to 0 and fades it in, each over
 * 300 ms. Clipping is turned off so the turning faces can draw past the layout's bounds.
 */
package com.evbetor.app.ui.lottery.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlipLayout extends FrameLayout {

    private View mFrontView;
    private View mBackView;

    public FlipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private FlipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(false);
        }
        setClipToPadding(false);
    }

    public void flip() {
        mFrontView.animate()
                .rotationY(90f)
                .alpha(0f)
                .setDuration(300);
        mBackView.animate()
                .rotationY(0f)
                .setStartDelay(148)
                .alpha(1f)
                .setDuration(300);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The count check is skipped in edit mode so the layout can render in previews.
        if (getChildCount() != 2 && !isInEditMode()) {
            throw new IllegalStateException("The ClipLayout must be 2 child view.");
        }
        mFrontView = getChildAt(0);
        mBackView = getChildAt(1);

        mBackView.setRotationY(-90);
        mBackView.setAlpha(0f);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
