package turner

import android.view.View

/** The page scrolls up or down over the one under it. */
class ScrollPageTurner : PageTurner() {
    override fun place(top: View?, x: Float, y: Float, width: Int, height: Int) {
        top?.translationX = 0f
        top?.translationY = y - height
    }
}
