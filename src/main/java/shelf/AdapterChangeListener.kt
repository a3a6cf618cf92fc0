package shelf

import and.legendnovel.app.ui.widget.ShelfFolderTableLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** Rebuilds the folder tabs whenever the pager gets a new adapter. */
class AdapterChangeListener(private val layout: ShelfFolderTableLayout) : ViewPager.OnAdapterChangeListener {
    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        layout.populateTabs(newAdapter)
    }
}
