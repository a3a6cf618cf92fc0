/*
 * Converts new-type recommend models to entities one by one, in order. For sections typed "tj",
 * each conversion first receives a randomly reordered copy of the books.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.StoreRecommend
import mapper.toEntity

private object GetNewTypeStoreRecommendMapper :
    Function1<List<StoreRecommendModel>, List<StoreRecommend>> {

    override fun invoke(it: List<StoreRecommendModel>): List<StoreRecommend> {
        return it.map {
            // "tj" sections show their books in random order
            if (it.type == "tj") {
                // Copying before shuffling keeps the caller's model unchanged, so the same input
                // list can be mapped again.
                val md = it.books.toMutableList().apply { shuffle() }
                it.copy(books = md).toEntity()
            } else {
                it.toEntity()
            }
        }
    }
}
