/*
 * Builds the payment screen list with Epoxy. In order it adds an optional activity banner, a
 * channel title, a horizontal channel carousel, a product list title, one row per product and a
 * footer. The act, product, channel and selected-channel state is set from outside, and every
 * setter that can change the list calls requestModelBuild. Nothing is built until both products
 * and channels are non-empty. Model clicks reach the registered EpoxyOnItemClickListener through
 * onItemClicked with id 13 for a product, 14 for the banner and 15 with a channel code. Banner
 * visibility changes go to the PaymentClickAction.
 */
package com.evbetor.app.ui.payment

import and.legendnovel.app.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.evbetor.app.ui.payment.epoxy_models.PaymentBannerModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.evbetor.app.ui.payment.epoxy_models.PaymentFooterModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.framework.common.ui.reader_group.payment.PaymentItemDecoration
import app.bookstore.model.ActOperationList
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductItem
import callback.PaymentClickAction

class PaymentController : EpoxyController() {

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bannerItemVisibleChangeListener:PaymentClickAction? = null


    /**
     * Only the first entry of its list is shown, and only when products are also present.
     */
    private var act:ActOperationList? = null
    private var skus: List<ProductItem>? = null
    internal var paymentChannels:List<PaymentChannel>? = null
    /**
     * Matched against PaymentChannel.code both for highlighting and for currentChannel.
     */
    internal var currentSelectedChannel: String? = null


    fun setActBanner(act:ActOperationList){
        this.act =act
        // Before setProducts runs there is nothing to draw, so the act is only stored and is
        // picked up by the build that setProducts requests.
        if (skus == null){
            return
        }
        requestModelBuild()
    }



    fun getSkus(): List<ProductItem>? {
        return skus
    }

    /**
     * Linear search that returns the first channel whose code equals currentSelectedChannel, or
     * null when no list is set or nothing matches.
     */
    val currentChannel: PaymentChannel?
        get() {
            if (paymentChannels == null) return null
            for (channel in paymentChannels!!) {
                if (channel.code == currentSelectedChannel) {
                    return channel
                }
            }
            return null
        }

    fun setOnBannerItemVisibleChangeListener(bannerItemVisibleChangeListener: PaymentClickAction?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    private fun onBannerVisibleChangeListener(type:String,id:String,place:String,show:Boolean,event:String?,group:String){
        bannerItemVisibleChangeListener?.invoke(type,id,place,show,event,group)
    }

    fun setProducts(
        channels: List<PaymentChannel>,
        list: List<ProductItem>
    ) {
        skus = list
        paymentChannels = channels
        // currentSelectedChannel is left as it was, so an earlier selection survives a new channel
        // list.
        requestModelBuild()
    }

    /**
     * 外部View 点击处理
     */
    fun onItemClicked(customId: Int, data:Any?=null, group:String?=null) {
        // Without a registered listener the click is dropped.
        epoxyOnItemClickListener?.onClick(customId,data,group)
    }

    /**
     * 外部接口
     */
    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        requestModelBuild()
    }

    /**
     * 外部接口
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    override fun buildModels() {
        // With either list empty the result is an empty list, with no banner, titles or footer.
        if (skus == null || skus!!.isEmpty()) {
            return
        }
        if (paymentChannels == null || paymentChannels!!.isEmpty()) {
            return
        }

        act?.let {
            if (it.list.isNotEmpty()) {
                // Only the first operation is used, cast to the domain ActOperation type.
                val operation = it.list[0] as com.elritix.domain.model.ActOperation
                PaymentBannerModel()
                    .useBannerId()
                    .act(operation)
                    .listener { clickedOperation ->
                        onItemClicked(14, clickedOperation)
                    }
                    .visibleChangeListener { show ->
                        onBannerVisibleChangeListener(
                            "2",
                            operation.id.toString(),operation.popPosition.toString(),
                            show!!,
                            operation.popRelationId.toString(),
                            operation.groupId.toString()
                        )
                    }
                    .addTo(this)
            }
        }


        paymentChannels?.let { channels->
            PaymentChannelTitleItem_()
                .id("paymentChannelTitle")
                .singleChannel(channels.size<=1)
                .addTo(this)
            val channelGroup = GroupModel_()
            channelGroup.id("paymentChannelsList")
            channelGroup.layout(R.layout.nested_scroll_host_group)
            channelGroup.carouselNoSnapBuilder{
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(PaymentItemDecoration(channels,1))
                    channels.forEachIndexed {index,channel ->
                        val channelItem = PaymentChannelItem()
                            .withId("paymentChannelItem $index ${channel.code}")
                            .paymentChannel(channel)
                            .enableSwitch(channels.size>1)
                            .apply {
                                // A single channel is never shown as selected and ignores clicks
                                if (this@PaymentController.paymentChannels?.size==1){
                                    selected(false)
                                    clickListener {

                                    }
                                }else{
                                    // The highlight follows currentSelectedChannel, and
                                    // updateCurrentChannel triggers a rebuild that moves it.
                                    selected(this@PaymentController.currentSelectedChannel== channel.code)
                                    // A click only reports the code with id 15; the selection
                                    // changes only when updateCurrentChannel is called.
                                    clickListener {
                                            data ->
                                        this@PaymentController.onItemClicked(15,data.code)
                                    }
                                }
                            }
                        // The labelled receiver puts the item into the carousel instead of the
                        // controller's own model list.
                        this@carouselNoSnapBuilder.add(channelItem)
                    }
                }
            add(channelGroup)

        }
        PaymentSkuListTitleItem_()
            .id("paymentSkuListTitle")
            .addTo(this)



        skus!!.forEachIndexed {index, data  ->

            val skuId = "paymentSkuItem ${data.product.productId} $index ${currentSelectedChannel}"
            PaymentSkuItemModel()
                .channelId(skuId)
                .product(data)
                .channel(currentSelectedChannel?:"")
                .listener {
                        product ->
                    onItemClicked(13,product)
                }
                .addTo(this)
        }

        // The footer is always added last, after all products.
        PaymentFooterModel()
            .useFooterId()
            .addTo(this)
    }
}
