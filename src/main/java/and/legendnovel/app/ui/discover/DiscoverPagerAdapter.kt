/*
 * Supplies DiscoverListFragment pages for a pager, all sharing the same uri. Page 0 gets section 2
 * and every other page gets section 1. The page count and titles come from pageTitles, which must
 * be set before the pager asks for pages.
 */
package and.legendnovel.app.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
class DiscoverPagerAdapter(fm: FragmentManager, private val uri: String) : FragmentStatePagerAdapter(fm, 1) {

    var pageTitles:List<String> = emptyList()

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment

        if (position == 0){
            fragment = DiscoverListFragment()
            fragment.arguments = Bundle().apply {
                putInt("section", 2)
                putString("uri", uri)
            }
        }else{
            fragment = DiscoverListFragment()
            fragment.arguments = Bundle().apply {
                putInt("section", 1)
                putString("uri", uri)
            }
        }
        return fragment
    }

    override fun getCount(): Int = pageTitles.size

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }
}
