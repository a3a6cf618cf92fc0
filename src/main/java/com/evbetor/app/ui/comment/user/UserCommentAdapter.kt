/*
 * Binds each Comment to one row of the comment list: the author's avatar and name, post time,
 * good, top and vip tags, HTML-rendered body, like count, the first reply and, when present, a
 * card for the commented book. UserCommentFragment fills this adapter page by page, and the book
 * group is registered as a child click view so clicks on it can be handled there.
 */
package com.evbetor.app.ui.comment.user

import and.legendnovel.app.R

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import app.bookstore.model.Comment

import de.hdodenhof.circleimageview.CircleImageView

import image.ImageOptions

class UserCommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.cqsc_item_user_comment) {
    /**
     * Row ids come from the comment's book id, so every comment without a book gets id 0.
     */
    override fun getItemId(position: Int): Long {
        getItem(position)?.book?.let {
            return it.bookId.toLong()
        }
        return 0L
    }

    override fun convert(helper: BaseViewHolder, comment: Comment) {
        val replies = comment.replies
        helper.getView<CircleImageView>(R.id.comment_item_avatar).also {
            Glide.with(it.context).load(comment.avatar).apply(
                    RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                    .into(it)
        }
        // Times are stored in seconds and multiplied by 1000 for formatDate; setGone(id, true)
        // shows a tag and false hides it.
        helper.setText(R.id.comment_item_name, comment.nickname)
                .setText(R.id.comment_item_time,
                        AppUtils.formatDate(comment.time * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.comment_item_good_tag, comment.isGood)
                .setGone(R.id.comment_item_top_tag, comment.isTop)
                .setGone(R.id.comment_item_vip_tag, comment.isVip)
                .addOnClickListener(R.id.comment_item_book_group)
                .setText(R.id.comment_item_content, Html.fromHtml(comment.content))

        val likeCountView = helper.getView<TextView>(R.id.comment_item_like)
        // A liked comment shows at least 1 even when the stored count is lower, e.g. isLiked with
        // likeCount 0 displays 1, while an unliked comment with a count of 0 or below displays 0.
        val likeCount = if (comment.isLiked) {
            Math.max(comment.likeCount, 1)
        } else {
            comment.likeCount
        }
        val likeTemp = mContext.getString(R.string.comment_like_count)
        val likeDesc = String.format(likeTemp, if (likeCount <= 0) "0" else likeCount.toString())
        likeCountView.text = likeDesc

        val hasReply = !replies.isNullOrEmpty()
        helper.setGone(R.id.comment_item_replay, hasReply)
        if (hasReply) {
            // Only the first reply is shown, and the non-null assertion holds because hasReply has
            // already checked the list.
            val replay = replies!![0]
            helper.setText(R.id.comment_item_replay_content, replay.content)
                    .setText(R.id.comment_item_replay_time,
                            AppUtils.formatDate(replay.time * 1000L, "yyyy-MM-dd HH:mm:ss"))

        }

        // Without a book the group is hidden, which matters because recycled rows could otherwise
        // still show a previous comment's book.
        comment.book?.let {
            helper.setGone(R.id.comment_item_book_group, true)
                    .setText(R.id.comment_item_book_name, it.bookName)
                    .setText(R.id.comment_item_book_class_name, it.className)
            // Status 2 picks the finished label and any other value the publishing label, joined
            // with the formatted word count.
            val status = String.format(mContext.getString(R.string.user_comment_status),
                    if (it.status == 2) mContext.getString(R.string.book_finished_briefness)
                    else mContext.getString(R.string.book_publishing_briefness),
                    AppUtils.formatCount(it.wordCount))
            helper.setText(R.id.comment_item_book_status, status)
            Glide.with(mContext).load(it.cover?.vert)
                    .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover)
                            .error(R.drawable.default_cover))
                    .transition(ImageOptions.crossFade())
                    .into(helper.getView<ImageView>(R.id.comment_item_book_cover))
        } ?: helper.setGone(R.id.comment_item_book_group, false)

    }
}
