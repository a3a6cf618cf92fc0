/*
 * A stateless function object that returns a new, empty, mutable ProductInfo list on each call.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ProductInfo
import kotlin.jvm.internal.Lambda

internal object TotalProductListLambda : Lambda<MutableList<ProductInfo>>(0), Function0<MutableList<ProductInfo>> {
    override fun invoke(): MutableList<ProductInfo> = mutableListOf()
}
