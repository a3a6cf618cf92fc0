/*
 * Binds each ActCenterItem to an activity card with image, title, description, date range and a
 * state badge. Status 1 means underway: the image is shown as loaded, the text is dark, and the
 * badge has the active background. Any other status gets ThumbnailTransformation on the image,
 * grey text and the ended background. Status 0 is labelled as not started and every other value as
 * ended.
 */
package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.evbetor.app.util.AppUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.ActCenterItem

class ActCenterAdapter : BaseQuickAdapter<ActCenterItem, BaseViewHolder>(R.layout.cqsc_item_act_center) {
    override fun convert(helper: BaseViewHolder, item: ActCenterItem) {
        val actImg = helper.getView<AppCompatImageView>(R.id.act_img)
        // The fire icon is visible only when fireFlag is 1, because setGone takes a visible flag;
        // any other value removes the icon from the layout.
        val fire = item.fireFlag
        val isUnderWay = item.status == 1
        Glide.with(helper.itemView.context).load(item.imageUrl)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .transition(ImageOptions.defaultTransition())
            .apply {
                // The transformation is added only for cards that are not underway. Both branches
                // share the same placeholder, error image and transition.
                if (isUnderWay) {
                    into(actImg)
                } else {
                    transform(ThumbnailTransformation()).into(actImg)
                }
            }

        // startTime and endTime are treated as seconds. Multiplying by 1000L turns them into
        // milliseconds as a Long before both dates are formatted and joined with "-".
        helper.setText(R.id.act_title, item.title)
            .setText(R.id.act_desc, item.desc)
            .setText(R.id.act_time, AppUtils.formatDate(item.startTime * 1000L, "yyyy.MM.dd") + "-" + AppUtils.formatDate(
                item.endTime * 1000L,
                "yyyy.MM.dd"
            ))
            .setText(R.id.act_progress, mContext.getString(
                if (isUnderWay) {
                    // Status 1 maps to the underway label.
                    R.string.act_center_state_underway
                } else if (item.status == 0) {
                    // Status 0 maps to the not-started label.
                    R.string.act_center_state_start
                } else {
                    // Any other status, including unexpected values, maps to the ended label.
                    R.string.act_center_state_end
                }
            ))
            .setBackgroundRes(R.id.act_progress_group,
                if (isUnderWay) R.drawable.bg_act_list_state else R.drawable.bg_act_list_state_end)
            .setTextColor(R.id.act_title,if (isUnderWay)Color.parseColor("#000000") else Color.parseColor("#999999"))
            .setTextColor(R.id.act_desc,if (isUnderWay)Color.parseColor("#333333") else Color.parseColor("#999999"))
            .setTextColor(R.id.act_time,if (isUnderWay)Color.parseColor("#333333") else Color.parseColor("#999999"))
            .setGone(R.id.act_progress_fire, fire == 1)
    }
}
