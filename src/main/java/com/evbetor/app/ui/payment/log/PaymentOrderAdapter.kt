/*
 * Fills each row of the payment log with one order: the coin amount, name, time and date from the
 * creation timestamp, the price with a currency prefix, and a bonus remark.
 */
package com.evbetor.app.ui.payment.log

import and.legendnovel.app.R
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import app.bookstore.model.PaymentOrder
import java.util.Locale

class PaymentOrderAdapter : BaseQuickAdapter<PaymentOrder, BaseViewHolder>(
    R.layout.item_payment_log, ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: PaymentOrder) {
        val context = helper.itemView.context
        val bonus = item.bonus.toString()
        // bonus is a number turned into text, so hasRemark is true only for a nonzero bonus; for
        // example, 50 gives "50" and a remark.
        val hasRemark = !TextUtils.isEmpty(bonus) && Integer.parseInt(bonus) != 0
        val coin = context.getString(R.string.coin_unit)
        val coins: Int = item.coins
        // createdAt is treated as seconds, and multiplying by 1000L makes the milliseconds a Long
        // so large timestamps do not overflow Int.
        helper.setText(R.id.item_payment_coin, "+${coins}$coin")
            .setText(R.id.item_payment_name, item.name)
            .setText(
                R.id.item_payment_time, AppUtils.formatDate(
                    item.createdAt * 1000L,
                    "HH:mm:ss"
                )
            )
            .setText(
                R.id.item_payment_date, AppUtils.formatDate(
                    item.createdAt * 1000L,
                    "yyyy-MM-dd"
                )
            )
        // The library's setGone shows the view when the flag is true and removes it otherwise, so
        // coins show only when nonzero and the remark only for a nonzero bonus.
        helper.setGone(R.id.item_payment_coin, coins != 0)
        helper.setGone(R.id.item_payment_remark, item.bonus != 0)
        val currency: String = item.currency
        val isUSD = currency == "USD"
        val price: Float = item.amount
        // USD and CNY get fixed symbol prefixes, so 4.99 in USD reads US$4.99, while other
        // currencies print their code before the amount.
        val priceStr = when {
            isUSD -> {
                String.format(
                    Locale.getDefault(), "US$%s", price
                )
            }
            currency == "CNY" -> {
                String.format(
                    Locale.getDefault(), "CN¥%s", price
                )
            }
            else -> {
                String.format(
                    Locale.getDefault(), "%s %s",
                    currency, price
                )
            }
        }
        helper.setText(R.id.item_payment_cny, priceStr)
        val bonusStr = if (hasRemark) {
            context.getString(R.string.payment_remark).format(bonus)
        } else {
            ""
        }
        helper.setText(R.id.item_payment_remark, bonusStr)
    }
}
