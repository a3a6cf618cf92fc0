/*
 * Forwards a click on a store-more row to that row's listener, casting the held view by type: 0
 * means StoreMoreItem and any other value means StoreMoreItemAudio. The listener receives the
 * row's book, recommendation and sensor data.
 */
package and.legendnovel.app.ui.bookstore.storemore

import android.view.View
import android.widget.FrameLayout

class ItemClickListener(val view: FrameLayout, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // If the type does not match the view's class, this cast throws
                // ClassCastException.
                val item = view as StoreMoreItem
                item.listener
                    ?.invoke(
                        item.book,
                        item.recommend,
                        item.sensorData
                    )
            }
            else -> {
                val audio = view as StoreMoreItemAudio
                audio.listener?.invoke(
                    audio.book,
                    audio.recommend,
                    audio.sensorData
                )
            }
        }

    }
}
