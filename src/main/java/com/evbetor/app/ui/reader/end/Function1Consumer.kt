package com.evbetor.app.ui.reader.end

import gi.ChapterListItem
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * One lambda serves both callbacks; apply fails unless it returns a ChapterListItem.
 */
class Function1Consumer(private val where:Int, val function: (T:Any) -> Any?) : Consumer<Any>, Function<Any, ChapterListItem> {
    override fun accept(t: Any) {
        function(t)
    }

    override fun apply(t: Any): ChapterListItem {
        return function(t) as ChapterListItem
    }

}
