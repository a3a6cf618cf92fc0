/*
 * Turns taps on the four read-log toolbar controls into edit-mode changes on the owning
 * ReadLogFragment. It writes the fragment's isEditing and allSelected flags, its toolbar views and
 * the adapter's selection state directly. Action 0 and the fragment's exitEditMode switch the same
 * views in opposite directions, so a change to one needs the matching change in the other.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import and.legendnovel.app.R
import android.graphics.Color
import android.view.View
import app.binding.MainHomeBinding
import com.evbetor.app.ui.MainFragment
import com.evbetor.app.ui.OnNavigationViewControl

/**
 * Click handler for the read log toolbar; [action] selects the button:
 * 0 enters edit mode, 1 leaves it, 2 closes the screen, anything else toggles select-all.
 */
class ReadLogClickListener(
    val fragment: ReadLogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                val adapter = fragment.adapter
                // With an empty list, the tap does nothing and edit mode is never entered.
                if (adapter.data.size > 0) {
                    adapter.clearSelection()
                    // The host's bottom navigation is hidden only when the activity implements
                    // OnNavigationViewControl. Here 8 is View.GONE and 0 is View.VISIBLE.
                    if (fragment.requireActivity() is OnNavigationViewControl) {
                        val requireActivity = fragment.requireActivity()
                        ((requireActivity as MainFragment).binding!!).mainHomeNavigation.visibility =
                            8
                    }
                    // This flag stops action 2 from closing the screen and makes the select-all
                    // toggle in the else branch respond.
                    fragment.isEditing = true
                    fragment.mTopManager.visibility = 8
                    fragment.mTopManagerCancel.visibility = 0
                    fragment.mTopLeftImg.visibility = 8
                    fragment.mTopLeftText.visibility = 0
                    fragment.mButtonView.visibility = 0
                    adapter.editMode = true
                    adapter.clearSelection()
                    fragment.mSelectGroup.visibility = 0
                }
            }

            1 -> {
                fragment.exitEditMode()
            }

            2 -> {
                // While editing, the back image does nothing, so the user has to leave edit mode
                // first.
                if (!fragment.isEditing) {
                    fragment.activity?.finish()
                }
            }

            else -> {
                // Flips between selecting every row and clearing all of them. For example, with 5
                // rows, the first tap adds 5 book ids, emits 5 to selectSubject and relabels the
                // control as cancel in red. A second tap clears the selection and puts back the
                // grey select-all label.
                val allSelected = fragment.allSelected
                if (fragment.isEditing) {
                    val adapter = fragment.adapter
                    if (allSelected) {
                        fragment.allSelected = false
                        adapter.clearSelection()
                        fragment.mTopLeftText.text =
                            fragment.getString(R.string.dialog_folder_select_all)
                        fragment.mTopLeftText.setTextColor(Color.parseColor("#333333"))
                    } else {
                        fragment.allSelected = true
                        adapter.selectedIds.addAll(adapter.data.map { it.book.id })
                        // The count goes to the fragment's SelectCountListener subscription, which
                        // is not notified by adding ids directly.
                        adapter.selectSubject.onNext(adapter.data.size)
                        adapter.notifyDataSetChanged()
                        fragment.mTopLeftText.text =
                            fragment.getString(R.string.dialog_folder_select_cancel)
                        fragment.mTopLeftText.setTextColor(Color.parseColor("#DE2F2F"))
                    }
                }
            }
        }
    }
}
