/*
 * Uses $r8$classId, fixed at construction, to pick what happens to the given
 * AudioInsetsNavigationLayout. With id 0 the layout is set to GONE when the animation ends. With
 * any other id, the layout is pushed down by its own height and made VISIBLE when the animation
 * starts, so it begins one full height below its resting position. Cancel and repeat events change
 * nothing for any id.
 */
package com.dalravik.app.audio.widget;

import android.animation.Animator;
import android.view.View;

public final class AudioAnimatorListener implements Animator.AnimatorListener {
    public final int $r8$classId;
    public final AudioInsetsNavigationLayout $this_apply;

    public AudioAnimatorListener(AudioInsetsNavigationLayout layout, int i) {
        this.$r8$classId = i;
        this.$this_apply = layout;
    }

    private final void onHideCancel(Animator animator) {
    }

    private final void onHideRepeat(Animator animator) {
    }

    private final void onHideStart(Animator animator) {
    }

    private final void onShowCancel(Animator animator) {
    }

    private final void onShowRepeat(Animator animator) {
    }

    private final void onShowEnd(Animator animator) {
    }

    private final void onRevealCancel(Animator animator) {
    }

    private final void onRevealRepeat(Animator animator) {
    }

    private final void onRevealEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.$r8$classId;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                // 8 is View.GONE, so the hidden layout also stops taking up space in its parent.
                this.$this_apply.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.$r8$classId;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                return;
            case 1:
                View view = this.$this_apply;
                // The offset equals the current height, e.g. a 56 px tall layout starts 56 px
                // lower; before the first layout pass getHeight is 0, so there is no offset.
                view.setTranslationY(view.getHeight());
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return;
            default:
                // Ids other than 0 and 1 get the same offset-and-show treatment as id 1.
                View otherView = this.$this_apply;
                otherView.setTranslationY(otherView.getHeight());
                otherView.setVisibility(0);
                return;
        }
    }
}
