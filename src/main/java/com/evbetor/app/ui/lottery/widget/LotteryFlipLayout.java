/*
 * Runs a two-phase reveal over its children, each expected to be a FlipLayout. startFlip flips the
 * selected card at once and the others one after another, 300 ms apart. It then schedules
 * animateChildren, which slides every child onto the position of child 1 and fades out all but the
 * selected one. When that 500 ms set ends, the FlipEndListener is notified if one is set.
 */
package com.evbetor.app.ui.lottery.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.utils.DensityUtils;
import elritix.io.component.widget.GridFlowLayout;

public class LotteryFlipLayout extends GridFlowLayout {

    public interface FlipEndListener {
        void onEnd();
    }

    FlipEndListener mEndFlipListener;

    public LotteryFlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateChildren(int index, boolean optVipSelected) {
        // Every child moves toward the spot of child index 1, so at least two children are needed;
        // with optVipSelected the target shifts 30 dp left, converted to pixels.
        float targetX = getChildAt(1).getX() - (optVipSelected ? DensityUtils.dpToPx(30.0F) : 0.0F);
        float targetY = getChildAt(1).getY();
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            // The translation is the target minus the current x, so each child lands on the target
            // from any starting cell; a child at x 400 with a target of 200 gets translationX
            // -200.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(child, "translationX", targetX - child.getX());
            ObjectAnimator translationY = ObjectAnimator.ofFloat(child, "translationY", targetY - child.getY());
            // The selected child keeps its alpha and only moves, so it is the one card left
            // visible.
            if (i != index) {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(child, "alpha", child.getAlpha(), 0f);
                animators.add(alpha);
            }
            animators.add(translationX);
            animators.add(translationY);

        }
        set.playTogether(animators);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mEndFlipListener != null) {
                    mEndFlipListener.onEnd();
                }
            }
        });
        set.start();
    }

    public final void startFlip(int selectedIndex, boolean optVipSelected) {
        int m = 300;
        int n = getChildCount();
        List<FlipLayout> list = new ArrayList<>();
        View selectedChild = getChildAt(selectedIndex);
        // If the selected child is not a FlipLayout, nothing happens; the other children are cast
        // without a check and must be FlipLayouts.
        if (selectedChild instanceof FlipLayout) {
            list.add((FlipLayout) selectedChild);

            for (int i = 0; i < n; i++) {
                if (i != selectedIndex) {
                    list.add((FlipLayout) getChildAt(i));
                }
            }

            for (int i = 0; i < list.size(); i++) {
                FlipLayout v = list.get(i);
                if (i > 0) {
                    // List position i starts at i*300+300 ms. With n=3: the selected card flips at
                    // 0, the others at 600 and 900 ms, and animateChildren runs at 3*300+300+300 =
                    // 1500 ms, after the last flip's back face ends near 900+448.
                    postDelayed(v::flip, i * m + m);
                } else {
                    v.flip();
                }
            }

            postDelayed(() -> animateChildren(selectedIndex, optVipSelected), (n * m) + m + m);
        }
    }

    public void setOnEndFlipListener(FlipEndListener listener) {
        // Only one listener is kept: a new call replaces it, and null stops the end notification.
        mEndFlipListener = listener;
    }
}
