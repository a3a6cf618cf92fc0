/*
 * Binds each feedback detail row: the user's nickname, time, text, avatar and up to four images,
 * then the reply's time, text and up to four images. Every row first hides all eight image views,
 * and loadImage shows only the ones it fills, so a recycled row keeps no stale images. Each image
 * group is shown only when its list is non-empty, and the reply group only when a reply exists.
 * Taps on either image group go to the adapter's child click callbacks.
 */
package and.legendnovel.app.ui.feedback.detail

import and.legendnovel.app.R

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import com.evbetor.app.util.SharedHelpers

import app.bookstore.model.FeedDetail

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import image.ImageOptions

class FeedBackDetailAdapter : BaseQuickAdapter<FeedDetail, BaseViewHolder>(R.layout.cqsc_item_feed_detail) {

    override fun convert(helper: BaseViewHolder, item: FeedDetail) {
        val feed = item.user
        // setGone with false hides a view, so all eight image views start hidden. setVisible shows
        // the avatar only on the first row (adapter position 0) and keeps its space on the other
        // rows.
        helper.setText(R.id.user_feed_nick, feed?.nickname)
            .setText(R.id.user_feed_time, feed?.time)
            .setText(R.id.user_feed_content, feed?.content)
            .setGone(R.id.user_feed_img_one, false)
            .setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false)
            .setGone(R.id.user_feed_img_four, false)
            .setGone(R.id.reply_feed_img_one, false)
            .setGone(R.id.reply_feed_img_two, false)
            .setGone(R.id.reply_feed_img_three, false)
            .setGone(R.id.reply_feed_img_four, false)
            .setVisible(R.id.user_feed_avatar, helper.adapterPosition == 0)
            .addOnClickListener(R.id.img_group)
            .addOnClickListener(R.id.reply_img_group)

        // The avatar is loaded even on rows where it is invisible. A failed load shows img_user,
        // cropped to a circle.
        Glide.with(mContext).load(feed?.avatar)
            .apply(
                SharedHelpers.placeholderOptions(R.drawable.img_user)
                    .error(R.drawable.img_user)
                    .circleCrop()
                    .set(ImageOptions.BOOLEAN_OPTION, true)
            )
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))

        // 反馈图片信息
        if (!feed?.images.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, true)
            // Only the first four URLs are used. Index 4 or higher matches no branch and is
            // skipped.
            feed?.images?.forEachIndexed { index, url ->
                when(index) {
                    0 -> loadImage(helper.getView(R.id.user_feed_img_one), url)
                    1 -> loadImage(helper.getView(R.id.user_feed_img_two), url)
                    2 -> loadImage(helper.getView(R.id.user_feed_img_three), url)
                    3 -> loadImage(helper.getView(R.id.user_feed_img_four), url)
                }
            }
        } else {
            helper.setGone(R.id.img_group, false)
        }

        // 回复信息
        val replyFeed = item.reply
        // For a reply, secondary is shown as the time and primary as the text. Without a reply,
        // the elvis branch hides both the reply group and its image group.
        replyFeed?.let {
            helper.setGone(R.id.reply_group, true)
                .setText(R.id.reply_time, it.secondary)
                .setText(R.id.reply_content, it.primary)

            // The reply's image URLs come from tertiary. They are placed like the user's images
            // and are also capped at four.
            if (!it.tertiary.isNullOrEmpty()) {
                helper.setGone(R.id.reply_img_group, true)
                it.tertiary?.forEachIndexed { index, url ->
                    when(index) {
                        0 -> loadImage(helper.getView(R.id.reply_feed_img_one), url)
                        1 -> loadImage(helper.getView(R.id.reply_feed_img_two), url)
                        2 -> loadImage(helper.getView(R.id.reply_feed_img_three), url)
                        3 -> loadImage(helper.getView(R.id.reply_feed_img_four), url)
                    }
                }
            } else {
                helper.setGone(R.id.reply_img_group, false)
            }
        } ?: helper.setGone(R.id.reply_group, false).setGone(R.id.reply_img_group, false)
    }

    companion object {
        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String) {
            // Makes the view visible again, which undoes the reset at the start of convert, and
            // then Glide fills it with a center crop.
            view.visibility = View.VISIBLE
            Glide.with(view).load(url).apply(ImageOptions.centerCrop()).into(view)
        }
    }
}
