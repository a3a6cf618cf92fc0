/*
 * Maps each BannerModel to a BannerEntity field by field, in list order. The type is turned into
 * its string form with toString, while the other fields pass through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import app.bookstore.model.BannerEntity

private object GetStoreBannerMapper :
    Function1<List<BannerModel>, List<BannerEntity>> {

    override fun invoke(it: List<BannerModel>): List<BannerEntity> {
        return it.map {
            BannerEntity(
                it.id,
                it.title,
                it.image,
                it.type.toString(),
                it.link,
                it.description,
                it.label,
                it.bookId
            )
        }
    }
}
