/*
 * Publishes text changes of a TextView to each subscriber. Mode 0 emits TextChangeEvent values
 * after each change; any other mode emits the raw character sequence during each change.
 */
package app.ui.textevents

import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer

class TextViewChangeObservable(private val view: TextView, private val mode: Int) :
    Observable<Any>() {
    /**
     * The watcher is handed to onSubscribe before it is attached, and the current text is emitted
     * at once, so a subscriber starts with the present value.
     */
    override fun subscribeActual(observer: Observer<Any>) {
        when (mode) {
            0 -> TextWatcherDisposable(view, observer, 0).let {
                observer.onSubscribe(it)
                view.addTextChangedListener(it)
            }
            else -> TextWatcherDisposable(view, observer, 1).let {
                observer.onSubscribe(it)
                view.addTextChangedListener(it)
            }
        }
        // emit the current value right after subscribing
        observer.onNext(
            when (mode) {
                0 -> TextChangeEvent(
                    view, view.editableText
                )
                else -> view.text
            }
        )
    }
}
