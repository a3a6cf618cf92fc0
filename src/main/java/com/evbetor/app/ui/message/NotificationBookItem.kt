package com.evbetor.app.ui.message

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MessageItemBinding
import app.bookstore.model.DLMessage
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.TimeUtils

/**
 * Row view for a message about a book: the message, and the book's cover and name. message is lateinit, so it must be assigned before bindData is called.
 */
class NotificationBookItem(context: Context) : FrameLayout(context) {

    lateinit var message: DLMessage
    var listener: ((DLMessage) -> Unit)? = null
    var actionListener: ((DLMessage, View) -> Unit)? = null
    var expandListener: ((DLMessage) -> Unit)? = null
    @JvmField
    var visibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null
    @JvmField
    var fullVisibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null
    var sameDay = false

    fun setVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    private val binding: MessageItemBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.notification_list_item, this, false).apply {
            addView(this)
        }.let {
            MessageItemBinding.bind(it)
        }
    }

    /** Called by the model once every property is set. */
    fun afterPropsSet() {
        bindData()
    }

    fun bindData() {
        if (sameDay) {
            binding.messageCreateTime.visibility = View.GONE
        } else {
            binding.messageCreateTime.visibility = View.VISIBLE
            val startOfToday = TimeUtils.startOfDay(System.currentTimeMillis())
            binding.messageCreateTime.text = when {
                startOfToday <= message.createTime * 1000L -> context.getString(R.string.message_today)
                startOfToday - 24 * 60 * 60 * 1000 <= message.createTime * 1000L -> context.getString(R.string.message_yesterday)
                else -> AppUtils.formatDateInLocale(
                    message.createTime * 1000L,
                    context.getString(
                        if (AppUtils.isSameYear(message.createTime * 1000L)) R.string.date_format_month_day
                        else R.string.date_format
                    )
                )
            }
        }
        binding.itemMessageTitle.text = message.book?.name ?: message.title
        binding.itemMessageDesc.text = message.content
        binding.itemMessageDesc.visibility = if (message.content.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemMessageHint.visibility = if (message.readStatus == 0) View.VISIBLE else View.GONE
        val picture = message.book?.cover?.vert ?: message.image
        if (picture.isNotEmpty()) {
            binding.itemMessageImg.visibility = View.VISIBLE
            Glide.with(binding.itemMessageImg).load(picture).into(binding.itemMessageImg)
        } else {
            binding.itemMessageImg.visibility = View.GONE
        }
        binding.showMore.visibility = View.GONE
        // Whether the text is long enough to fold is known only after layout.
        post(NotificationBookItemRunnable(this, 0))
        // Action 0 is a content tap, 1 passes the tapped icon to actionListener, 2 expands the text.
        binding.clContent.setOnClickListener(NotificationBookItemClickListener(this, 0))
        binding.actionMore.setOnClickListener(NotificationBookItemClickListener(this, 1))
        binding.showMore.setOnClickListener(NotificationBookItemClickListener(this, 2))
    }

    companion object {
        /** Expands the folded text and tells expandListener. */
        @JvmStatic
        fun onMoreClick(item: NotificationBookItem, view: View) {
            item.binding.itemMessageDesc.setExpand(true)
            view.visibility = View.GONE
            item.expandListener?.invoke(item.message)
        }

        /** After layout: the expand button shows while the text is cut to its fold lines. */
        @JvmStatic
        fun runPostedCheck(item: NotificationBookItem) {
            val desc = item.binding.itemMessageDesc
            val layout = desc.layout ?: return
            val folded = layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0 ||
                (desc.getFoldLine() > 0 && layout.lineCount > desc.getFoldLine())
            item.binding.showMore.visibility = if (folded) View.VISIBLE else View.GONE
            if (folded) item.post(NotificationBookItemRunnable(item, 1))
        }

        /** Redraws the row after its fold state changed. */
        @JvmStatic
        fun runPostedUpdate(item: NotificationBookItem) {
            item.requestLayout()
        }
    }
}
