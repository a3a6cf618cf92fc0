/*
 * Converts a network channel-list model into the app entity by copying each channel's id and name
 * into a DiscoverChannelEntity, keeping the list's order.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import app.bookstore.model.DiscoverChannelEntity
import app.bookstore.model.DiscoverChannelListEntity

internal object GetChannelListMapper :
    Function1<DiscoverChannelListModel, DiscoverChannelListEntity> {

    override fun invoke(it: DiscoverChannelListModel): DiscoverChannelListEntity {
        return DiscoverChannelListEntity(it.channels.map { DiscoverChannelEntity(it.id, it.name) })
    }
}
