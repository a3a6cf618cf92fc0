package app.framework.common.ui.reader_group

import android.view.MotionEvent
import android.view.View

class ReaderTouchListener(
    val groupFragment: WelvaNoFragment
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val fragment = groupFragment
        when (event.action) {
            // Every pending callback and message on bannerHandler is cleared, not only
            // hideBannerRunnable.
            MotionEvent.ACTION_DOWN -> fragment.bannerHandler.removeCallbacksAndMessages(null)
            MotionEvent.ACTION_UP -> fragment.bannerHandler.postDelayed(fragment.hideBannerRunnable, 300_000L)
            MotionEvent.ACTION_CANCEL -> fragment.bannerHandler.postDelayed(fragment.hideBannerRunnable, 300_000L)
        }
        // Returning false lets the view still handle the touch.
        return false
    }
}
