package com.elritix.data

import com.elritix.data.network.model.VoteMonTicketModel
import app.bookstore.model.VoteMonTicket

internal object VoteTicket1 : Function1<VoteMonTicketModel, VoteMonTicket> {
    /**
     * Copies the book's month tickets (a number sent as text) and the user's remaining ones into VoteMonTicket.
     */
    override fun invoke(it: VoteMonTicketModel): VoteMonTicket =
        VoteMonTicket(
            it.bookMonthTicket.toIntOrNull() ?: 0, it.userMonthTicket
        )
}
