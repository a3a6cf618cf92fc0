package theme

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import group.deny.reader.config.ThemeOption

/** A reader theme made of a page colour and a text colour. */
class ColorTheme(
    private val name: String,
    private val pageColor: Int,
    private val textColor: Int,
    private val night: Boolean,
) : ThemeOption {
    override fun getThemeName(): String = name

    override fun getPreviewColor(): Int = pageColor

    override fun getThemeId(): Int = textColor

    override fun isNightTheme(): Boolean = night

    override fun getThemeDrawable(context: Context, night: Boolean): Drawable = ColorDrawable(pageColor)
}
