package theme

import android.graphics.Color
import group.deny.reader.config.ThemeOption

/** The reader themes by name; an unknown name gives the default light theme. */
object ThemeRegistry {
    val instance: ThemeRegistry get() = this

    private val themes: Map<String, ThemeOption> = linkedMapOf(
        "theme.1" to ColorTheme("theme.1", Color.parseColor("#F6F1E7"), Color.parseColor("#333333"), false),
        "theme.2" to ColorTheme("theme.2", Color.parseColor("#FFFFFF"), Color.parseColor("#333333"), false),
        "theme.3" to ColorTheme("theme.3", Color.parseColor("#E9DEC6"), Color.parseColor("#3E3324"), false),
        "theme.4" to ColorTheme("theme.4", Color.parseColor("#CEEBCE"), Color.parseColor("#333333"), false),
        "theme.5" to ColorTheme("theme.5", Color.parseColor("#DCE7F1"), Color.parseColor("#2F3B47"), false),
        "theme.gray" to ColorTheme("theme.gray", Color.parseColor("#E5E5E5"), Color.parseColor("#333333"), false),
        "theme.pink" to ColorTheme("theme.pink", Color.parseColor("#F9E4E7"), Color.parseColor("#4A3236"), false),
        "default.night" to ColorTheme("default.night", Color.parseColor("#121212"), Color.parseColor("#8A8A8A"), true),
    )

    fun find(name: String): ThemeOption = themes[name] ?: themes.getValue("theme.1")

    fun getTheme(name: String?): ThemeOption = find(name ?: "")
}
