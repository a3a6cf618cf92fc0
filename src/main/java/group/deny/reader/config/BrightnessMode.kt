package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

/** A page look of the legacy reader: its font, colours and background, by [getName]. */
interface BrightnessMode {
    fun getName(): String

    fun getFontFamily(): String

    fun getTextColor(): Int

    fun getBackgroundColor(): Int

    fun getBackground(context: Context, night: Boolean): Drawable

    fun isNightMode(): Boolean
}
