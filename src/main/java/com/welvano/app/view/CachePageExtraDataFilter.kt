/*
 * A View predicate that holds a ChapterItem and a PageItem.PageStyle; invoke returns false for any
 * view given.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.PageItem
import app.reader.page.ChapterItem

class CachePageExtraDataFilter(
    private val chapterItem: ChapterItem,
    private val pageStyle: PageItem.PageStyle
) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
