/*
 * A stateless object usable as a View filter; every call returns false.
 */
package com.welvano.app.view

import android.view.View

object CoverDataFilter : (View) -> Boolean {

    override fun invoke(chapterEnd: View): Boolean {
        return false
    }

}
