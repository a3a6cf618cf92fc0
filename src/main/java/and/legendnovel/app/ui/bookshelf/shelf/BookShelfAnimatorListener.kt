/*
 * Chains the sign-in view's animations through the fragment's shared animators, choosing its step
 * by the action code. Action 0 starts mAnimatorStart and shows mSignInView. Action 1 hides the
 * view and detaches itself. Any other code queues mAnimatorEnd to start after 2000 ms, with a
 * fresh action-1 listener attached.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BookShelfAnimatorListener(val fragment: BookShelfFragment, val action: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (action) {
            0 -> {
                super.onAnimationEnd(animation)

                fragment.mAnimatorStart.start()
                fragment.mSignInView.setVisibility(View.VISIBLE)
                // The 1000 ms duration is assigned only after start() has been called on
                // mAnimatorStart.
                fragment.mAnimatorStart.duration = 1000

            }
            1 -> {
                super.onAnimationEnd(animation)
                fragment.mSignInView.setVisibility(View.GONE)
                animation.removeListener(this)
            }
            else -> {
                super.onAnimationEnd(animation)
                fragment.mAnimatorEnd.startDelay = 2000
                // A new listener is added on every pass and detaches itself after hiding, so
                // hiding runs once per pass.
                fragment.mAnimatorEnd.addListener(
                    BookShelfAnimatorListener(
                        fragment,
                        1
                    )
                )
                fragment.mAnimatorEnd.start()

            }
        }
    }
}
