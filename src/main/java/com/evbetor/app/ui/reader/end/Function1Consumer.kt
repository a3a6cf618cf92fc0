package com.evbetor.app.ui.reader.end

import gi.ChapterListItem
import li.ConsumerCallback
import li.FunctionCallback

/**
 * One lambda serves both callbacks; apply fails unless it returns a ChapterListItem.
 */
class Function1Consumer(private val where:Int, val function: (T:Any) -> Any?) : ConsumerCallback, FunctionCallback {
    override fun accept(t: Any) {
        function(t)
    }

    override fun apply(t: Any): ChapterListItem {
        return function(t) as ChapterListItem
    }

}
