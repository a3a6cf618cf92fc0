package screen

import android.content.res.Resources
import android.view.Window
import android.view.WindowManager

object ScreenUtils {
    /** Hides the status bar over the window, or shows it again when [showStatusBar] is set. */
    fun updateWindow(window: Window, showStatusBar: Boolean) {
        if (showStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    fun statusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
