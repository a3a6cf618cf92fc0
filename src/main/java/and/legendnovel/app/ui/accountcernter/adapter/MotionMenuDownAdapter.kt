/*
 * Binds each ActItemModel into a menu row: Glide loads the icon from imageUrl, the title and
 * message text are set, and status decides which badge shows. Status 1 shows the red dot, status 2
 * or 3 shows the message text over its background, and any other value hides both.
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

class MotionMenuDownAdapter :
    BaseQuickAdapter<ActItemModel, BaseViewHolder>(R.layout.user_center_motion_menu_down_item) {
    override fun convert(helper: BaseViewHolder, item: ActItemModel) {
        val icon = helper.getView<ImageView>(R.id.motion_menu_icon)
        val redDot = helper.getView<ImageView>(R.id.motion_menu_red_dot)
        val msgBg = helper.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
        Glide.with(icon).load(item.imageUrl)
            .into(icon)
        helper.setText(R.id.motion_menu_title, item.title)
            .setVisible(R.id.motion_menu_message_text,item.status == 2||item.status==3)
            .setVisible(R.id.motion_menu_message_text_bg,item.status == 2||item.status==3)
            .setVisible(R.id.motion_menu_red_dot, item.status == 1)
            .setText(R.id.motion_menu_message_text, item.message)
        val color = item.color
        val status = item.status
        // The badge that is shown gets item.color as its tint. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, and that exception is raised
        // during binding. For any other status no color is set, and the hidden views keep whatever
        // tint they had.
        if (status == 1) {
            redDot.setBackgroundColor(Color.parseColor(color))
        } else if (status == 2||status==3) {
            msgBg.setBackgroundColor(Color.parseColor(color))
        }
    }
}
