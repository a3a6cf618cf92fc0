/*
 * Binds each Comment to a detail_comment_item row: author, time, tags, HTML content, chapter,
 * likes and a preview of the first reply. Clicks on the like and more views are registered with
 * the base adapter, so the host handles them through its item child click callback, not here.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.text.Html
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.bookstore.model.Comment
import kotlin.math.max
import elritix.io.component.widget.IconTextView

class CommentListAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.detail_comment_item) {

    override fun convert(helper: BaseViewHolder, comment: Comment) {
        val replies = comment.replies

        // User Info
        val avatarImgView = helper.getView<CircleImageView>(R.id.comment_item_avatar)

        // The placeholder and the error image are both the default user image.
        Glide.with(avatarImgView.context).load(comment.avatar)
            .apply(RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user))
            .into(avatarImgView)
        // comment.time is in milliseconds: the view model scales the server's seconds.
        helper.setText(R.id.comment_item_name, comment.nickname)
            .setText(
                R.id.comment_item_time, AppUtils.formatDate(
                    comment.time,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )

        // Tag
        helper
            .setGone(R.id.comment_item_good_tag, comment.good == 1)
            .setGone(R.id.comment_item_top_tag, comment.top == 1)
            .setGone(R.id.comment_item_vip_tag, comment.vip)

        // Comment Info
        helper.addOnClickListener(R.id.comment_item_like)
            .addOnClickListener(R.id.comment_item_more)
            .setText(R.id.comment_item_content, Html.fromHtml(comment.content))

        // Rows are recycled, so every branch sets the chapter text; otherwise a previous comment's
        // chapter name would remain.
        val chapter = comment.chapter
        if (chapter != null) {
            val chapterName = chapter.title
            if (chapterName.isEmpty()) {
                helper.setText(R.id.comment_item_chapter_name, "")
            } else {
                // The chapter title is wrapped in full-width parentheses, so "Ch 3" becomes "（Ch
                // 3）".
                val name = String.format("\uff08%s\uff09", chapterName)
                helper.setText(R.id.comment_item_chapter_name, name)
            }
        } else {
            helper.setText(R.id.comment_item_chapter_name, "")
        }

        // Bottom
        val likeTextView = helper.getView<IconTextView>(R.id.comment_item_like)
        // A liked comment never shows fewer than 1 like: liked with a count of 0 gives "1". An
        // unliked comment with a count of 0 shows the like label instead of a number.
        val likeCount = if (comment.isLiked()) max(comment.likeCount, 1) else comment.likeCount
        val likeCountText = if (likeCount <= 0) mContext.getString(R.string.label_like) else likeCount.toString()
        likeTextView.text = likeCountText
        likeTextView.setIcon(if (comment.isLiked()) R.drawable.ic_comment_like_fill else R.drawable.ic_comment_like)

        // A null or empty reply list hides the reply area and its separator line.
        val hasReply = replies != null && !replies.isEmpty()
        helper.setGone(R.id.comment_item_replay, hasReply)
            .setGone(R.id.comment_item_interval_line1, hasReply)

        if (hasReply) {
            // Only the first reply is previewed. Its time is multiplied by 1000 here, from seconds
            // to milliseconds.
            val replay = replies!![0]
            helper.setText(R.id.comment_item_replay_content, replay.content)
                .setText(
                    R.id.comment_item_replay_time,
                    AppUtils.formatDate(replay.time * 1000L, "yyyy-MM-dd")
                )
        }
    }
}
