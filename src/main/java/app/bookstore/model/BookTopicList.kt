package app.bookstore.model

/**
 * A topic with its books.
 */
data class BookTopicList(
    @JvmField val topic: BookTopic? = null,
    @JvmField val items: List<TopicBook> = emptyList()
)
