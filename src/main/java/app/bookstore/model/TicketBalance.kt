package app.bookstore.model

/**
 * The reader's monthly tickets.
 */
data class TicketBalance(
    @JvmField val count: Int = 0
)
