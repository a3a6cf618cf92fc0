/*
 * Binds purchase products into item_purchase_detail rows, showing the name, the price in major
 * units with a currency prefix, an optional premium line and a badge image; updateData replaces
 * the whole list and redraws every row.
 */
package com.evbetor.app.ui.billing

import and.legendnovel.app.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.PurchaseProduct

class PurchaseConfigAdapter(
) : BaseQuickAdapter<@JvmSuppressWildcards Any, BaseViewHolder>(R.layout.item_purchase_detail, ArrayList()) {

    /**
     * The list is cleared before adding, so each call replaces the rows rather than appending, and
     * an empty list leaves the adapter with no rows.
     */
    fun updateData(data: List<@JvmSuppressWildcards PurchaseProduct>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as PurchaseProduct
        // setGone shows a view when its flag is true and hides it otherwise, so the premium text
        // appears only when premium is non-blank. Prices are stored in hundredths and divided as a
        // float: 1999 shows 19.99 and 1000 shows 10.0. Codes other than CNY or USD get a plain $
        // prefix, and the premium line's prefix text depends on the first flag.
        helper.setText(R.id.item_product_name, data.name)
                .setText(R.id.item_product_price, "${when(data.currencyCode){
                    "CNY"-> "CN\u00a5"
                    "USD"-> "US$"
                    else-> "$"
                }}${data.priceValue/100.0f}")
                .setGone(R.id.item_product_premium, data.premium.isNotBlank())
                .setText(R.id.item_product_premium, ("${if(data.first) "\u65b0\u7528\u6237\u4e13\u4eab\u7279\u6743\u2014\u2014\u5145\u503c\u7acb\u9001" else "\u8d60\u9001"}${data.premium}"))
                .setGone(R.id.item_product_badge, data.first || data.type != PurchaseProduct.ProductType.NONE)

        if (data.type != PurchaseProduct.ProductType.NONE)
        helper.setImageResource(R.id.item_product_badge, R.drawable.ic_badge_promo)
        // This runs after the promo badge is set, so a product that is both first and typed ends
        // up showing the first-purchase badge.
        if (data.first) {
            helper.setImageResource(R.id.item_product_badge, R.drawable.ic_badge_first)
        }
    }
}
