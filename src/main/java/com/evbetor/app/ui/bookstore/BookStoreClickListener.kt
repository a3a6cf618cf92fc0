/*
 * Handles clicks on the bookstore screen. The kind value fixed at construction picks the action:
 * reload the discover channels, open the label dialog, hide the current-read bar, open search,
 * hide the bar and open the reader, or by default open the activity center.
 */
package com.evbetor.app.ui.bookstore

import and.legendnovel.app.ui.actcenter.ActCenterActivity
import android.view.View
import app.binding.HomeFragmentBinding
import app.support.MultiModeHandler
import router.LoginAndReaderLauncher
import com.evbetor.app.ui.recommend.BookLabelSetDialog
import com.evbetor.app.ui.search.SearchActivity

class BookStoreClickListener(
    val fragment: BookStoreFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read, and any kind outside 0 to 4 falls to the else branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Loading shows before the fetch starts, because the channel list arrives later
                // through channelSubject.
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.fetchDiscoverChannel(false)
            }

            1 -> {
                val dialog = BookLabelSetDialog()
                dialog.show(fragment.childFragmentManager)
                dialog.fragmentRef = MultiModeHandler(fragment, 22)
            }

            2 -> {
                // Storing false under show_current_read keeps the bar hidden after this view is
                // gone, and kind 4 repeats both steps before opening the reader.
                fragment.binding.clCurrentRead.visibility = View.GONE
                fragment.mViewModel.bookRepository.coreStore.cache.putBooleanPref("show_current_read", false)
            }

            3 -> {
                SearchActivity.start(fragment.requireContext())
            }

            4 -> {
                fragment.binding.clCurrentRead.visibility = View.GONE
                fragment.mViewModel.bookRepository.coreStore.cache.putBooleanPref("show_current_read", false)
                LoginAndReaderLauncher.openReader(fragment.requireContext(), fragment.currentBookId, 0, "home", null, 20)
            }
            else -> {
                com.evbetor.app.util.SharedHelpers.startActivity(fragment.requireContext(), ActCenterActivity::class.java)
            }
        }
    }
}
