package group.deny.reader.config

import android.graphics.Typeface
import app.framework.common.ui.reader_group.ReaderObservableProperty

/**
 * 阅读选项
 * [theme] 主题
 */
class ReaderOption constructor(
  var theme: ThemeOption
) {

  private val onPropertyChanged = OnPropertyChanged(this)
  var onChanged: (() -> Unit)? = null

  var primaryFontSize : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var secondaryFontSize : Int by ReaderObservableProperty(onPropertyChanged, 0)

  /**
   * 块垂直方向间距
   * Content Padding top
   */
  var marginTop : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var marginStart : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var marginEnd : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var marginBottom : Int by ReaderObservableProperty(onPropertyChanged, 0)

  var lineSpaceExtra : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var paragraphSpaceExtra : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var marginTopExtra : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var lang = OptionConfig.LANG.zh_CN
    set(value) {
      if (field == value) {
        return
      }
      field = value
      // Bit 4 marks a language change and reaches observers as the third argument.
      changedFlags = changedFlags or 4
    }

  var headerMarginTop : Int by ReaderObservableProperty(onPropertyChanged, 0)
  var headerMarginBottom : Int by ReaderObservableProperty(onPropertyChanged, 0)

  /**
   * 缩进
   */
  var indent by ReaderObservableProperty(onPropertyChanged, true)

  var restoreTheme = ""


  /**
   * 是否两端对齐
   */
  var justify : Boolean by ReaderObservableProperty(onPropertyChanged, true)

  var typeface : Typeface? by ReaderObservableProperty(onPropertyChanged, null)


  /**
   * Bit mask of pending changes. 8, 2 and 4 feed the three onConfigChanged arguments in that
   * order. Only dispatchChanges clears it.
   */
  var changedFlags = 0

  private var observers : ArrayList<ConfigChangeListener>? = null

  fun dispatchChanges() {
    val flags = changedFlags
    if (flags > 0) {
      // Cleared before notifying, so changes made inside a callback stay pending for the next
      // dispatch.
      changedFlags = 0
      observers?.forEach {
        it.onConfigChanged(flags and 8 > 0,
          flags and 2 > 0,
          flags and 4 > 0
          )
      }
    }
  }

  fun addObserver(observer : ConfigChangeListener) {
    // Created on the first observer. Until then, dispatching only clears the flags.
    if (null == observers ) observers = ArrayList<ConfigChangeListener>()
    observers?.add(observer)
  }
}
