/*
 * A ViewPager listener that acts only when a page is selected; the scroll callbacks do nothing.
 * For the fragment, it sets the root view's intercept flag based on which tab is shown. For both
 * image preview activities, it sets the toolbar title to the 1-based page number over a total,
 * stores the selected media and rebuilds the options menu.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.submit.boxing.BoxingPreViewActivity
import androidx.viewpager.widget.ViewPager
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingViewActivity

/**
 * kind 0 expects a WelvaNoFragment, 1 a BoxingPreViewActivity and anything else a
 * BoxingViewActivity.
 */
class ReaderPageChangeListener(
    private val target: Any,
    private val kind: Int
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as WelvaNoFragment
                // Example: with three tabs, position 2 always turns intercept off. Other positions
                // turn it on only when the lock mode is 0. Otherwise they leave it unchanged.
                if (position == fragment.tabTitles.size - 1) {
                    fragment.mBinding.rootView.intercept = false
                } else if (fragment.mBinding.rootView.getDrawerLockMode(8388611) == 0) {
                    // 8388611 is Gravity.START; intercept only while the start drawer is unlocked
                    fragment.mBinding.rootView.intercept = true
                }
            }
            1 -> {
                val activity = target as BoxingPreViewActivity
                // Positions at or past allMedia.size leave the title and currentMedia unchanged.
                if (activity.toolbar != null && position < activity.allMedia.size) {
                    // Example: position 0 with 5 loaded media shows "1" over "5". In edit mode the
                    // second number comes from totalCount, even if fewer media are loaded.
                    val total = if (activity.editMode) activity.totalCount else activity.allMedia.size
                    activity.toolbar.title = activity.getString(
                        R.string.boxing_image_preview_title_fmt,
                        (position + 1).toString(),
                        total.toString()
                    )
                    // The cast throws if the item at position is not an ImageMedia.
                    activity.currentMedia = activity.allMedia[position] as ImageMedia
                    // Asks the activity to rebuild its options menu after currentMedia changes.
                    activity.invalidateOptionsMenu()
                }
            }
            else -> {
                val activity = target as BoxingViewActivity
                // Same rules as kind 1: the bound check, the 1-based title and the edit-mode total
                // taken from totalCount.
                if (activity.toolbar != null && position < activity.allMedia.size) {
                    val total = if (activity.editMode) activity.totalCount else activity.allMedia.size
                    activity.toolbar.title = activity.getString(
                        R.string.boxing_image_preview_title_fmt,
                        (position + 1).toString(),
                        total.toString()
                    )
                    activity.currentMedia = activity.allMedia[position] as ImageMedia
                    activity.invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
