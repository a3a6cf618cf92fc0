/*
 * A View predicate that holds a ChapterItem and returns false for every view passed in.
 */
package com.welvano.app.view

import android.view.View
import app.reader.page.ChapterItem

class CachePageExtraDataChapterFilter(
    private val chapterItem: ChapterItem
) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }
}
