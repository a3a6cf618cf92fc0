package app.framework.common.ui.reader_group

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ReaderAnimatorListener(
    val fragment: WelvaNoFragment,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Kinds 0, 1 and 3 hide the mission toast, and kind 2 hides the gift frame. Any other kind
     * starts chapterTipHideAnimator after a 3000 ms delay and attaches a kind 3 listener, so the toast hides
     * when that animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> {
                super.onAnimationEnd(animation)
                fragment.mBinding.readerMissionToast.root.visibility = View.GONE
            }

            1 -> {
                super.onAnimationEnd(animation)
                fragment.mBinding.readerMissionToast.root.visibility = View.GONE
            }

            2 -> {
                fragment.mBinding.giftSuccessFrame.visibility = View.GONE
            }

            3 -> {
                super.onAnimationEnd(animation)
                fragment.mBinding.readerMissionToast.root.visibility = View.GONE
            }

            else -> {
                super.onAnimationEnd(animation)
                fragment.chapterTipHideAnimator.startDelay = 3000L
                fragment.chapterTipHideAnimator.addListener(
                    ReaderAnimatorListener(
                        fragment = fragment,
                        kind = 3
                    )
                )
                fragment.chapterTipHideAnimator.start()
            }
        }
    }
}
