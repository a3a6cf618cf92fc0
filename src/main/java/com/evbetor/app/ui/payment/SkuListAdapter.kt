/*
 * Binds ProductItem rows in a BaseQuickAdapter list: the name with an optional sub name, the price
 * with a currency prefix, a prize label with a matching background, and a coloured tips badge.
 * convert casts every item to ProductItem, so the list must hold only those.
 */
package com.evbetor.app.ui.payment

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.ProductItem

class SkuListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_purchase_detail, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val product = (item as ProductItem).info
        val name = product.name
        val subName = product.subName
        val prize = product.prize

        // A blank subName leaves the name alone, otherwise it is appended after a plus. The price
        // prefix is US$ for USD, CN¥ for CNY and $ otherwise, followed by priceCents / 100f, so
        // 499 USD cents reads US$4.99. A non-empty prize shows its label and switches the group to
        // the prize background.
        holder.setText(R.id.item_product_name, "$name${if (subName.isBlank()) "" else "+$subName"}")
            .setText(R.id.item_product_price, when (product.currency) {
                "USD" -> "US$"
                "CNY" -> "CN\u00A5"
                else -> "$"
            } + product.priceCents / 100f)
            .setGone(R.id.item_product_prize, prize.isNotEmpty())
            .setText(R.id.item_product_prize, prize)
            .setBackgroundRes(R.id.item_product_group, if (prize.isNotEmpty()) R.drawable.bg_item_purchase_coupon_prize else R.drawable.bg_item_purchase_coupon_default)

        val tips = holder.getView<TextView>(R.id.item_product_tips)
        // The cast lets the badge fill be recoloured, and it throws if the tips background is
        // another drawable type.
        val bg = tips.background as GradientDrawable
        if (product.tips.isNotEmpty()) {
            val tipsColor = product.tipsColor
            if (tipsColor.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                bg.setColor(Color.parseColor(tipsColor))
            } else {
                bg.setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            }
            holder.setText(R.id.item_product_tips, product.tips).setVisible(R.id.item_product_tips, true)
        } else {
            // The fill is reset even for a hidden badge, because a recycled holder may still carry
            // the colour of an earlier item.
            bg.setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            holder.setText(R.id.item_product_tips, "").setVisible(R.id.item_product_tips, false)
        }
    }
}
