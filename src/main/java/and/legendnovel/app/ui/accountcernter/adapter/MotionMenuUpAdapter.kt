/*
 * Binds each ActItemModel into a menu row. It works like the down-menu adapter: Glide loads the
 * icon, status 1 shows a tinted red dot, and status 2 or 3 shows the message text on a tinted
 * background. It also hides the divider under the last row.
 */
package and.legendnovel.app.ui.accountcernter.adapter

import and.legendnovel.app.R
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import app.bookstore.model.ActItemModel

class MotionMenuUpAdapter :
    BaseQuickAdapter<ActItemModel, BaseViewHolder>(R.layout.user_center_motion_menu_item) {
    override fun convert(helper: BaseViewHolder, item: ActItemModel) {
        val icon = helper.getView<ImageView>(R.id.motion_menu_icon)
        val redDot = helper.getView<ImageView>(R.id.motion_menu_red_dot)
        val msgBg = helper.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
        Glide.with(icon).load(item.imageUrl)
            .into(icon)
        // The view with id line is hidden only when layoutPosition equals itemCount - 1. With
        // itemCount 4, the row at position 3 has no divider and positions 0 to 2 keep theirs.
        helper.setText(R.id.motion_menu_title, item.title)
            .setVisible(R.id.motion_menu_message_text,item.status == 2||item.status==3)
            .setVisible(R.id.motion_menu_message_text_bg, item.status == 2||item.status==3)
            .setVisible(R.id.motion_menu_red_dot, item.status == 1)
            .setText(R.id.motion_menu_message_text, item.message)
            .setVisible(R.id.line, (itemCount - 1) != helper.layoutPosition)
        val color = item.color
        val status = item.status
        // Color.parseColor throws if item.color is not a color string it accepts. For any status
        // other than 1, 2 or 3, no view is tinted.
        if (status == 1) {
            redDot.setBackgroundColor(Color.parseColor(color))
        } else if (status == 2 || status == 3) {
            msgBg.setBackgroundColor(Color.parseColor(color))
        }
    }
}
