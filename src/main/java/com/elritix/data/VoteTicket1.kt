package com.elritix.data

import com.elritix.data.network.model.VoteMonTicketModel
import app.bookstore.model.VoteMonTicket

internal object VoteTicket1 : Function1<VoteMonTicketModel, VoteMonTicket> {
    /**
     * Copies votes and remaining straight from the response into VoteMonTicket.
     */
    override fun invoke(it: VoteMonTicketModel): VoteMonTicket =
        VoteMonTicket(
            it.votes, it.remaining
        )
}
