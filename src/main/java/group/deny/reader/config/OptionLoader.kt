/*
 * Builds, loads and stores the reader's layout settings as a ReaderOption. createDefaultOption
 * turns fixed sp and dp sizes into pixels using the system display metrics, and picks a language
 * from the default locale. load reads each value from the private "reader_option" preferences and
 * falls back to a default option one field at a time. save writes the same keys back, including
 * the theme name that load later passes to ThemeRegistry.find, so the key names in load and save
 * must stay in step.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.edit
import theme.ThemeRegistry
import java.util.Locale

object OptionLoader {

  /**
   * Shared across the whole process; once set, it replaces the computed defaults for every later
   * load.
   */
  private var defaultOption: ReaderOption? = null

  fun setDefaultOption(option: ReaderOption) {
    defaultOption = option
  }

  fun createOption(theme: ThemeOption): ReaderOption = createDefaultOption(theme)

  fun createDefaultOption(theme: ThemeOption): ReaderOption {
    val o = ReaderOption(theme)
    // Adding 0.5 before toInt rounds to the nearest pixel: at a density of 2.75 with font scale 1,
    // 18sp is 49.5, plus 0.5 gives 50. Resources.getSystem() is used, so sizes follow the whole
    // display rather than any one Context's configuration.
    o.primaryFontSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
    o.secondaryFontSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
    o.marginTop = toPx(8f).toInt()
    o.marginStart = toPx(16f).toInt()
    o.marginEnd = toPx(16f).toInt()
    o.marginBottom = toPx(8f).toInt()
    o.lineSpaceExtra = toPx(12f).toInt()
    o.paragraphSpaceExtra = toPx(8f).toInt()
    o.headerMarginTop = toPx(32f).toInt()
    o.headerMarginBottom = toPx(32f).toInt()
    o.marginTopExtra = toPx(24f).toInt()
    o.indent = true
    o.justify = true
    val country = Locale.getDefault().country
    // Only English and Spanish are chosen by language. For every other language the country
    // decides, and both remaining branches give zh_TW. So fr-FR ends up zh_TW, while a
    // non-English, non-Spanish locale in CN, SG or MY gives zh_CN.
    val lang = when(Locale.getDefault().language) {
      "en" -> OptionConfig.LANG.en_US
      "es" -> OptionConfig.LANG.es_ES
      else -> when(country) {
        "CN", "SG", "MY" -> OptionConfig.LANG.zh_CN
        "MO", "TW", "HK" -> OptionConfig.LANG.zh_TW
        else -> OptionConfig.LANG.zh_TW
      }
    }
    o.lang = lang
    return o
  }

  /**
   * Returns the pixel value with 0.5 already added, so the callers' toInt rounds instead of
   * truncating: 8dp at density 2.625 is 21.0, becomes 21.5, then 21.
   */
  private fun toPx(dp : Float) : Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics) + 0.5f
  }

  private fun getPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("reader_option", Context.MODE_PRIVATE)
  }

  fun load(context: Context): ReaderOption {
    // getString returns the given default when the key is absent, so a first run loads the theme
    // named "default.light".
    val themeId = getPreferences(context).getString("theme_id", "default.light")
    val theme = ThemeRegistry.find(themeId!!)
    // Defaults come from setDefaultOption when the app set one; otherwise they are rebuilt from
    // the current display metrics and locale on each load.
    val def = defaultOption ?: createDefaultOption(theme)
    val o = ReaderOption(theme)
    // Each key falls back to the matching field of def, so a key with no stored value takes the
    // default while stored values win.
    o.primaryFontSize = getPreferences(context).getInt("primary_font_size", def.primaryFontSize)
    o.secondaryFontSize = getPreferences(context).getInt("secondary_font_size", def.secondaryFontSize)
    o.marginTop = getPreferences(context).getInt("margin_top", def.marginTop)
    o.marginStart  = getPreferences(context).getInt("margin_start", def.marginStart)
    o.marginEnd  = getPreferences(context).getInt("margin_end", def.marginEnd)
    o.marginBottom  = getPreferences(context).getInt("margin_bottom", def.marginBottom)
    o.lineSpaceExtra = getPreferences(context).getInt("line_space_extra", def.lineSpaceExtra)
    o.paragraphSpaceExtra = getPreferences(context).getInt("paragraph_space_extra", def.paragraphSpaceExtra)
    o.headerMarginTop = getPreferences(context).getInt("header_margin_top", def.headerMarginTop)
    o.headerMarginBottom = getPreferences(context).getInt("header_margin_bottom", def.headerMarginBottom)
    o.marginTopExtra = getPreferences(context).getInt("margin_top_extra", def.marginTopExtra)
    o.indent = getPreferences(context).getBoolean("indent", def.indent)
    o.justify = getPreferences(context).getBoolean("justify", def.justify)
    o.restoreTheme = getPreferences(context).getString("restoreTheme", def.restoreTheme) ?: ""
    // The stored string is lowercased with the English locale before it is compared with each LANG
    // value. A missing or unmatched string leaves lang null, and the option then takes def.lang.
    val lang = getPreferences(context).getString("lang", null)?.let { langStr ->
      OptionConfig.LANG.values().find { it.value == langStr.lowercase(Locale.ENGLISH) }
    }
    // Any language other than the setter's starting value zh_CN sets bit 4 in the new option's
    // changedFlags, so the first dispatchChanges reports it.
    o.lang = lang ?: def.lang
    return o
  }

  fun save(context: Context, option: ReaderOption) {
    // The core-ktx edit block writes all the puts together when it ends, by apply() by default. A
    // load right after save in the same process therefore sees the new values.
    getPreferences(context).edit {
      putString("theme_id", option.theme.getThemeName())
      putInt("primary_font_size", option.primaryFontSize)
      putInt("secondary_font_size", option.secondaryFontSize)
      putInt("margin_top", option.marginTop)
      putInt("margin_start", option.marginStart)
      putInt("margin_end", option.marginEnd)
      putInt("margin_bottom", option.marginBottom)
      putInt("line_space_extra", option.lineSpaceExtra)
      putInt("paragraph_space_extra", option.paragraphSpaceExtra)
      putInt("header_margin_top", option.headerMarginTop)
      putInt("header_margin_bottom", option.headerMarginBottom)
      putInt("margin_top_extra", option.marginTopExtra)
      putBoolean("indent", option.indent)
      putBoolean("justify", option.justify)
      putString("restoreTheme", option.restoreTheme)
      // Writes the enum's value, the same form that load matches against after lowercasing.
      putString("lang", option.lang.value)
    }
  }
}
