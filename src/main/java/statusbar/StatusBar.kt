package statusbar

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/** Lets the content draw under a transparent status bar. */
fun Window.setTranslucentStatus() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    statusBarColor = Color.TRANSPARENT
}

/** light: dark icons for a light status bar; otherwise light icons. */
fun Window.setLightStatusBar(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = light
}

object StatusBarUtils {
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) = window.setLightStatusBar(light)

    @JvmStatic
    fun setTranslucentStatus(window: Window) = window.setTranslucentStatus()
}
