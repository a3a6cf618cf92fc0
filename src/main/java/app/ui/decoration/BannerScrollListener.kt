/*
 * Keeps a BannerView's current position, indicator images and auto-scroll in step with user
 * scrolling of its list. When scrolling stops, it records the first visible position, marks the
 * matching indicator as selected, reports the shown banner to the item's visible-change listener
 * and restarts auto-scroll. When a drag starts while autoScrollState is 1, it moves the state to 2
 * and drops pending auto-scroll messages. Any other scroll state does nothing.
 */
package app.ui.decoration

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.home.epoxy_models.HomeBannerClickListener
import elritix.io.component.widget.BannerView

class BannerScrollListener(val banner: BannerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)
        when (newState) {
            0 -> { // SCROLL_STATE_IDLE
                banner.recyclerView.clearFocus()
                val position = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                banner.currentPosition = position
                val tabLayout = banner.indicatorLayout
                val childCount = tabLayout.childCount
                // With no indicators, the modulo would divide by zero, so the indicator update and
                // the callback are skipped; auto-scroll still restarts.
                if (childCount != 0) {
                    // Adapter positions past the indicator count wrap around: with 5 indicators,
                    // position 7 selects indicator 2.
                    val underlyingPosition = position % childCount
                    for (i in 0 until childCount) {
                        (tabLayout.getChildAt(i) as ImageView).setImageDrawable(
                            if (i == underlyingPosition) {
                                banner.selectedIndicator
                            } else {
                                banner.normalIndicator
                            }
                        )
                    }
                    banner.onPageChangeListener?.run {
                        // The page-change listener must be a HomeBannerClickListener, because this
                        // cast is unchecked.
                        val item = (this as HomeBannerClickListener).item
                        val visibleChangeListener = item.visibleChangeListener
                        if (visibleChangeListener != null) {
                            val bannerItem = item.banners.get(underlyingPosition)
                            val realPosition = underlyingPosition + item.positionOffset
                            visibleChangeListener.invoke(bannerItem, realPosition, item.actionType != 6)
                        }
                    }
                }
                banner.startAutoScroll(banner.autoScrollInterval)
            }
            1 -> { // SCROLL_STATE_DRAGGING
                banner.recyclerView.requestFocus()
                if (banner.autoScrollState == 1) {
                    banner.autoScrollState = 2
                    banner.autoScrollHandler.removeCallbacksAndMessages(null)
                }
            }
        }
    }
}
