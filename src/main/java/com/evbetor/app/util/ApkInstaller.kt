package com.evbetor.app.util

import android.animation.ObjectAnimator
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Screen and input helpers of the reader and the account forms. */
object ApkInstaller {
    /** Hides the status and navigation bars until the user swipes them back (immersive). */
    @JvmStatic
    fun hideSystemUi(view: View) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /** The system screen brightness, 0 to 255 (128 when it can't be read). */
    @JvmStatic
    fun getScreenBrightness(context: Context): Int =
        try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            128
        }

    /** Closes the soft keyboard shown for the window of [view]. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shakes [view] sideways to point at a wrong entry. */
    @JvmStatic
    fun highlightError(view: View) {
        val d = 8 * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, d, -d, d, 0f).setDuration(300).start()
    }
}
