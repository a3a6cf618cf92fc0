package app.framework.common.ui.reader_group.payment

import and.legendnovel.app.R
import android.view.ViewParent
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductItem
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBannerModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelTitleItemModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItemModel
import com.airbnb.epoxy.EpoxyModel
import com.elritix.domain.model.ActOperation
import com.evbetor.app.ui.payment.epoxy_models.PaymentCarouselNoSnapModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelDialogModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentItemHolder

// The builder-style setters the reader's payment dialog controller calls on its epoxy models.

/** [act] is an operation of the dialog's ActOperationList. */
internal fun ReaderPaymentBannerModel.act(act: Any) {
    this.act = act as ActOperation
    requiredFlags.set(0)
}

internal fun ReaderPaymentBannerModel.visibilityListener(listener: (Boolean, ActOperation) -> Unit) {
    this.visibilityListener = listener
}

internal fun ReaderPaymentSkuDialogItemModel.themeId(themeId: String) {
    this.themeId = themeId
    assignedAttributes.set(0)
}

internal fun ReaderPaymentSkuDialogItemModel.realIndex(realIndex: Int) {
    this.realIndex = realIndex
    assignedAttributes.set(1)
}

internal fun ReaderPaymentSkuDialogItemModel.selectPos(selectPos: Int) {
    this.selectPos = selectPos
    assignedAttributes.set(2)
}

internal fun ReaderPaymentSkuDialogItemModel.product(product: ProductItem) {
    this.product = product
    assignedAttributes.set(3)
}

internal fun ReaderPaymentSkuDialogItemModel.listener(listener: (Int) -> Unit) {
    this.listener = listener
    assignedAttributes.set(4)
}

internal fun ReaderPaymentChannelTitleItemModel.nightTheme(nightTheme: Boolean) {
    this.nightTheme = nightTheme
}

internal fun PaymentCarouselNoSnapModel.paddingDp(paddingDp: Int) {
    this.paddingDp = paddingDp
    setFlags.set(7)
}

internal fun PaymentCarouselNoSnapModel.itemDecoration(itemDecoration: PaymentItemDecoration) {
    this.itemDecoration = itemDecoration
}

internal fun PaymentCarouselNoSnapModel.models(models: List<EpoxyModel<*>>) {
    this.models = ArrayList(models)
    setFlags.set(1)
}

/** The payment dialog's channel row as the reader builds it, with the row layout of its model class. */
internal class ReaderPaymentChannelDialogModel : PaymentChannelDialogModel() {
    override fun createNewHolder(parent: ViewParent) = PaymentItemHolder()

    override fun getDefaultLayout() = R.layout.payment_item_channel_dialog

    fun nightTheme(nightTheme: Boolean) {
        this.nightTheme = nightTheme
    }

    fun themeId(themeId: String) {
        this.themeId = themeId
    }

    fun paymentChannel(paymentChannel: PaymentChannel) {
        this.paymentChannel = paymentChannel
    }

    fun orderType(orderType: Int) {
        this.orderType = orderType
    }

    fun selected(selected: Boolean) {
        this.selected = selected
    }

    fun onlyOneChannel(onlyOneChannel: Boolean) {
        this.onlyOneChannel = onlyOneChannel
    }

    fun clickListener(clickListener: (PaymentChannel) -> Unit) {
        this.clickListener = clickListener
    }
}
