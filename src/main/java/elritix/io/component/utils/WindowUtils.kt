package elritix.io.component.utils

import android.view.Window
import statusbar.setTranslucentStatus

object WindowUtils {
    /** Lets the screen's content draw under a transparent status bar. */
    @JvmStatic
    fun setup(window: Window) {
        window.setTranslucentStatus()
    }
}
