/*
 * A stateless singleton View predicate that returns false for every view.
 */
package com.welvano.app.view

import android.view.View

object ChapterEndDrawableFilter : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
