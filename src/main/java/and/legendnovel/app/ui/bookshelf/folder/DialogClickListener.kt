/*
 * Serves both buttons of a NameInputDialog: index 0 cancels and closes the dialog, and any other
 * index confirms the typed text.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.view.View

class DialogClickListener(
    val dialog: NameInputDialog,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                dialog.listener?.cancel()
                dialog.dismiss()
            }
            else -> {
                // Confirming leaves the dialog open, and a null inputText is passed on as an empty
                // string.
                dialog.listener?.onTextConfirmed(dialog.inputText ?: "")
            }
        }
    }
}
