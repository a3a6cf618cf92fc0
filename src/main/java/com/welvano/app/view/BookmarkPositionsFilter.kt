/*
 * A View predicate that holds a ReaderView and an Int list, and returns false for every view.
 */
package com.welvano.app.view

import android.view.View

class BookmarkPositionsFilter(
    private val readerView: ReaderView,
    private val list: List<Int>
) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
