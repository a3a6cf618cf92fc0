/*
 * Adapts the move-to-folder list, where each row is one text view showing the folder name with a
 * folder icon drawn to its left.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.ExtendBookShelfFolder

class BookMoveToFolderAdapter : BaseQuickAdapter<ExtendBookShelfFolder, BaseViewHolder>(R.layout.item_long_click_book_to_folder, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ExtendBookShelfFolder?) {
        // A null item leaves the row as it already was.
        item?.let {
            val folderIcon = helper.getView<AppCompatTextView>(R.id.item_folder_icon_text)
            folderIcon.text = it.folderName

            // setCompoundDrawables draws a drawable only within its bounds, so each icon first
            // gets bounds of its minimum size.
            val drawable1 = ContextCompat.getDrawable(mContext, R.drawable.ic_item_folder_icon_my)
            drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)

            val drawable2 = ContextCompat.getDrawable(mContext, R.drawable.ic_item_folder_icon)
            drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)

            // Any top above zero, such as 1, gives the accent colour and the
            // ic_item_folder_icon_my icon; zero or below gives dark grey text and the plain icon.
            if (it.top > 0) {
                folderIcon.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                folderIcon.setCompoundDrawables(drawable1, null, null, null)
            } else {
                folderIcon.setTextColor(Color.parseColor("#ff333333"))
                folderIcon.setCompoundDrawables(drawable2, null, null, null)
            }
        }
    }
}
