/*
 * Converts a MonTicketModel into a TicketBalance holding only the model's field a.
 */
package com.elritix.data

import com.elritix.data.network.model.MonTicketModel
import app.bookstore.model.TicketBalance

object UserTicketBalanceMapper : (MonTicketModel) -> TicketBalance {
    override fun invoke(it: MonTicketModel) = with(it) {
        TicketBalance(
            a
        )
    }

}
