/*
 * Serves as an Rx Consumer, an Rx Predicate and a grid item listener, and each role just forwards
 * to the wrapped object. ErrorReportDialog wraps itself for item selection, and it wraps lambdas
 * for text filtering, text changes and the result callback. ErrorReportDialogModel wraps its
 * success lambda.
 */
package com.evbetor.app.ui.reader.dialog

import android.view.View
import android.widget.RadioButton
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import app.ui.decoration.OnItemSelectListener

// Wraps a callback or the error report dialog; `$id` tells which role the call site gave it.
class TaggedListener(private val `$this`: Any, private val `$id`: Int) : Consumer<Any?>, OnItemSelectListener, Predicate<Any?> {
    override fun onItemSelect(view: View, itemView: View, progress: Int) {
        val dialog = `$this` as ErrorReportDialog
        // Types are numbered from 1, so the first item (progress 0) gives state 1 and the third
        // item gives state 3.
        dialog.state = progress + 1
        var i = 0
        val childCount = dialog.mBinding.typeGridGroup.childCount
        // Unchecks every button except the one at progress, which keeps a single selection because
        // the buttons themselves are not clickable.
        while (i < childCount) {
            val button = dialog.mBinding.typeGridGroup.getChildAt(i) as RadioButton
            button.isChecked = i == progress
            i++
        }
    }

    override fun accept(obj: Any?) {
        // Every branch invokes the wrapped function with the value, so the id makes no difference
        // here.
        when (`$id`) {
            0 -> (`$this` as Function1<Any?, Unit>)(obj)
            2 -> (`$this` as Function1<Any?, Unit>)(obj)
            3 -> (`$this` as Function1<Any?, Unit>)(obj)
            4 -> (`$this` as Function1<Any?, Unit>)(obj)
            5 -> (`$this` as Function1<Any?, Unit>)(obj)
            6 -> (`$this` as Function1<Any?, Unit>)(obj)
            7 -> (`$this` as Function1<Any?, Unit>)(obj)
            8 -> (`$this` as Function1<Any?, Unit>)(obj)
            else -> (`$this` as Function1<Any?, Unit>)(obj)
        }
    }

    override fun test(obj: Any): Boolean {
        // Casts the wrapped object to a function that returns Boolean; ErrorReportDialog passes
        // one that returns isShowing.
        return (`$this` as Function1<Any?, Boolean>)(obj)
    }
}
