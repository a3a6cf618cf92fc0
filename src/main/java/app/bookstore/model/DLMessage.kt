package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A message of the message center. readStatus 1 means read; createTime is in seconds.
 */
data class DLMessage(
    @JvmField val id: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val link: String = "",
    @JvmField val image: String = "",
    @JvmField val createTime: Long = 0L,
    @JvmField val readStatus: Int = 0,
    @JvmField val sender: String = "",
    @JvmField val senderId: Int = 0,
    @JvmField val book: Book2? = null,
    @JvmField val extra: String = "",
    /** The id of the send the message came with (the analytics of the list report it). */
    @JvmField val sendId: String = "",
    /** A long message shows folded until it is expanded. */
    @JvmField val isFold: Boolean = false
) {
    /** The read state under the name the list reads it by: 0 unread, 1 read. */
    val status: Int get() = readStatus
}
