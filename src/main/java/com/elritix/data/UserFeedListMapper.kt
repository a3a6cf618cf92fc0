/*
 * Converts a list of UserFeedModel into UserFeed values element by element via the toUserFeed
 * extension, preserving order.
 */
package com.elritix.data

import com.elritix.data.network.model.UserFeedModel
import app.bookstore.model.UserFeed
import mapper.toUserFeed

object UserFeedListMapper : (List<UserFeedModel>) -> List<UserFeed> {
    override fun invoke(it: List<UserFeedModel>) = it.map {
        it.toUserFeed()
    }
}
