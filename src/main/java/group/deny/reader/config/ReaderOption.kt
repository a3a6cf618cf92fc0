/*
 * Holds one reader's layout and language settings and tells registered listeners when they change.
 * Most layout fields are delegated to ConfigProperty along with the shared onPropertyChanged,
 * while lang records its own change as bit 4 of changedFlags. Pending bits build up until
 * dispatchChanges passes them to each observer as three booleans and clears them.
 */
package group.deny.reader.config

import android.graphics.Typeface

/**
 * 阅读选项
 * [theme] 主题
 */
class ReaderOption constructor(
  var theme: ThemeOption
) {

  /**
   * Declared above the delegated properties because their initializers take it, and initializers
   * run in declaration order.
   */
  private val onPropertyChanged = OnPropertyChanged(this)
  var onChanged: (() -> Unit)? = null

  var primaryFontSize : Int by ConfigProperty(0, onPropertyChanged)
  var secondaryFontSize : Int by ConfigProperty(0, onPropertyChanged)

  /**
   * 块垂直方向间距
   * Content Padding top
   */
  var marginTop : Int by ConfigProperty(0, onPropertyChanged)
  var marginStart : Int by ConfigProperty(0, onPropertyChanged)
  var marginEnd : Int by ConfigProperty(0, onPropertyChanged)
  var marginBottom : Int by ConfigProperty(0, onPropertyChanged)

  var lineSpaceExtra : Int by ConfigProperty(0, onPropertyChanged)
  var paragraphSpaceExtra : Int by ConfigProperty(0, onPropertyChanged)
  var marginTopExtra : Int by ConfigProperty(0, onPropertyChanged)
  /** Status bar height in pixels, set by the reader screen. */
  var statusBarHeight = 0

  val isIndent: Boolean get() = indent
  val isJustify: Boolean get() = justify

  /**
   * Assigning the current value returns early, so no flag is raised; a real change ORs in 4, which
   * dispatchChanges reports as its third argument.
   */
  var lang = OptionConfig.LANG.zh_CN
    set(value) {
      if (field == value) {
        return
      }
      field = value
      changedFlags = changedFlags or 4
    }

  var headerMarginTop : Int by ConfigProperty(0, onPropertyChanged)
  var headerMarginBottom : Int by ConfigProperty(0, onPropertyChanged)

  /**
   * 缩进
   */
  var indent by ConfigProperty(true, onPropertyChanged)

  var restoreTheme = ""


  /**
   * 是否两端对齐
   */
  var justify : Boolean by ConfigProperty(true, onPropertyChanged)

  var typeface : Typeface? by ConfigProperty(null, onPropertyChanged)


  var changedFlags = 0

  private var observers : ArrayList<ConfigChangeListener>? = null

  /**
   * Flags are copied and cleared before listeners run, so a change made inside a callback stays
   * pending for the next call instead of being dropped. With no observers the flags are still
   * cleared. For example, changedFlags = 12 calls onConfigChanged(true, false, true).
   */
  fun dispatchChanges() {
    val flags = changedFlags
    if (flags > 0) {
      changedFlags = 0
      observers?.forEach {
        it.onConfigChanged(flags and 8 > 0,
          flags and 2 > 0,
          flags and 4 > 0
          )
      }
    }
  }

  val language: OptionConfig.LANG get() = lang

  fun setTextSize(px: Int) {
    primaryFontSize = px
  }

  fun setLineSpacing(px: Int) {
    lineSpaceExtra = px
  }

  fun setParagraphSpacing(px: Int) {
    paragraphSpaceExtra = px
  }

  /** The sizes in pixels, under the names the reader's menu reads them by. */
  val primaryFontSize2: Int get() = primaryFontSize
  val lineSpaceExtra2: Int get() = lineSpaceExtra
  val paragraphSpaceExtra2: Int get() = paragraphSpaceExtra

  /** The setters the reader's menu calls; each marks its change for the next dispatchChanges. */
  @JvmName("setPrimaryFontSizePx")
  fun setPrimaryFontSize(px: Int) {
    primaryFontSize = px
  }

  /**
   * The property's own setter already has the JVM name setLineSpaceExtra, so this function needs
   * another JVM name to compile; Kotlin callers still use the Kotlin name.
   */
  @JvmName("setLineSpaceExtraPx")
  fun setLineSpaceExtra(px: Int) {
    lineSpaceExtra = px
  }

  @JvmName("setParagraphSpaceExtraPx")
  fun setParagraphSpaceExtra(px: Int) {
    paragraphSpaceExtra = px
  }

  fun addConfigListener(observer: ConfigChangeListener) = addObserver(observer)

  fun addObserver(observer : ConfigChangeListener) {
    // The list is created on first use, and an observer added twice is notified twice.
    if (null == observers ) observers = ArrayList<ConfigChangeListener>()
    observers?.add(observer)
  }
}

