/*
 * Converts a list of purchase product models into ProductInfo values one by one with
 * toProductInfo. The result keeps the order and size of the input, and an empty list maps to an
 * empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import mapper.toProductInfo
import app.bookstore.model.ProductInfo

internal enum class ProductListMapper : Function1<List<PurchaseProductModel>, List<ProductInfo>> {
    INSTANCE;

    override fun invoke(p1: List<PurchaseProductModel>): List<ProductInfo> {
        return p1.map {
            it.toProductInfo()
        }
    }
}
