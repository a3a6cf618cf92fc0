package app.framework.common.ui.reader_group

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.evbetor.app.ui.bookdetail.BookDetailActivity

class AnimatorSetListener(
    val playAnimator: ObjectAnimator,
    val withAnimator: ObjectAnimator,
    val beforeAnimator: ObjectAnimator,
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * When the watched animation ends, playAnimator runs together with withAnimator, then
     * beforeAnimator runs. With kind 0 the target must be a WelvaNoFragment, and the gift
     * frame hides once the set ends. Any other kind requires a BookDetailActivity target.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(this.playAnimator)
                    .with(this.withAnimator)
                    .before(this.beforeAnimator)
                animatorSet.start()
                animatorSet.addListener(
                    ReaderAnimatorListener(
                        fragment = this.target as WelvaNoFragment,
                        kind = 2
                    )
                )
            }

            else -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(this.playAnimator)
                    .with(this.withAnimator)
                    .before(this.beforeAnimator)
                animatorSet.start()
                animatorSet.addListener(
                    VisibilityOnEndListener((this.target as BookDetailActivity).findViewById(and.legendnovel.app.R.id.gift_success_frame), android.view.View.GONE)
                )
            }
        }
    }
}
