/*
 * Serves the drawer ViewPager's existing child views as pages, one page per tab title.
 * instantiateItem returns the child itself, so isViewFromObject matches a page by equality.
 */
package app.framework.common.ui.reader_group

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ReaderPagerAdapter(private val fragment: WelvaNoFragment) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return fragment.tabTitles.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return fragment.mBinding.drawerViewPager.getChildAt(position)
    }
}
