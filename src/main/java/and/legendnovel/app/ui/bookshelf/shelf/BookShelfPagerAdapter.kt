package and.legendnovel.app.ui.bookshelf.shelf

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.evbetor.app.ui.exclusive.ExclusiveFragment
import com.evbetor.app.ui.home.HomeFragmentNew
import app.bookstore.model.DiscoverChannelEntity

/**
 * Action 1 leaves fragments null, so it must be assigned before getItemCount or createFragment runs, or `!!`
 * throws. Item 0 is then always HomeFragmentNew and fragments[0] is never read, so channel entries
 * sit at positions 1 and above.
 */
class BookShelfPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val action: Int
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: List<Any>? = null

    init {
        when (action) {
            1 -> {

            }
            else -> {
                fragments = listOf(
                    BookShelfBookFragment(),
                    BookShelfFolderFragment()
                )
            }
        }


    }


    override fun getItemCount(): Int {
        return when (action) {
            // Fixed at 2, matching the two fragments created in init.
            0 -> 2
            else -> fragments!!.size
        }

    }

    override fun createFragment(position: Int): Fragment {
        return when (action) {
            0 -> {
                // The same two instances are returned on every call, never fresh ones.
                val fragments = fragments!!
                if (position == 0) {
                    fragments[0] as Fragment
                } else {
                    fragments[1] as Fragment
                }
            }

            else -> {
                if (position == 0) {
                    HomeFragmentNew()
                } else {

                    // Position indexes the list directly, so for example position 3 reads
                    // fragments[3].
                    val channel_id = (fragments!![position] as DiscoverChannelEntity).channelId //频道ID
                    val channel_name = (fragments!![position] as DiscoverChannelEntity).channelName //频道名称
                    ExclusiveFragment().apply {
                        arguments = bundleOf(
                           "channel_id" to channel_id,
                            "channel_name" to channel_name
                        )
                        // Returns from createFragment itself, from inside apply.
                        return this
                    }
                }
            }
        }


    }
}
