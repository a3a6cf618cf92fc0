/*
 * Maps a purchase-with-banner model to the domain PurchaseWithBanner. Each product in data is
 * converted with toProductInfo, and the banner, when present, with toLinkBanner.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import mapper.toLinkBanner
import mapper.toProductInfo
import app.bookstore.model.PurchaseWithBanner

private enum class ProductListWithBannerMapper :
    Function1<PurchaseWithBannerModel, PurchaseWithBanner> {
    INSTANCE;

    override fun invoke(p1: PurchaseWithBannerModel): PurchaseWithBanner {
        val productList = p1.data.map { it.toProductInfo() }
        // The converted products are copied into a new ArrayList; a null banner stays null through
        // the safe call.
        return PurchaseWithBanner(ArrayList(productList), p1.banner?.toLinkBanner())
    }
}
