/*
 * Turns editor actions on a TextView into observer events and removes the listener from the view
 * on disposal.
 */
package app.ui.textevents

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.Observer
import disposable.DisposableBase

class EditorActionObserver(
    private val view: TextView, private val observer: Observer<Any>, private val handled: (Int) -> Boolean
) : DisposableBase(), TextView.OnEditorActionListener {
    /**
     * Emits and consumes the action only while not disposed and when the predicate accepts its id.
     * If either throws, the error goes to the observer and the listener disposes itself.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val observer = this.observer
        return try {
            if (!disposed.get() && handled(actionId)) {
                observer.onNext(actionId)
                true
            } else false
        } catch (e: Exception) {
            observer.onError(e)
            dispose()
            false
        }
    }

    override fun onDispose() = view.setOnEditorActionListener(null)
}
