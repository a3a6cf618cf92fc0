/*
 * Routes a ViewPager's page-change callbacks to one of three hosts, picked by mode. Each branch
 * casts host to the type it expects, so host must match mode or the cast throws. An indicator host
 * gets all three events forwarded to its navigator. A preview activity only repaints its dot
 * images on selection. A folder layout posts a scroll runnable while scrolling, and on selection
 * records the index, passes the folder name to the folder fragment and marks the tab.
 */
package app.listener

import and.legendnovel.app.ui.bookshelf.folder.FolderFragment
import and.legendnovel.app.ui.bookshelf.folder.FolderPagerAdapter
import and.legendnovel.app.ui.feedback.preview.PreviewActivity
import and.legendnovel.app.ui.widget.ShelfFolderTableLayout
import android.view.KeyEvent
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import shelf.ScrollRunnable
import listener.SelectFolderListener
import net.lucode.hackware.magicindicator.MagicIndicator

class PageChangeRouter(
    host: KeyEvent.Callback,
    mode: Int
) : ViewPager.OnPageChangeListener {

    /** The indicator, activity or folder layout whose pages this listener follows. */
    val host: KeyEvent.Callback = host

    /** 0: [MagicIndicator], 1: [PreviewActivity], anything else: [ShelfFolderTableLayout]. */
    val mode: Int = mode
    override fun onPageScrollStateChanged(n: Int) {
        // Only the indicator mode reacts to scroll-state changes, and the other modes ignore them.
        when (mode) {
            // With no navigator, the event is silently dropped.
            0 -> (host as MagicIndicator)
                .navigator
                ?.onPageScrollStateChanged(n)

            else -> {}
        }
    }
    override fun onPageScrolled(i: Int, f: Float, i2: Int) {
        when (mode) {
            0 -> (host as MagicIndicator)
                .navigator
                ?.onPageScrolled(i, f, i2)

            1 -> {}
            else -> { host as ShelfFolderTableLayout
                // With no tabs there is nothing to scroll, so no runnable is posted. Posting to
                // viewPager queues the work on its UI thread instead of running it inside this
                // callback.
                if (host.tabContainer.childCount > 0) {
                    host.viewPager.post(ScrollRunnable(  host, i, f))
                }

            }
        }
    }
    override fun onPageSelected(i: Int) {
        when (mode) {
            0 -> (host as MagicIndicator)
                .navigator
                ?.onPageSelected(i)

            1 -> {
                host as PreviewActivity
                val childCount: Int = host.mIndicatorContainer.childCount
                if (childCount != 0) {
                    // Every dot is reset, so only the selected one keeps mSelected. For example,
                    // with three dots and i = 1 they become default, selected, default.
                    for (index in 0 until childCount) {
                        // Each child of mIndicatorContainer must be an ImageView.
                        val imageView = host.mIndicatorContainer.getChildAt(index) as ImageView
                        val drawable = if (index == i) host.mSelected else host.mDefault
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            else -> {host as ShelfFolderTableLayout
                host.selectedIndex = i
                val viewPager: ViewPager = host.viewPager
                val folderNames: List<String> =
                    (viewPager.adapter as FolderPagerAdapter).folderNames
                val selectFolderListener: SelectFolderListener? =
                    host.folderSelectListener
                if (selectFolderListener != null) {
                    // The page index also indexes the adapter's folderNames, so both lists must
                    // line up.
                    val folderName = folderNames[i]
                    (selectFolderListener as FolderFragment).folderName = folderName
                }
                ShelfFolderTableLayout.selectItem(host, i)

            }
        }
    }

    private fun handleIndexChange(index: Int) {
    }

    private fun handleScrollChange(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private fun handleIndex(index: Int) {
    }
}
