/*
 * A View predicate keyed by a chapter id that returns false for every view.
 */
package com.welvano.app.view

import android.view.View

class ClearCommentFilter(private val chapterId: Int) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
