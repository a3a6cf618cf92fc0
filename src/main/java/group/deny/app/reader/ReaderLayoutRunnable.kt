package group.deny.app.reader

import android.view.View
import androidx.core.view.GravityCompat
import app.framework.common.ui.reader_group.ReaderActionHandler

/**
 * Delayed steps of the reader's panels: kind 0 opens the catalog drawer once the panels have slid
 * away, kind 1 and 2 end the repeated-click guard of the menu and of the read-aloud panel.
 */
class ReaderLayoutRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callback = (view as LegendPageControllerView).mCallback ?: return
                (callback as ReaderActionHandler).fragment.mBinding.readerLayout.openDrawer(GravityCompat.START)
            }
            1 -> (view as LegendPageControllerView).mLastClickId = 0
            else -> (view as TTSPageControllerView).lastClickedId = 0
        }
    }
}
