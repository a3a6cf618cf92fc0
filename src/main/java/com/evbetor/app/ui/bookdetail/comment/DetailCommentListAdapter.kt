/*
 * Binds each comment to one list row: avatar, name, time, badge tags, chapter title, HTML content
 * and a like button whose label, icon and enabled state follow the like flag and count.
 * Registering the like button as a child click is what lets the item listener receive its taps.
 */
package com.evbetor.app.ui.bookdetail.comment

import and.legendnovel.app.R
import android.text.Html
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import app.bookstore.model.Comment
import de.hdodenhof.circleimageview.CircleImageView
import elritix.io.component.widget.IconTextView
import kotlin.math.max

class DetailCommentListAdapter :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.detail_comment_item) {

    override fun convert(helper: BaseViewHolder, comment: Comment) {
        Glide.with(mContext)
            .load(comment.avatar)
            .apply(RequestOptions().error(R.drawable.img_user).placeholder(R.drawable.img_user))
            .into(helper.getView(R.id.comment_item_avatar) as CircleImageView)
        // createTime is in seconds, so it is scaled to milliseconds before formatting. The boolean
        // in each setGone call is the visible flag, so a tag shows only when its field matches,
        // and the divider shows on every row but the last.
        helper.setText(R.id.comment_item_name, comment.nickname)
            .setText(
                R.id.comment_item_time,
                AppUtils.formatDate(comment.createTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            )
            .setGone(R.id.comment_item_good_tag, comment.good == 1)
            .setGone(R.id.comment_item_top_tag, comment.top == 1)
            .setGone(R.id.comment_item_vip_tag, comment.vip)
            .addOnClickListener(R.id.comment_item_like)
            .setText(
                R.id.comment_item_content,
                Html.fromHtml(comment.content)
            )
            .setGone(R.id.comment_item_interval_line, helper.layoutPosition != data.size - 1)
        // A missing chapter and a blank title both clear the chapter label, so a recycled row
        // never keeps an earlier title.
        comment.chapter?.apply {
            if (title.isEmpty()) {
                helper.setText(R.id.comment_item_chapter_name, "")
            } else {
                helper.setText(
                    R.id.comment_item_chapter_name,
                    String.format("（%s）", title)
                )
            }
        } ?: kotlin.run {
            helper.setText(R.id.comment_item_chapter_name, "")
        }
        // A liked comment always shows at least one like.
        val likeCount = if (comment.isLiked) max(comment.likeCount, 1) else comment.likeCount
        helper.getView<IconTextView>(R.id.comment_item_like).apply {
            text =
                if (likeCount > 0) likeCount.toString() else mContext.getString(R.string.label_like)
            setIcon(if (comment.isLiked) R.drawable.ic_comment_like_fill else R.drawable.ic_comment_like)
            // Once a comment is liked the button is disabled, so the list offers no unlike. An
            // unliked comment with a count of 0 shows the like label instead of a number.
            isEnabled = !comment.isLiked
        }
        helper.setGone(R.id.comment_item_replay, false)
    }
}
