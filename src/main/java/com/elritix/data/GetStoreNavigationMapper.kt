/*
 * Maps navigation models to StoreNavigation items in order. Every item is stamped with the sect
 * given to the constructor, so one mapper instance serves exactly one sect.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import app.bookstore.model.StoreNavigation

private class GetStoreNavigationMapper(
   private val sect: Int
) : Function1<List<StoreNavigationModel>, List<StoreNavigation>> {

    override fun invoke(it: List<StoreNavigationModel>): List<StoreNavigation> {
        return it.map {
            StoreNavigation(
                sect,
                it.id,
                it.title,
                it.icon,
                it.link,
                it.type
            )
        }
    }
}
