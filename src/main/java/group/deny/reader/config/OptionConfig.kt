/*
 * Holds reader layout and appearance settings: numeric sizes and margins, the BrightnessMode theme
 * and the language. A change only sets a bit in dirtyFlags and does not notify anyone.
 * dispatchChanges then sends the collected bits to every observer in a single call and clears
 * them, so callers make their changes first and dispatch once.
 */
package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

class OptionConfig(private var theme: BrightnessMode) {

    /**
     * This callback is handed to every ConfigProperty; it marks PROPERTY as the pending change
     * kind.
     */
    private val onPropertyChanged = { dirtyFlags = dirtyFlags or PROPERTY }

    var primaryFontSize by
        ConfigProperty(0, onPropertyChanged)

    var secondaryFontSize by
        ConfigProperty(0, onPropertyChanged)

    var marginTop by
        ConfigProperty(0, onPropertyChanged)

    var marginStart by
        ConfigProperty(0, onPropertyChanged)

    var marginEnd by
        ConfigProperty(0, onPropertyChanged)

    var marginBottom by
        ConfigProperty(0, onPropertyChanged)

    var lineSpaceExtra by ConfigProperty(0, onPropertyChanged)

    var paragraphSpaceExtra by
        ConfigProperty(0, onPropertyChanged)

    var marginTopExtra by
        ConfigProperty(0, onPropertyChanged)

    var headerMarginTop by
        ConfigProperty(0, onPropertyChanged)

    var headerMarginBottom by ConfigProperty(0, onPropertyChanged)

    private var lang = LANG.zh_CN

    /**
     * Created on the first addObserver; while it is null, dispatchChanges just clears the flags.
     */
    private var observers: MutableList<ConfigObserver>? = null

    // Pending change kinds (THEME, PROPERTY, LANG_CHANGED) not yet dispatched
    private var dirtyFlags = 0

    private fun isThemeChanged(flags: Int): Boolean {
        // The infix and binds tighter than >, so this tests the masked bit: flags 10 and 8 gives
        // 8, which is true.
        return flags and THEME > 0
    }

    private fun isPropertyChanged(flags: Int): Boolean {
        return flags and PROPERTY > 0
    }

    private fun isLangChanged(flags: Int): Boolean {
        return flags and LANG_CHANGED > 0
    }

    fun getFontFamily(): String {
        return theme.getFontFamily()
    }

    fun getTextColor(): Int {
        return theme.getTextColor()
    }

    fun getBackgroundColor(): Int {
        return theme.getBackgroundColor()
    }

    fun getBackground(context: Context): Drawable {
        return theme.getBackground(context, true)
    }

    fun isNightMode(): Boolean {
        return theme.isNightMode()
    }

    fun setLang(lang: LANG) {
        // Setting the current language again records no change.
        if (this.lang == lang) {
            return
        }
        this.lang = lang
        dirtyFlags = dirtyFlags or LANG_CHANGED
    }

    fun addObserver(observer: ConfigObserver) {
        if (observers == null) {
            observers = ArrayList()
        }
        observers?.add(observer)
    }

    fun setTheme(theme: BrightnessMode) {
        // Unlike setLang, this marks THEME even when the same theme is passed again.
        this.theme = theme
        dirtyFlags = dirtyFlags or THEME
    }

    fun dispatchChanges() {
        val flags = dirtyFlags
        if (flags > 0) {
            // The flags are cleared before observers run, so a change made inside a callback waits
            // for the next dispatch. For example, setTheme plus setLang gives 12, and observers
            // receive true, false, true.
            dirtyFlags = 0
            observers?.forEach {
                it.onConfigChanged(
                    isThemeChanged(flags),
                    isPropertyChanged(flags),
                    isLangChanged(flags)
                )
            }
        }
    }

    companion object {
        /**
         * Each flag is a distinct single bit, so several pending kinds can be combined with or.
         */
        const val THEME = 8
        const val PROPERTY = 2
        const val LANG_CHANGED = 4
    }

    interface ConfigObserver {
        fun onConfigChanged(theme: Boolean, property: Boolean, lang: Boolean)
    }

    enum class LANG(val value: String) {
        zh_CN("zh_cn"), zh_TW("zh_tw"), en_US("en_us"), es_ES("es_es")
    }
}
