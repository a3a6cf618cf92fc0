/*
 * Supplies two fixed themes chosen by kind: 0 is a night theme named "default.night", and any
 * other value is "theme.4". Each getter switches on kind. Only the background drawable is cached,
 * and only when a day drawable is requested.
 */
package group.deny.reader.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

class PresetTheme(private val kind: Int) : ThemeOption {

  /**
   * The day drawable is built once and kept in cachedDrawable, so later calls return the same
   * instance, while the night drawable is new on every call. Both branches of one kind use the
   * same colour.
   */
  override fun getThemeDrawable(context: Context, isNight: Boolean): Drawable {
    return when (kind) {
      0 -> {
        if (isNight) ColorDrawable(Color.parseColor("#121212"))
        else cachedDrawable ?: run {
          ColorDrawable(Color.parseColor("#121212")).also { cachedDrawable = it }
        }
      }
      else -> {
        if (isNight) ColorDrawable(Color.parseColor("#ceebce"))
        else cachedDrawable ?: run {
          ColorDrawable(Color.parseColor("#ceebce")).also { cachedDrawable = it }
        }
      }
    }
  }

  override fun getThemeId(): Int {
    return when (kind) {
      0 -> Color.parseColor("#38FFFFFF")
      else -> Color.parseColor("#333333")
    }
  }

  override fun getThemeName(): String {
    return when (kind) {
      0 -> "default.night"
      else -> "theme.4"
    }
  }

  override fun isNightTheme(): Boolean {
    return when (kind) {
      0 -> true
      else -> false
    }
  }

  override fun getPreviewColor(): Int {
    return when (kind) {
      0 -> Color.parseColor("#222020")
      else -> Color.parseColor("#a1a1a1")
    }
  }

  /**
   * One cache per instance; kind never changes, so it only ever holds that kind's colour.
   */
  private var cachedDrawable: ColorDrawable? = null
}
