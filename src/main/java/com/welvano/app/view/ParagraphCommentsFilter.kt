/*
 * A View predicate over a pair of an Int and a String-to-Int map; it always returns false.
 */
package com.welvano.app.view

import android.view.View

class ParagraphCommentsFilter(private val comments: Pair<Int, Map<String, Int>>) : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
