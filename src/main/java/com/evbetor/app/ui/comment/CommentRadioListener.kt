/*
 * Reacts to radio selections for two kinds of owner. For the comment tabs it moves the pager and
 * the title to the chosen page. For the report dialog it enables the report button once any reason
 * is picked. The owner is cast to the type its branch expects, so a mismatched owner and type
 * fails with a ClassCastException.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.evbetor.app.ui.comment.dialog.CommentReportDialog

// type 0: tab switch in CommentFragment; any other type: reason picked in CommentReportDialog
class CommentRadioListener(val owner: Fragment, val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        when (type) {
            0 -> {
                with(owner as CommentFragment) {
                    group.check(id)
                    // Ids other than the two tab buttons leave the pager and title unchanged.
                    when (id) {
                        R.id.comment_frag_radio_recommend -> {
                            binding.commentAllPager.currentItem = 0
                            binding.commentTypeTitle.text =
                                getString(R.string.comment_tab_recommend)
                        }
                        R.id.comment_frag_radio_latest -> {
                            // CommentFragment checks this button after a comment is posted, which
                            // is how page 1 comes into view.
                            binding.commentAllPager.currentItem = 1
                            binding.commentTypeTitle.text = getString(R.string.comment_tab_latest)
                        }
                    }
                }
            }
            else -> {
                with(owner as CommentReportDialog) {
                    // Any checked id enables the button; the chosen reason is not read here.
                    mBinding.btnReport.isSelected = true
                    mBinding.btnReport.isEnabled = true
                }
            }
        }
    }
}
