/*
 * Updates the fragment's edit toolbar for a selected count: the top-left label switches between
 * cancel and select all, and the delete controls are enabled only when the count is not 0.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import android.graphics.Color

import and.legendnovel.app.R

internal class SelectCountListener(
  private val fragment: ReadLogFragment
) : (Int?) -> Unit {

  override fun invoke(selected: Int?) {
    // An empty list also counts as all selected; for example, 3 of 3 selected sets allSelected and
    // shows the cancel label.
    if (fragment.adapter.data.size == selected || fragment.adapter.data.size == 0) {
      fragment.allSelected = true
      fragment.mTopLeftText.text = fragment.getString(R.string.dialog_folder_select_cancel)
      fragment.mTopLeftText.setTextColor(Color.parseColor("#DE2F2F"))
    } else {
      fragment.allSelected = false
      fragment.mTopLeftText.text = fragment.getString(R.string.dialog_folder_select_all)
      fragment.mTopLeftText.setTextColor(Color.parseColor("#333333"))
    }
    // A null count falls to the else branch, so the delete controls are enabled.
    if(selected == 0) {
      fragment.mDeleteView.setFocusable(true)
      fragment.mDelAllText.setEnabled(false)
      fragment.mDeleteView.setEnabled(false)
    }else{
      fragment.mDeleteView.setFocusable(true)
      fragment.mDeleteView.setEnabled(true)
      fragment.mDelAllText.setEnabled(true)
    }
  }
}
