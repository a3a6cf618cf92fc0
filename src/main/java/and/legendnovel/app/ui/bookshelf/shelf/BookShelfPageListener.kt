/*
 * Reacts to ViewPager2 page events in one of four ways chosen by the action code. Action 0 syncs
 * the fragment's tab highlight and stores whether page 0 is showing. Action 1 fans each event out
 * to a list of callbacks. Action 2 forwards events to a MagicIndicator. Higher codes ask a
 * FragmentMaxLifecycleUpdater to update, without forcing it.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * The type of obj depends on action: 0 needs BookShelfFragment, 1 an ArrayList of callbacks, 2
 * MagicIndicator, and 3 or above FragmentMaxLifecycleUpdater. A mismatched pair throws ClassCastException on the first
 * event.
 */
class BookShelfPageListener(val obj: Any, val action: Int) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * Builds an empty fan-out list with capacity 3. Since obj is typed Any, callbacks can only be
     * added through a cast.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1) {
    }

    override fun onPageSelected(position: Int) {
        when (action) {
            0 -> {
                val fragment = obj as BookShelfFragment

                // Example: position 1 passes false both to the tab highlight and to the stored
                // flag.
                fragment.updateTabSelection(position == 0)

                val sp = fragment.mShelfSettingBook
                // Stores the key "shelf_setting_book" as true only while page 0 is selected;
                // apply() writes it without blocking.
                sp.edit().putBoolean(
                    "shelf_setting_book",
                    position == 0
                )
                    .apply()
            }
            1 -> {
                // If a callback adds or removes entries during the loop, the ArrayList iterator
                // throws, and the error is rethrown with the original as its cause.
                try {
                    val listeners = obj as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (b in listeners) {
                        b.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            2 -> {
                // The indicator forwards the event to its navigator, if it has one.
                (obj as MagicIndicator).onPageSelected(position)
            }
            else -> (obj as app.fragment.state.FragmentMaxLifecycleUpdater).updateFragmentMaxLifecycle(
                false
            )
        }
    }

    /**
     * Action 0 ignores scroll-state changes. Here action 3 alone reaches FragmentMaxLifecycleUpdater, whereas
     * onPageSelected sends any value above 2 there.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (action) {
            1 -> {
                try {
                    val listeners = obj as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (b in listeners) {
                        b.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }

            }
            2 -> {
                (obj as MagicIndicator).onPageScrollStateChanged(state)
            }
            3 -> {
                (obj as app.fragment.state.FragmentMaxLifecycleUpdater).updateFragmentMaxLifecycle(
                    false
                )
            }
        }
    }

    /**
     * Only fan-out (1) and indicator forwarding (2) react to scrolling; action 0 and the lifecycle
     * updater ignore it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (action) {
            1 -> {
                try {
                    val listeners = obj as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (b in listeners) {
                        b.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            2 -> {
                (obj as MagicIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }
    }
}
