package app.framework.common.ui.reader_group

import android.view.View
import android.widget.PopupWindow

/** The reader's "more" popup (share, reward, bookmark) over its window. */
class ReaderPopupMenu(val window: PopupWindow) {
    /** Gives the item [id] of the popup's content [listener]. */
    fun setOnClick(id: Int, listener: View.OnClickListener) {
        window.contentView?.findViewById<View>(id)?.setOnClickListener(listener)
    }

    fun showAsDropDown(anchor: View) {
        window.showAsDropDown(anchor)
    }

    fun dismiss() {
        window.dismiss()
    }
}
