/*
 * Asks for confirmation before deleting a comment. It builds a NormalDialog whose texts come from
 * string resources passed as arguments. Only the dialog's positive action calls the list
 * fragment's view model to delete the comment at the stored position.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.os.Bundle
import android.view.View
import com.evbetor.app.ui.common.NormalDialog

class CommentDeleteListener(
    val fragment: CommentListFragment,
    val commentId: Int,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val title = fragment.getString(R.string.delete)
        val desc = fragment.getString(R.string.comment_delete_content)
        val negative = fragment.getString(R.string.cancel)
        val positive = fragment.getString(R.string.confirm)
        val dialog = NormalDialog()
        dialog.arguments = Bundle().apply {
            putString("dia_title", title)
            putString("dia_desc", desc)
            putString("dia_negative", negative)
            putString("dia_positive", positive)
            putBoolean("night_mode", false)
        }
        dialog.positiveAction = { fragment.viewModel.deleteComment(position, commentId) }
        dialog.show(fragment.childFragmentManager, "NormalDialog")
        // The highlight is removed as soon as the dialog opens, whether or not the deletion is
        // later confirmed.
        fragment.highlightHelper?.remove()
    }
}
