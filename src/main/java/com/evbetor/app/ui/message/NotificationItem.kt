/*
 * A row view for one message. Its layout is inflated lazily on the first access, and bindData
 * fills it from message, which must be set before bindData is called. When sameDay is set, the
 * date label is hidden. Otherwise the label shows today, yesterday or a formatted date. Clicks on
 * the content and on the more button go through NotificationItemClickListener to listener and
 * actionListener.
 */
package com.evbetor.app.ui.message

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MessageItemBinding
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.TimeUtils
import app.bookstore.model.DLMessage

class NotificationItem(context: Context) : FrameLayout(context) {

    lateinit var message: DLMessage
    var listener: ((DLMessage) -> Unit)? = null
    var actionListener: ((DLMessage, View) -> Unit)? = null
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

    /**
     * The layout is inflated without attaching and then added by hand. Because lazy runs once, the
     * view is added only once, however often bindData is called.
     */
    private val binding: MessageItemBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.notification_list_item, this, false).apply {
            addView(this)
        }.let {
            MessageItemBinding.bind(it)
        }
    }

    fun bindData() {
        if (sameDay) {
            binding.messageCreateTime.visibility = View.GONE
        } else {
            binding.messageCreateTime.visibility = View.VISIBLE
            // Message times are in seconds, the start of today in milliseconds.
            val startOfToday = TimeUtils.startOfDay(System.currentTimeMillis())
            when {
                // createTime is in seconds, so it is scaled to milliseconds here. For example,
                // 1700000000 becomes 1700000000000 and counts as today if it is at or after the
                // start of today.
                startOfToday <= message.createTime * 1000L -> {
                    binding.messageCreateTime.text = context.getString(R.string.message_today)
                }
                // Yesterday covers the 86,400,000 ms before the start of today. Older messages get
                // a formatted date, which drops the year when the message is in the current year.
                startOfToday - 24 * 60 * 60 * 1000 <= message.createTime * 1000L -> {
                    binding.messageCreateTime.text = context.getString(R.string.message_yesterday)
                }
                else -> {
                    binding.messageCreateTime.text = AppUtils.formatDateInLocale(
                        message.createTime * 1000L,
                        context.getString(
                            if (AppUtils.isSameYear(message.createTime * 1000L)) R.string.date_format_month_day
                            else R.string.date_format
                        )
                    )
                }
            }
        }
        binding.itemMessageDesc.text = message.content
        binding.itemMessageTitle.text = message.title
        binding.itemMessageDesc.visibility = if (message.content.isNotEmpty()) View.VISIBLE else View.GONE
        // readStatus 0 means unread, and only then does the hint show.
        binding.itemMessageHint.visibility = if (message.readStatus == 0) View.VISIBLE else View.GONE
        binding.showMore.visibility = if (message.link.isNotEmpty()) View.VISIBLE else View.GONE
        // New listeners are attached on each bind. They read item.message when the click happens,
        // not when they are created.
        binding.clContent.setOnClickListener(NotificationItemClickListener(this, 0))
        binding.actionMore.setOnClickListener(NotificationItemClickListener(this, 1))
    }
}
