/*
 * A View predicate that holds a chapter id and a List<Any>, and returns false for every view.
 */
package com.welvano.app.view

import android.view.View

class ChapterEndCommentDataFilter(
    private val chapterId: Int,
    private val chapterEndCommentDrawable: List<Any>
) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
