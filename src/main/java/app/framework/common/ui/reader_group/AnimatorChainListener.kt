package app.framework.common.ui.reader_group

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.evbetor.app.ui.bookdetail.BookDetailActivity

class AnimatorChainListener(
    val playAnimator: ObjectAnimator,
    val withAnimator: ObjectAnimator,
    val afterAnimator: ObjectAnimator,
    val nextPlayAnimator: ObjectAnimator,
    val nextWithAnimator: ObjectAnimator,
    val nextBeforeAnimator: ObjectAnimator,
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * When the watched animation ends, this runs afterAnimator first, then playAnimator with
     * withAnimator. When that set ends, AnimatorSetListener runs nextPlayAnimator with
     * nextWithAnimator, then nextBeforeAnimator. Kind 0 requires a WelvaNoFragment target, and
     * any other kind requires a BookDetailActivity target. The kind is passed on as 0 or 1
     * accordingly.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(this.playAnimator)
                    .with(this.withAnimator)
                    .after(this.afterAnimator)
                animatorSet.start()
                animatorSet.addListener(
                    AnimatorSetListener(
                        playAnimator = this.nextPlayAnimator,
                        withAnimator = this.nextWithAnimator,
                        beforeAnimator = this.nextBeforeAnimator,
                        target = this.target as WelvaNoFragment,
                        kind = 0
                    )
                )
            }

            else -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(this.playAnimator)
                    .with(this.withAnimator)
                    .after(this.afterAnimator)
                animatorSet.start()
                animatorSet.addListener(
                    AnimatorSetListener(
                        playAnimator = this.nextPlayAnimator,
                        withAnimator = this.nextWithAnimator,
                        beforeAnimator = this.nextBeforeAnimator,
                        target = this.target as BookDetailActivity,
                        kind = 1
                    )
                )
            }
        }
    }
}
