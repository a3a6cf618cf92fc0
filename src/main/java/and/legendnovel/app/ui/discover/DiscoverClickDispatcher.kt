/*
 * Routes a tab click to the host chosen by actionType. Types 0 to 2 and the else case move that
 * host's pager to position, while 3 and 4 pass target, position and view on to the host class's
 * static b. target must have the type that matches actionType, or the cast throws
 * ClassCastException.
 */
package and.legendnovel.app.ui.discover

import and.legendnovel.app.ui.widget.ShelfFolderTableLayout
import android.view.View
import app.framework.common.ui.reader_group.WelvaNoFragment
import com.evbetor.app.ui.bookstore.BookStoreFragment
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout
import com.qiyukf.unicorn.widget.FullPopupMenu

// actionType tells which kind of host target is; the click switches that host to position.
class DiscoverClickDispatcher(private val position: Int, private val actionType: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                (target as DiscoverFragment).binding!!.discoverTypePager.currentItem = position
            }
            1 -> {
                (target as WelvaNoFragment).mBinding.drawerViewPager.currentItem = position
            }
            // Scrolls smoothly only to a neighbouring page: going from page 2 to 3 gives a
            // difference of 1 and the pager animates, while going from 0 to 3 jumps straight
            // there.
            2 -> {
                (target as BookStoreFragment).binding.vpMain.setCurrentItem(position, kotlin.math.abs(target.binding.vpMain.currentItem - position) == 1)
            }
            3 -> {
                WorkSheetAttachPreviewLayout.b(target as WorkSheetAttachPreviewLayout, position, view)
            }
            4 -> {
                FullPopupMenu.b(target as FullPopupMenu, position, view)
            }
            else -> {
                (target as ShelfFolderTableLayout).viewPager.setCurrentItem(position, false)
            }
        }
    }
}
