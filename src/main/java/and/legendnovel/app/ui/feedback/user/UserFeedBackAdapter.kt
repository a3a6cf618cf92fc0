/*
 * Binds UserFeedBack records to list rows. Each row gets its text fields, an optional type label,
 * a circular avatar and up to four image slots, all loaded with Glide.
 */
package and.legendnovel.app.ui.feedback.user

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.UserFeedBack
import image.ImageOptions

class UserFeedBackAdapter : BaseQuickAdapter<UserFeedBack, BaseViewHolder> {
    constructor() : super(R.layout.cqsc_item_user_feed_back)

    override fun getItemId(position: Int): Long {

        // The stable ID comes from the record's id, falling back to 0 when there is no item or no
        // id.
        return getItem(position)?.id?.toLong() ?: 0L
    }

    override fun convert(holder: BaseViewHolder, item: UserFeedBack) {
        holder.setText(R.id.user_feed_nick, item.nickName)
            .setText(R.id.user_feed_time, item.time)
            .setText(R.id.user_feed_content, item.content)
            .setText(R.id.user_feed_back_num, item.backNum.toString()).apply {
                val backType = item.backType
                // The label is visible only when backType is non-empty. The chained calls that
                // follow hide all four image slots first, so a recycled row keeps no images from
                // its previous record.
                setGone(R.id.user_feed_back_type, backType.isNotEmpty())
                    .setText(R.id.user_feed_back_type, backType)
            }.setGone(R.id.user_feed_img_one, false).setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false).setGone(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips_group, item.showTips).addOnClickListener(R.id.img_group)
        // The avatar falls back to the user placeholder while loading and on error.
        Glide.with(mContext).load(item.avatarUrl)
            .apply(
                com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.img_user)
                    .error(R.drawable.img_user).circleCrop()
                    .set(ImageOptions.BOOLEAN_OPTION, true)
            )
            .into((holder.getView<View>(R.id.user_feed_avatar) as ImageView))
        val imageUrls = item.imageUrls
        if (!imageUrls.isNullOrEmpty()) {
            holder.setGone(R.id.img_group, true)
            // Only indexes 0 to 3 have slots, so extra URLs are ignored. For example, two URLs
            // reveal slots one and two, and slots three and four stay hidden.
            imageUrls.forEachIndexed { index, imgUrl ->
                when (index) {
                    0 -> loadImage(holder.getView(R.id.user_feed_img_one), imgUrl)
                    1 -> loadImage(holder.getView(R.id.user_feed_img_two), imgUrl)
                    2 -> loadImage(holder.getView(R.id.user_feed_img_three), imgUrl)
                    3 -> loadImage(holder.getView(R.id.user_feed_img_four), imgUrl)
                }
            }
        } else {
            // With no URLs, the whole image group is hidden.
            holder.setGone(R.id.img_group, false)
        }
    }

    companion object {

        fun loadImage(scan: AppCompatImageView, url: String) {
            scan.apply {
                // The slot must be made visible here, since convert hid every slot before loading.
                visibility = View.VISIBLE
                Glide.with(this).load(url)
                    .transition(ImageOptions.transition())
                    .into(this)
            }
        }
    }
}
