package turner

import android.view.View

/** The page slides sideways over the one under it. */
open class DefaultPageTurner : PageTurner() {
    override fun place(top: View?, x: Float, y: Float, width: Int, height: Int) {
        top?.translationX = x - width
        top?.translationY = 0f
    }

    /** Room for the page's shadow, so it leaves the view completely. */
    override fun pageOffset(): Int = 30
}
