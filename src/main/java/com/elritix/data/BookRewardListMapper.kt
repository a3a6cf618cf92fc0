package com.elritix.data

import com.elritix.data.network.model.BookRewardModel
import mapper.toBookReward
import app.bookstore.model.BookReward

/**
 * Mapper for transforming a list of [BookRewardModel] to list of domain [BookReward].
 */
private object BookRewardListMapper : (List<BookRewardModel>) -> List<BookReward> {
    /**
     * Maps one to one in order, and an empty list yields an empty list.
     */
    override fun invoke(list: List<BookRewardModel>) = list.map { it.toBookReward() }
}
