package group.deny.highlight

import android.view.View
import android.view.ViewGroup

/**
 * A guide view laid over a screen to point the user at one of its parts. A click on it dismisses
 * it when dismissOnClick is set.
 */
class HighlightGuide(private val guideView: View) {
    var dismissOnClick: Boolean = true

    /** Takes the guide off the screen. */
    fun dismiss() {
        (guideView.parent as? ViewGroup)?.removeView(guideView)
    }
}
