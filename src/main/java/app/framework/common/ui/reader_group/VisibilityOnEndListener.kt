package app.framework.common.ui.reader_group

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The app's listener that gives [view] the visibility [visibility] once a hide animation ends. */
class VisibilityOnEndListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
