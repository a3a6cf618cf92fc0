/*
 * Handles every click on the bookshelf screen, choosing the branch by the action code fixed at
 * construction. Depending on the code, it opens the manager or sort popup over a dimmed window,
 * starts the read-log, rewards or login screens, switches between the two shelf tabs, toggles
 * select-all or manager mode, or clears update marks. Each branch reads and changes the fragment's
 * fields directly (viewModel, popups, mSelectAll, animators, mSignInView), so they must be set up
 * before any click arrives. Any code outside 0 to 9 falls through to clearing the update marks.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.readlog.ReadLogActivity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.rewards.RewardsActivity
import com.evbetor.app.widget.CustomDrawableTextView
import com.telrezo.app.analytics.SensorsAnalytics

class BookShelfClickListener(val fragment: BookShelfFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // This asks the view model for the update-state count, but nothing is read back in
                // this branch.
                viewModel.getBookSelfUpdateStateCount()

                val lp = fragment.requireActivity().window.attributes
                // Dims the whole activity window to 70% opacity while the popup is open; the same
                // step runs for the sort popup.
                lp.alpha = 0.7f //0.0-1.0
                fragment.requireActivity().window.attributes = lp

                (fragment.mManagerPopupView.b as PopupWindow).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Anchored under mViewManager with zero offsets and aligned to the start edge.
                    showAsDropDown(
                        fragment.mViewManager,
                        0,
                        0,
                        Gravity.START
                    )
                }
            }
            1 -> {
                val handler = OpenSubscribeRecordAction(fragment)
                // Logged-in users run OpenSubscribeRecordAction at once; anyone else is sent to
                // login with "library" as the second argument.
                if (AppInjector.isLoggedIn()) {
                    handler.invoke()
                } else {
                    LoginActivity.start(fragment.requireContext(), "library")
                }
                // This runs on both paths, after the action or after login is started.
                fragment.mManagerPopupView.j()
            }
            2 -> {
                com.evbetor.app.util.SharedHelpers.startActivity(
                    fragment.requireContext(),
                    ReadLogActivity::class.java
                )
            }
            3 -> {
                // The view's tag holds a two-state toggle. Tag 0 on an empty page does nothing.
                // Tag 0 on a page with items selects them all, sets the red "cancel all" label and
                // flips the tag to 1. Any other tag, including a null one, clears the selection,
                // restores the grey label and sets the tag back to 0.
                if (v.tag == 0) {
                    // When nothing is selected, the tag stays 0, so the next click takes this
                    // branch again.
                    val selectedCount = fragment.currentManagerFragment.getSelectedCount()
                    if (selectedCount > 0) {
                        fragment.mSelectAll.apply {
                            text = fragment.getString(R.string.folder_cancel_all)
                            setTextColor(Color.parseColor("#DE2F2F"))
                        }
                        v.tag = 1
                        fragment.currentManagerFragment.selectAll()
                    }
                } else {
                    fragment.currentManagerFragment.onSelectionCleared()
                    fragment.mSelectAll.apply {
                        text = fragment.getString(R.string.select_all)
                        setTextColor(Color.parseColor("#333333"))
                    }
                    v.tag = 0
                }

            }
            4 -> {
                fragment.setManagerMode(false)

            }
            5 -> {
                // The listeners are stripped first because cancel() on an Android Animator also
                // fires onAnimationEnd. If they were still attached, BookShelfAnimatorListener
                // would start another animation or schedule a hide.
                fragment.mAnimatorInit.removeAllListeners()
                fragment.mAnimatorStart.removeAllListeners()
                fragment.mAnimatorEnd.removeAllListeners()

                fragment.mAnimatorEnd.cancel()


                com.evbetor.app.util.SharedHelpers.startActivity(fragment.requireContext(), RewardsActivity::class.java)
                // The sign-in view is hidden at once rather than waiting for the end animation.
                fragment.mSignInView.setVisibility(View.GONE)
            }
            6 -> {

                // Clicking the tab that is already selected does nothing. Passing true pairs with
                // page 0, matching BookShelfPageListener, which calls updateTabSelection(position
                // == 0).
                if (!v.isSelected) {
                    fragment.updateTabSelection(true)
                    fragment.setCurrentPage(true)
                }
            }
            7 -> {
                val lp = fragment.requireActivity().window.attributes
                lp.alpha = 0.7f //0.0-1.0
                fragment.requireActivity().window.attributes = lp

                // Rule 1 checks sort1, rule 2 checks sort2 and rule -1 checks sort3. Any other
                // value leaves the three options in whatever state the last opening gave them.
                val sortRule = fragment.viewModel.bookSort
                val sort1 = (fragment.mSortPopup.b as PopupWindow).contentView
                    .findViewById<CustomDrawableTextView>(R.id.popup_book_shelf_sort1)
                val sort2 = (fragment.mSortPopup.b as PopupWindow).contentView
                    .findViewById<CustomDrawableTextView>(R.id.popup_book_shelf_sort2)
                val sort3 = (fragment.mSortPopup.b as PopupWindow).contentView
                    .findViewById<CustomDrawableTextView>(R.id.popup_book_shelf_sort3)
                // Example: with bookSort 2, sort2 is selected and gets the check drawable, while
                // sort1 and sort3 are cleared.
                if (sortRule == 1) {
                    sort1.apply {
                        isSelected = true
                        setDrawableLeft(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_library_sort_check
                            )
                        )
                    }
                    sort2.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                    sort3.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                } else if (sortRule == 2) {
                    sort1.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                    sort2.apply {
                        isSelected = true
                        setDrawableLeft(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_library_sort_check
                            )
                        )
                    }
                    sort3.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                } else if (sortRule == -1) {
                    sort1.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                    sort2.apply {
                        isSelected = false
                        setDrawableLeft(null)
                    }
                    sort3.apply {
                        isSelected = true
                        setDrawableLeft(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_library_sort_check
                            )
                        )
                    }
                }
                // The listeners are rebuilt on every opening. Their indexes 0, 1 and 2 differ from
                // the rule values 1, 2 and -1 tested above.
                sort1.setOnClickListener(SortOptionClickListener(sort1, fragment, 0))
                sort2.setOnClickListener(SortOptionClickListener(sort2, fragment, 1))
                sort3.setOnClickListener(SortOptionClickListener(sort3, fragment, 2))
                (fragment.mSortPopup.b as PopupWindow).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Unlike the manager popup, this one is anchored to the clicked view itself.
                    showAsDropDown(
                        v,
                        0,
                        0,
                        Gravity.START
                    )
                }
            }
            8 -> {
                // false pairs with page 1, the second tab.
                if (!v.isSelected) {
                    fragment.updateTabSelection(false)
                    fragment.setCurrentPage(false)
                }
            }

            9 -> {
                // Manager mode toggles only when the view model reports at least one selected
                // item; otherwise a toast explains that there is nothing to manage.
                if (fragment.viewModel.selectedCount > 0) {
                    val areAllVisible = fragment.mSelectAll.visibility == View.VISIBLE
                    // A visible mSelectAll means manager mode is on, so false is passed to leave
                    // it; a hidden one passes true to enter it.
                    fragment.setManagerMode((areAllVisible).not())
                } else {
                    AppUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.book_shelf_book_manager_empty)
                    )
                }
                fragment.mManagerPopupView.j()
            }
            else -> {
                // This branch serves every action code not matched above.
                fragment.mManagerPopupView.j()

                fragment.viewModel.clearUpdateMark()
                // The analytics event is sent with null properties.
                SensorsAnalytics.track("clear_update_mark", null)

            }
        }
    }

}
