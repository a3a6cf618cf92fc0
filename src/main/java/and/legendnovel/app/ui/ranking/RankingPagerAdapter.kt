package and.legendnovel.app.ui.ranking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** One [RankingListFragment] per ranking type, titled with the type's title. */
class RankingPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var list: List<RankingType> = emptyList()

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment =
        RankingListFragment().apply { arguments = bundleOf("type" to list[position].type) }

    override fun getPageTitle(position: Int): CharSequence = list[position].title
}
