package com.evbetor.app.ui.message

import android.view.View
import app.bookstore.model.DLMessage
import com.airbnb.epoxy.EpoxyController
import com.evbetor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.evbetor.app.util.TimeUtils

/**
 * The message list of one type: a header with the read-all action, then one row per message (a
 * book row for a message about a book, an event row for a message with a picture, else a plain
 * row), then the load-more footer.
 */
class NotificationController(val type: Int) : EpoxyController() {

    private val messages = mutableListOf<DLMessage>()
    private var showReadAll = false
    /** 0 none, 1 loading, 2 failed, 3 ended. */
    private var footer = 0

    private var expandListener: ((DLMessage) -> Unit)? = null
    private var readAllListener: (() -> Unit)? = null
    private var clickMessageListener: ((DLMessage) -> Unit)? = null
    private var actionListener: ((DLMessage, View) -> Unit)? = null
    private var visibleChangeListener: ((DLMessage, Boolean) -> Unit)? = null

    /** How many messages are listed, the offset of the next page. */
    val totalItemCount: Int get() = messages.size

    fun setExpandListener(listener: (DLMessage) -> Unit) {
        expandListener = listener
    }

    fun setReadAllListener(listener: () -> Unit) {
        readAllListener = listener
    }

    fun setClickMessageListener(listener: (DLMessage) -> Unit) {
        clickMessageListener = listener
    }

    fun setActionListener(listener: (DLMessage, View) -> Unit) {
        actionListener = listener
    }

    fun setMessageItemVisibleChangeListener(listener: (DLMessage, Boolean) -> Unit) {
        visibleChangeListener = listener
    }

    fun setShowReadAll(show: Boolean) {
        showReadAll = show
        requestModelBuild()
    }

    fun setData(list: List<DLMessage>) {
        messages.clear()
        messages.addAll(list)
        footer = 0
        requestModelBuild()
    }

    fun addData(list: List<DLMessage>) {
        messages.addAll(list)
        footer = 0
        requestModelBuild()
    }

    /** Removes the messages; returns how many are left. */
    fun deleteData(ids: IntArray): Int {
        messages.removeAll { it.id in ids }
        requestModelBuild()
        return messages.size
    }

    /** The row of the message is rebuilt as read. */
    fun refresh(id: Int) {
        val index = messages.indexOfFirst { it.id == id }
        if (index >= 0) messages[index] = messages[index].copy(readStatus = 1)
        requestModelBuild()
    }

    /** Every row is rebuilt as read. */
    fun refreshAll() {
        for (i in messages.indices) messages[i] = messages[i].copy(readStatus = 1)
        requestModelBuild()
    }

    fun showLoadMore() {
        footer = 1
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        footer = 2
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        footer = 3
        requestModelBuild()
    }

    override fun buildModels() {
        NotificationTopItemModel().withId("top").apply {
            type = this@NotificationController.type
            showReadAll = this@NotificationController.showReadAll
            listener = readAllListener
        }.addTo(this)

        val onClick: (DLMessage) -> Unit = { clickMessageListener?.invoke(it) }
        val onAction: (DLMessage, View) -> Unit = { message, view -> actionListener?.invoke(message, view) }
        val onVisible: (Boolean, DLMessage) -> Unit = { visible, message -> visibleChangeListener?.invoke(message, visible) }
        val onExpand: (DLMessage) -> Unit = { expandListener?.invoke(it) }
        messages.forEachIndexed { index, message ->
            // A row on the same day as the one above it shows no date.
            val sameDay = index > 0 &&
                TimeUtils.startOfDay(messages[index - 1].createTime * 1000L) == TimeUtils.startOfDay(message.createTime * 1000L)
            when {
                message.book != null -> NotificationBookItemModel().setId("message_${message.id}").also {
                    it.message = message
                    it.assignedFlags.set(1)
                    it.sameDay = sameDay
                    it.listener = onClick
                    it.actionListener = onAction
                    it.visibleChangeListener = onVisible
                    it.expandListener = onExpand
                }.addTo(this)
                message.image.isNotEmpty() -> NotificationActiveItemModel().setId("message_${message.id}").also {
                    it.message = message
                    it.assignedFlags.set(1)
                    it.sameDay = sameDay
                    it.listener = onClick
                    it.actionListener = onAction
                    it.visibleChangeListener = onVisible
                    it.expandListener = onExpand
                }.addTo(this)
                else -> NotificationItemModel().withId("message_${message.id}").also {
                    it.message = message
                    it.assignedAttributes.set(1)
                    it.sameDay = sameDay
                    it.listener = onClick
                    it.actionListener = onAction
                    it.visibleChangeListener = onVisible
                }.addTo(this)
            }
        }

        when (footer) {
            1 -> LoadMoreViewItemModel().withLoadMoreViewId().addTo(this)
            2 -> LoadMoreFailedItemModel().withLoadMoreFailedId().addTo(this)
            3 -> LoadMoreEndedItemModel().withLoadMoreEndedId().addTo(this)
        }
    }
}
