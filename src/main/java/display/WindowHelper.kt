package display

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * The start screen's window: drawn under a transparent status bar, edge to edge.
 */
object WindowHelper {
    @JvmStatic
    fun applyStyle(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}
