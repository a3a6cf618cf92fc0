/*
 * Builds the Epoxy models for the reader's payment dialog: an optional activity banner, a
 * horizontal row of non-subscription SKUs, and a channel title with a carousel of channels.
 * setReaderPaymentData loads SKUs, channels and banner data, then picks a default SKU.
 * updateCurrentChannel resets the choice for a new channel, and updateCurrentSku records a user's
 * pick. Each of these reports the chosen product through updatePayProduct and requests a rebuild.
 * Clicks leave through the EpoxyOnItemClickListener with tag 26 (SKU index), 32 (banner) or the
 * default 15 (channel).
 */
package app.framework.common.ui.reader_group.payment

import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBannerModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelTitleItemModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItemModel
import com.airbnb.epoxy.EpoxyController
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.payment.epoxy_models.PaymentCarouselNoSnapModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import app.bookstore.model.ActOperationList
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductItem
import app.reader.render.PageRenderer
import app.chapter.state.ReaderPaymentData
import state.WeekCardProduct
import callback.PaymentClickAction

class ReaderPaymentDialogController(var mLayout: PageRenderer) : EpoxyController() {
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var skus: List<ProductItem> = listOf()
    /**
     * Index into the non-subscription SKU list, not into skus.
     */
    private var currentSelectedSku = 0
    private var currentSelectedChannel: String? = null
    private var paymentChannels: List<PaymentChannel>? = null
    private var weekCardProduct: WeekCardProduct? = null
    /**
     * Passed to the SKU scroller; it is true after a channel change and false once the user picks
     * a SKU.
     */
    private var firstSelect = true
    private var actOperation: ActOperationList? = null
    var bannerVisibleChangeListener: PaymentClickAction? = null
    var updatePayProduct: ((ProductItem) -> Unit)? = null

    /**
     * 重新计算默认选中档位
     * 由 适配sort => 首个推荐sku 兜底，都没有则保持当前选中
     * */
    private fun computeSelectPos() {
        val filterWeeks = skus.filter { !it.product.isSubscribe }
        val adaptItem =
            filterWeeks.minByOrNull { if (it.product.sortIndex <= 0) Int.MAX_VALUE else it.product.sortIndex }
        // If every sortIndex is 0 or below, minByOrNull still returns an item, but adaptSort is
        // not positive, so adaptPos becomes -1. An empty list gives null, then 0, with the same
        // result.
        val adaptSort = adaptItem?.product?.sortIndex ?: 0
        val adaptPos = if (adaptSort > 0) {
            filterWeeks.indexOf(adaptItem)
        } else {
            -1
        }

        if (adaptPos < 0) {
            // 没有适配sort 则走推荐档位兜底
            val firstRecommend = filterWeeks.firstOrNull { it.product.badge.isNotEmpty() }
            val firstSelectedSkuPos =
                if (firstRecommend != null) filterWeeks.indexOf(
                    firstRecommend
                ) else -1
            // With no badged SKU, currentSelectedSku keeps its value, which after
            // updateCurrentChannel is 0.
            if (firstSelectedSkuPos in filterWeeks.indices) currentSelectedSku =
                firstSelectedSkuPos
            return
        }
        currentSelectedSku = adaptPos
    }

    /**
     * The default tag 15 is used for channel clicks, with the channel passed as data.
     */
    private fun onItemClicked(tag: Int = 15, data: Any? = null, other: String? = null) {
        epoxyOnItemClickListener?.onClick(tag, data, other)
    }

    private fun setDefaultSku() {
        if (skus.isEmpty()) {
            return
        }
        // 重新计算默认选中
        computeSelectPos()
        // Reads the selection from the non-subscription list; if the index is out of range there,
        // it uses the same index in the full skus list.
        updatePayProduct?.invoke(
            skus.filter { !it.product.isSubscribe }.getOrNull(currentSelectedSku) ?: skus[currentSelectedSku]
        )
        requestModelBuild()
    }

    override fun buildModels() {
        // Nothing is shown until there is at least one SKU and at least one channel.
        if (skus.isEmpty()) return
        if (paymentChannels.isNullOrEmpty()) return

        actOperation?.run {
            if (list.isNotEmpty()) {
                add(ReaderPaymentBannerModel().apply {
                    id("paymentBanner")
                    act(list.first())
                    listener = { actOperation: Any? ->
                        onItemClicked(32, actOperation)
                    }
                    visibilityListener { isVisible, actOperation ->
                        bannerVisibleChangeListener?.invoke(
                            "2",
                            actOperation.id.toString(),
                            actOperation.popPosition.toString(),
                            isVisible,
                            null,
                            actOperation.groupId.toString()
                        )
                    }
                })
            }
        }

        // The row appears when there is more than one SKU, counting subscriptions, but it lists
        // only non-subscription SKUs, each with its index in that filtered list.
        if (skus.size > 1) {
            add(PaymentHorizontalScrollerModel().apply {
                id("dialog paymentPriceScroller")
                models(skus.filter { !it.product.isSubscribe }.mapIndexed { index, product ->
                    ReaderPaymentSkuDialogItemModel().apply {
                        themeId(mLayout.config.theme.themeName)
                        // The current channel is part of the id, so every SKU item gets a new id
                        // when the channel changes.
                        id("paymentSkuItem ${product.product.id} $currentSelectedChannel")
                        realIndex(index)
                        selectPos(currentSelectedSku)
                        product(product)
                        // A SKU click only sends tag 26 with the index; the selection moves when
                        // updateCurrentSku is called.
                        listener { integer ->
                            epoxyOnItemClickListener?.onClick(
                                26,
                                integer,
                                null
                            )
                        }
                    }
                })
                firstSelect(firstSelect)
                selectPos(currentSelectedSku)
            })
        }

        // The title and carousel appear only with two or more channels, so onlyOneChannel below is
        // false within this branch.
        if (paymentChannels!!.size > 1) {
            add(ReaderPaymentChannelTitleItemModel().apply {
                id("paymentChannelTitle")
                val isDark =
                    mLayout.config.theme.isNightTheme() || mLayout.config.theme.themeName == "theme.5"
                nightTheme(isDark)
            })

            add(PaymentCarouselNoSnapModel().apply {
                id("paymentCarousel")
                paddingDp(0)
                itemDecoration(PaymentItemDecoration(paymentChannels!!, 0))
                models(paymentChannels!!.map { paymentChannel ->
                    ReaderPaymentChannelDialogModel().apply {
                        id("paymentChannelDialogItem ${paymentChannel.code}")
                        val isDark =
                            mLayout.config.theme.isNightTheme() || mLayout.config.theme.themeName == "theme.5"
                        nightTheme(isDark)
                        themeId(mLayout.config.theme.themeName)
                        paymentChannel(paymentChannel)
                        // orderType 4 is set only when the sole SKU has productType 4.
                        if (skus.size == 1 && skus[0].product.productType == 4) {
                            orderType(4)
                        }
                        selected(currentSelectedChannel == paymentChannel.code)
                        onlyOneChannel(paymentChannels!!.size == 1)
                        clickListener { channel ->
                            onItemClicked(data = channel)
                        }
                    }
                })
            })
        }
    }

    fun setLayout(layout: PageRenderer) {
        mLayout = layout
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun setReaderPaymentData(readerPaymentData: ReaderPaymentData) {
        // Entries that are not ProductItem or PaymentChannel are dropped.
        this.skus = readerPaymentData.skus.filterIsInstance<ProductItem>()
        this.paymentChannels = readerPaymentData.paymentChannels.filterIsInstance<PaymentChannel>()
        this.actOperation = readerPaymentData.actOperation
        setDefaultSku()
    }

    fun updateCurrentChannel(channel: String) {
        firstSelect = true
        currentSelectedChannel = channel
        // Resetting to 0 first means that, with no sort or badge match, the new channel starts at
        // the first SKU.
        currentSelectedSku = 0
        setDefaultSku()
    }

    fun updateCurrentSku(currentSelectedSku: Int) {
        // The index is the one sent with tag 26, so it points into the non-subscription list; the
        // default is not recomputed here.
        firstSelect = false
        this.currentSelectedSku = currentSelectedSku
        updatePayProduct?.invoke(
            skus.filter { !it.product.isSubscribe }.getOrNull(currentSelectedSku) ?: skus[currentSelectedSku]
        )
        requestModelBuild()
    }
}
