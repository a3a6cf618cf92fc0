/*
 * Adapts TextWatcher callbacks for one observer. Mode 0 reports afterTextChanged as a
 * TextChangeEvent, other modes report the sequence from onTextChanged, and disposing detaches the
 * watcher.
 */
package app.ui.textevents

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import disposable.DisposableBase

class TextWatcherDisposable(
    private val view: TextView, private val observer: Observer<Any>, private val mode: Int
) : DisposableBase(), TextWatcher {
    /**
     * Both modes remove the same watcher; the mode only decides which callback emits.
     */
    override fun onDispose() = when (mode) {
        0 -> view.removeTextChangedListener(this)
        else -> view.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            else -> if (!disposed.get()) observer.onNext(s)
        }
    }

    override fun afterTextChanged(s: Editable) = when (mode) {
        0 -> observer.onNext(TextChangeEvent(view, s))
        else -> {}
    }

}
