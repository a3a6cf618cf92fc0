/*
 * Reacts to RecyclerView scrolling for several owners, with the type number choosing both what the
 * owner object is cast to and which behaviour runs. On each scroll, type 1 recomputes fields of an
 * a0_2 object from the scroll offsets and ranges. Type 2 shows a book title in the toolbar past a
 * scroll distance, type 3 fades a header and switches the toolbar styling, and types 5 to 7 ask a
 * loader for the next page at the end of the list. When scrolling stops, type 0 keeps a genre
 * fragment's top list in step with its main list. The listener holds no state of its own; it reads
 * and updates fields on its owner.
 */
package and.legendnovel.app.ui.discover.genre

import and.legendnovel.app.R
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.rewards.mission.MissionFragment
import com.evbetor.app.widget.GravitySnapHelper
import app.dispatch.DensityUtils
import kotlin.math.abs
import kotlin.math.min
import listing.ListLoader
import paged.FragmentClickListener
import paged.PagedListLoader
import statusbar.StatusBarUtils

// type selects which owner "any" is and which scroll behaviour applies to it
class RecyclerScrollListener(private val any: Any, private val type: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type){
            1 -> {
                val scrollOffsetX: Int = recyclerView.computeHorizontalScrollOffset()
                val scrollOffsetY: Int = recyclerView.computeVerticalScrollOffset()
                val scroller = any as androidx.recyclerview.widget.a0_2
               val scrollRangeX = scroller.s.computeVerticalScrollRange()
                val scrollRangeY = scroller.s.computeHorizontalScrollRange()
                // t is true only when the vertical range of s exceeds r and r is at least a; u
                // does the same with the horizontal range, q and a.
                scroller.t = scrollRangeX - scroller.r > 0 && scroller.r >= scroller.a
                scroller.u = scrollRangeY - scroller.q > 0 && scroller.q >= scroller.a
                if (scroller.t || scroller.u) {
                    if (scroller.t) {
                        val trackHeight: Int = scroller.r
                        // With r 200, a vertical range of 1000 and a vertical offset of 100, l
                        // becomes 200*(100+100)/1000 = 40 and k becomes min(200, 40000/1000) = 40,
                        // where k uses integer division.
                        scroller.l = (trackHeight * (trackHeight / 2.0f + scrollOffsetY) / scrollRangeX).toInt()
                        scroller.k = min(trackHeight, trackHeight * trackHeight / scrollRangeX)
                    }
                    if (scroller.u) {
                        val trackHeight: Int = scroller.q
                        // This repeats the calculation for the horizontal side, using q, the
                        // horizontal range of s and the list's horizontal offset.
                        scroller.o =
                            (trackHeight * (trackHeight / 2.0f + scrollOffsetX) / scrollRangeY).toInt()
                        scroller.n = min(trackHeight, trackHeight * trackHeight / scrollRangeY)
                    }
                    // i(1) runs on every scroll event while v is 0 or 1; i(0) below runs only when
                    // v is not already 0.
                    if (scroller.v == 0 || scroller.v == 1) {
                        scroller.i(1)
                    }
                } else {
                    if (scroller.v != 0) {
                        scroller.i(0)
                    }
                }
            }
            2 -> {
                val activity = any as BookDetailActivity
                // scrollDistance adds up every dy since this listener was attached, so it follows
                // total vertical scroll; the title shows once it reaches 300 px.
                activity.scrollDistance += dy
                if (activity.scrollDistance < 300) {
                    activity.mViewToolbar.title = ""
                } else {
                    // Past the threshold the title is set again on every scroll event, and a null
                    // book gives a null title.
                    activity.mViewToolbar.title = activity.book?.title
                }
            }
            3 -> {
                val fragment = any as MissionFragment
                // displayCount adds up every dy, so it follows the total vertical scroll of this
                // list.
                fragment.displayCount += dy
                val topHeight = DensityUtils.dp(40)
                if (fragment.displayCount < topHeight) {
                    // abs keeps percent non-negative if the total drops below zero; with topHeight
                    // 120 and displayCount 60, percent is 0.5, so both colours sit halfway from 0
                    // to white.
                    val percent = abs(fragment.displayCount).toFloat() / topHeight
                    val color1 = fragment.argbEvaluator.evaluate(
                        percent, 0,
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    ) as Int
                    val color2 = fragment.argbEvaluator.evaluate(
                        percent, 0,
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    ) as Int
                    fragment.updateHeaderGradient(color1, color2)
                    fragment.requireBinding().toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
                    fragment.requireBinding().toolbar.setTitleTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                    StatusBarUtils.setLightStatusBar(fragment.requireActivity().window, false)
                    // isSigningIn marks that the faded style is showing, so the branch below
                    // restores the solid style only on the first event past topHeight, not on
                    // every later one.
                    fragment.isSigningIn = true
                } else if (fragment.isSigningIn) {
                    fragment.isSigningIn = false
                    fragment.updateHeaderGradient(
                        ContextCompat.getColor(fragment.requireContext(), R.color.white),
                        ContextCompat.getColor(fragment.requireContext(), R.color.white)
                    )
                    fragment.requireBinding().toolbar
                        .setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                   fragment.requireBinding().toolbar.setTitleTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_333333
                        )
                    )
                    StatusBarUtils.setLightStatusBar(fragment.requireActivity().window, true)
                }
            }
            // Types 5, 6 and 7 run the same end-of-list check and differ only in the owner type
            // they cast to.
            5 -> {
                var childCount = recyclerView.childCount
                // An empty list has no last child and is skipped, and adapter!! throws if the list
                // has no adapter.
                if (childCount > 0) {
                    childCount--
                    val lastChildView = recyclerView.getChildAt(childCount)
                    val adapter = recyclerView.adapter
                    // A load starts when the last attached child is the adapter's last item, for
                    // example position 19 of 20 items, and only while page is below pageCount and
                    // no load is marked as running.
                    if (recyclerView.getChildAdapterPosition(lastChildView) == adapter!!.itemCount - 1) {
                        val loader = any as ListLoader
                        val state = loader.pageState
                        if (state.page < state.pageCount && !state.loading) {
                            loader.loadMore()
                        }
                    }
                }
            }
            // This is the same check as type 5, with a PagedListLoader as the owner.
            6 -> {
                var childCount = recyclerView.childCount
                if (childCount > 0) {
                    childCount--
                    val lastChildView = recyclerView.getChildAt(childCount)
                    val adapter = recyclerView.adapter
                    if (recyclerView.getChildAdapterPosition(lastChildView) == adapter!!.itemCount - 1) {
                        val loader = any as PagedListLoader
                        val state = loader.pageState
                        if (state.page < state.pageCount && !state.loading) {
                            loader.loadMore()
                        }
                    }
                }
            }
            // This is the same check as type 5, with a FragmentClickListener as the owner.
            7 -> {
                var childCount = recyclerView.childCount
                if (childCount > 0) {
                    childCount--
                    val lastChildView = recyclerView.getChildAt(childCount)
                    val adapter = recyclerView.adapter
                    if (recyclerView.getChildAdapterPosition(lastChildView) == adapter!!.itemCount - 1) {
                        val loader = any as FragmentClickListener
                        val state = loader.pageState
                        if (state.page < state.pageCount && !state.loading) {
                            loader.loadMore()
                        }
                    }
                }
            }
        }
    }


    /**
     * The second argument carries the new scroll state, and 0 is RecyclerView.SCROLL_STATE_IDLE,
     * so each type 0 branch acts only once scrolling has stopped.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, dx: Int) {
        when(type){
            0 -> {
                super.onScrollStateChanged(recyclerView, dx)
                val fragment = any as GenreFragment
                // A pending jump comes first: scrollPending is cleared and genreList moves to
                // pendingPosition, with syncTopSelection left unchanged.
                if (fragment.scrollPending && dx == 0) {
                    fragment.scrollPending = false
                    GenreFragment.scrollToGenre(fragment, fragment.binding!!.genreList, fragment.pendingPosition)
                } else if (dx == 0 && fragment.syncTopSelection) {
                    // The top list is synced from the layout positions of the first and last
                    // children now attached.
                    val topIndex = recyclerView.getChildLayoutPosition(
                        recyclerView
                            .getChildAt(0)
                    )
                    val bottomIndex = recyclerView.getChildLayoutPosition(
                        recyclerView
                            .getChildAt(recyclerView.childCount - 1)
                    )
                    // Only a first visible position that is a key of topMap2 changes the top
                    // selection.
                    if (fragment.controller.topMap2.keys.contains(topIndex)
                    ) {
                        // If the main list's last item is attached, the last top item is chosen
                        // (with 50 main items and position 49 attached, the last top item is
                        // selected); otherwise topMap2 maps the first position to a top index,
                        // falling back to 0.
                        val index = if (bottomIndex == fragment.controller.adapter.itemCount - 1)
                            fragment.topController.adapter.itemCount - 1
                        else
                            fragment.controller.topMap2.get(topIndex) ?: 0
                        fragment.binding!!.genreTopList.smoothScrollToPosition(index)
                        fragment.topController.setSelect(index)
                    }
                } else if (dx == 0) {
                    fragment.syncTopSelection = true
                }
            }
            4 -> {
                super.onScrollStateChanged(recyclerView, dx)
                any as GravitySnapHelper
            }
            else -> super.onScrollStateChanged(recyclerView, dx)
        }

    }
}
