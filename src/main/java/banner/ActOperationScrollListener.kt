package banner

import and.legendnovel.app.ui.widget.ActOperationBannerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps an ActOperationBannerView's dots on the card that settled, and holds the auto scroll
 * while the user drags.
 */
class ActOperationScrollListener(private val banner: ActOperationBannerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    banner.currentPosition = position
                    ActOperationBannerView.updateIndicators(banner, position)
                }
                banner.startAutoScroll(banner.autoScrollInterval)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> if (banner.autoScrollState == 1) {
                banner.autoScrollState = 2
                banner.handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
