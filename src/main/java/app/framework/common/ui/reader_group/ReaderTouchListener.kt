/*
 * Restarts an idle timer on the fragment's handler with each touch: pressing clears its pending
 * work, and lifting or cancelling posts clearKeepScreenRunnable to run after 300,000 ms.
 */
package app.framework.common.ui.reader_group

import android.view.MotionEvent
import android.view.View

class ReaderTouchListener(
    val groupFragment: WelvaNoFragment
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val fragment = groupFragment
        when (event.action) {
            // Every pending callback and message on the fragment's handler is cleared, not only
            // clearKeepScreenRunnable.
            MotionEvent.ACTION_DOWN -> fragment.handler.removeCallbacksAndMessages(null)
            MotionEvent.ACTION_UP -> fragment.handler.postDelayed(fragment.clearKeepScreenRunnable, 300_000L)
            MotionEvent.ACTION_CANCEL -> fragment.handler.postDelayed(fragment.clearKeepScreenRunnable, 300_000L)
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
