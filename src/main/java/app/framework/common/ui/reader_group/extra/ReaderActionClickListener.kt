/*
 * Runs the stored callback on each view click; every branch of the kind switch makes the same
 * call.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View

class ReaderActionClickListener(@JvmField val kind: Int, @JvmField val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            else -> callback()
        }
    }
}
