package app.bookstore.model

/**
 * The outcome of voting monthly tickets.
 */
data class VoteMonTicket(
    @JvmField val count: Int = 0,
    @JvmField val balance: Int = 0
)
