/*
 * Handles both WatchAdDialog buttons: type 0 just dismisses, and any other type first calls
 * onClickListenBook on the dialog's listener, if set, then dismisses.
 */
package group.deny.app.reader

import android.view.View

class DialogButtonClickListener(
    private val dialog: WatchAdDialog,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.watchAdListener?.onClickListenBook()
                dialog.dismiss()
            }
        }
    }
}
