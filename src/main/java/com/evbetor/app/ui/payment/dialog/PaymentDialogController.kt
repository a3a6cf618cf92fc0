/*
 * Builds the payment dialog's Epoxy list from the channels and products passed to setProducts, and
 * keeps the selected channel code and product index across rebuilds. Each setter stores state and
 * then calls requestModelBuild, so buildModels reads the latest lists and selection. Clicks inside
 * the built models are passed to the registered EpoxyOnItemClickListener as numbered events: 15
 * for a channel, 26 for a product position and 13 for buy.
 */
package com.evbetor.app.ui.payment.dialog

import and.legendnovel.app.R
import android.view.View
import app.framework.common.ui.reader_group.payment.PaymentItemDecoration
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelDialogItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelTitleDialogItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuDialogItemModel_
import com.evbetor.app.ui.payment.epoxy_models.paymentFuelBagSkuItem
import com.evbetor.app.ui.payment.epoxy_models.paymentSkuListTitleDialogItem
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductItem

class PaymentDialogController : EpoxyController() {
    private var skus: List<ProductItem> = listOf()
    private var paymentChannels: List<PaymentChannel>? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Index into skus of the product shown in the purchase item; buildModels and onBuyClicked
     * index skus with it directly.
     */
    private var currentSelectedSku: Int = 0
    /**
     * Compared with each channel's code to mark that channel selected; while it is null, no
     * channel shows as selected.
     */
    private var currentSelectedChannel: String? = null
    override fun buildModels() {
        // Nothing is built while either list is empty or channels are unset, so the list stays
        // blank until setProducts supplies both.
        if (skus.isEmpty()) return
        paymentChannels?.let { channels ->
            if (channels.isEmpty()) return
            val chs = channels
            val skuCount = skus.size
            // The channel title and carousel appear only when there are at least two channels to
            // choose from.
            if (chs.size > 1) {
                PaymentChannelTitleDialogItem().apply {
                    id("paymentChannelTitleDialogItem")
                    onlyOneChannel = chs.size == 1
                }.addTo(this)
                val channelsGroup = GroupModel_()
                channelsGroup.id("paymentChannelsList")
                channelsGroup.layout(R.layout.nested_scroll_host_group)
                channelsGroup.carouselNoSnapBuilder {
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(PaymentItemDecoration(chs, 2))
                    chs.forEachIndexed { _, channel ->
                        add(
                            PaymentChannelDialogItem().apply {
                                id("paymentChannelDialogItem ${channel.code}")
                                paymentChannel = channel
                                // A lone fuel-bag product sets order type 4 on the channel items;
                                // two or more products never do.
                                if (skuCount == 1 && this@PaymentDialogController.skus[0].info.productType == FUEL_BAG_TYPE) {
                                    orderType = 4
                                }
                                selected = this@PaymentDialogController.currentSelectedChannel == channel.code
                                onlyOneChannel = chs.size == 1
                                skusIsSelect = skuCount > 1
                                // Channel clicks are reported as event 15 with the channel name.
                                clickListener = { ch ->
                                    this@PaymentDialogController.onItemClicked(15, ch.name, null)
                                }
                            }
                        )
                    }
                }
                add(channelsGroup)
            }
            // The product title and scroller appear only for two or more products; a single
            // product is shown only by the purchase item below.
            if (skuCount > 1) {
                paymentSkuListTitleDialogItem {
                    id("paymentSkuListTitleDialogItem")
                    var fisrtUp = false
                    var maxPercent = 0
                    this@PaymentDialogController.skus.forEach { sku ->
                        // The bonus percent is the number in the product's discount text ("+20%").
                        val percent = sku.info.discount.filter(Char::isDigit).toIntOrNull() ?: 0
                        // The strict comparison keeps the first product that reaches the highest
                        // percent. For example, discounts "+10%", "+20%", "+20%" give maxPercent
                        // 20 with fisrtUp taken from the second product, and text without digits
                        // leaves 0 and false.
                        if (percent > maxPercent) {
                            maxPercent = percent
                            fisrtUp = sku.info.newUserOnly
                        }
                    }
                    first(fisrtUp)
                    upPercent(maxPercent)
                }
                PaymentHorizontalScrollerModel().apply {
                    id("paymentHorizontalScroller")
                    selectPos(currentSelectedSku)
                    models(
                        skus.mapIndexed { index, item ->
                            PaymentSkuDialogItemModel_()
                                .id("paymentSkuItem ${item.info.id} $currentSelectedChannel")
                                .itemIndex(index)
                                .selectedIndex(currentSelectedSku)
                                .product(item)
                                .listener { pos ->
                                    epoxyOnItemClickListener?.onClick(26, pos, null)
                                }
                        }
                    )
                }.addTo(this)

            }
            // Always added, and shows the selected product; its click reaches onBuyClicked through
            // PaymentActionClickListener kind 1.
            paymentFuelBagSkuItem {
                id("paymentFuelBagSkuItem")
                product(this@PaymentDialogController.skus[this@PaymentDialogController.currentSelectedSku])
                listener(PaymentActionClickListener(this@PaymentDialogController, 1))
            }
        }
    }

    private fun onItemClicked(eventId: Int, data: Any? = null, tag: String? = null) {
        epoxyOnItemClickListener?.onClick(eventId, data, tag)
    }

    // Reports a click on the selected sku's purchase item.
    fun onBuyClicked(view: View?) {
        onItemClicked(13, skus[currentSelectedSku], null)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    /**
     * The current selection is kept, so it must still fit the new product list.
     */
    fun setProducts(
        channels: List<PaymentChannel>,
        list: List<ProductItem>
    ) {
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // Resetting first means the first product stays selected when computeSelectPos finds no
        // positive sortIndex.
        currentSelectedSku = 0
        computeSelectPos()
        requestModelBuild()
    }

    private fun computeSelectPos() {
        // Zero or negative sortIndex values map to Int.MAX_VALUE, so the smallest positive
        // sortIndex wins.
        val minSortSku = skus.minByOrNull { if (it.info.sortIndex > 0) it.info.sortIndex else Int.MAX_VALUE }
        // For example, sortIndex 0, 3, 1 selects index 2. When no sortIndex is positive,
        // minByOrNull returns the first product, and its sortIndex gives -1; an empty list gives
        // -1 as well.
        val selectPos = if ((minSortSku?.info?.sortIndex ?: 0) > 0) skus.indexOf(minSortSku) else -1
        if (selectPos in 0 until skus.size) {
            currentSelectedSku = selectPos
        }
    }

    /**
     * pos becomes an index into skus on the next build and in onBuyClicked, so it must lie within
     * the current list.
     */
    fun updateCurrentSku(pos: Int) {
        currentSelectedSku = pos
        requestModelBuild()
    }

    companion object {
        /** The product type of a fuel bag (a one-off pack bought from the reader). */
        const val FUEL_BAG_TYPE = 4
    }
}
