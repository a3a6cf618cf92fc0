package turner

import android.view.View

/**
 * Moves the two pages of a page turn. [top] is the page that moves (the current page when turning
 * forward, the previous page when turning back); [bottom] stays under it. [x] and [y] run from 0
 * (top page fully off to the left or top) to the view size (top page in place).
 */
abstract class PageTurner {
    open fun draw(top: View?, bottom: View?, x: Float, y: Float, width: Int, height: Int) {
        bottom?.translationX = 0f
        bottom?.translationY = 0f
        if (width == 0 && height == 0) {
            // at rest: only the page shown is drawn, in place
            top?.translationX = 0f
            top?.translationY = 0f
            return
        }
        place(top, x, y, width, height)
    }

    /** The same movement while the finger drags the page. */
    open fun drag(top: View?, bottom: View?, x: Float, y: Float, width: Int, height: Int) {
        draw(top, bottom, x, y, width, height)
    }

    protected abstract fun place(top: View?, x: Float, y: Float, width: Int, height: Int)

    /** How far past the view edge a page leaves when it has turned. */
    open fun pageOffset(): Int = 0

    /** How far a page may be dragged past its rest place. */
    open fun edgeOffset(): Int = 0
}
