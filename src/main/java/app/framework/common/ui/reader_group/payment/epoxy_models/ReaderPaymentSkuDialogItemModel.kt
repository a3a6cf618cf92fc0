/*
 * Holds the props for ReaderPaymentSkuDialogItem in the shape of an Epoxy generated model. addTo
 * checks assignedAttributes, the view is built in code, bind copies the props (all at once or
 * diffed against the previous model), handlePostBind calls bindSku, and unbind clears the
 * listeners. The fields do not set bits themselves, so whatever assigns product and themeId must
 * also set bits 3 and 0. equals and hashCode drive Epoxy's diffing and count listener only by
 * whether it is null.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import app.bookstore.model.ProductItem

/**
 * A custom Epoxy model for representing a single view, built using the [ReaderPaymentSkuDialogItem] class.
 */
class ReaderPaymentSkuDialogItemModel :
        EpoxyModel<ReaderPaymentSkuDialogItem>(), GeneratedModel<ReaderPaymentSkuDialogItem> {

    // Tracks which props were set; bit 0 is themeId and bit 3 is product.
    @JvmField
    val assignedAttributes: BitSet = BitSet(6)

    /**
     * Required. bind calls setThemeId(themeId!!), so null throws there even if bit 0 was set.
     */
    @JvmField
    var themeId: String? = null

    @JvmField
    var realIndex: Int = 0

    @JvmField
    var selectPos: Int = 0

    /**
     * Required. bind dereferences it with !!, and equals compares it through ProductItem.equals.
     */
    @JvmField
    var product: ProductItem? = null

    /**
     * Compared only by nullness in equals, hashCode and the diffing bind.
     */
    @JvmField
    var listener: ((index: Int) -> Unit)? = null

    /**
     * Forwards to the CharSequence overload but returns Unit, so it cannot start a chain.
     */
    fun id(key: String) {
        super.id(key)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: ReaderPaymentSkuDialogItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: ReaderPaymentSkuDialogItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    /**
     * The model is added first and its props are checked afterwards. A model missing both props
     * reports product, because bit 3 is checked before bit 0.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(3)) {
            throw IllegalStateException("A value is required for product")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for themeId")
        }
    }

    /**
     * Each row spans every column of a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Clearing both listeners stops a recycled view from calling back into the model it was last
     * bound to.
     */
    override fun unbind(view: ReaderPaymentSkuDialogItem) {
        super.unbind(view)
        view.listener = null
        view.limitFinishListener = null
    }

    /**
     * Views come from buildView, so Epoxy must never ask this model for a layout resource.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun buildView(parent: ViewGroup): View {
        val viewToBind = ReaderPaymentSkuDialogItem(parent.context)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for width and height.
        viewToBind.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return viewToBind
    }

    /**
     * Runs after bind, so bindSku reads the props that were just copied into the view.
     */
    override fun handlePostBind(view: ReaderPaymentSkuDialogItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bindSku()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ReaderPaymentSkuDialogItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * limitFinishListener is always cleared here because this model has no field for it.
     */
    override fun bind(view: ReaderPaymentSkuDialogItem) {
        view.selectPos = selectPos
        view.product = product!!
        view.realIndex = realIndex
        view.limitFinishListener = null
        view.setThemeId(themeId!!)
        view.listener = listener
    }

    /**
     * Only props that differ from the previous model are written. The view then redraws through
     * handlePostBind, not here.
     */
    override fun bind(view: ReaderPaymentSkuDialogItem, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ReaderPaymentSkuDialogItemModel) {
            bind(view)
            return
        }
        val that = previouslyBoundModel
        if (selectPos != that.selectPos) {
            view.selectPos = selectPos
        }
        if (product != that.product) {
            view.product = product!!
        }
        if (realIndex != that.realIndex) {
            view.realIndex = realIndex
        }
        // A null-safe check: it is true when exactly one themeId is null, or both are non-null and
        // unequal.
        if (if (themeId != null) !(themeId == that.themeId) else that.themeId != null) {
            view.setThemeId(themeId!!)
        }

        // listener is written only when exactly one side is null, which matches how equals treats
        // it.
        if ((listener == null) != (that.listener == null)) {
            view.listener = listener
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ReaderPaymentSkuDialogItemModel) return false
        // super.equals covers the base EpoxyModel state, such as id, before these props are
        // compared.
        if (!super.equals(o)) return false
        val that = o
        if (themeId != that.themeId) return false
        if (realIndex != that.realIndex) return false
        if (selectPos != that.selectPos) return false
        if (product != that.product) return false
        return (listener == null) == (that.listener == null)
    }

    /**
     * Each field is folded in with a factor of 31, and listener adds 1 if set and 0 if not. For
     * example, realIndex 2 with all other props at zero or null gives
     * 31*(31*(31*(31*(31*(base)+2)))) before the final multiply.
     */
    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result += themeId?.hashCode() ?: 0
        result = 31 * result + realIndex
        result = 31 * result + selectPos
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return 31 * result
    }

    /**
     * listener and assignedAttributes are left out of the text.
     */
    override fun toString(): String {
        return "ReaderPaymentSkuDialogItemModel_{" +
                "themeId_String=" + themeId +
                ", realIndex_Int=" + realIndex +
                ", selectPos_Int=" + selectPos +
                ", product_SkuWrapper=" + product +
                "}" +
                super.toString()
    }

    /**
     * Clearing the bits means addTo will throw again until product and themeId are marked anew.
     */
    override fun reset(): EpoxyModel<ReaderPaymentSkuDialogItem> {
        assignedAttributes.clear()
        themeId = null
        realIndex = 0
        selectPos = 0
        product = null
        listener = null
        super.reset()
        return this
    }

    /**
     * Every override below only calls super and returns this, so calls can be chained on the
     * EpoxyModel type.
     */
    override fun hide(): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.hide()
        return this
    }

    override fun show(): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.show(show)
        return this
    }

    override fun id(id: Long): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(id)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(key, id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(vararg ids: Number?): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.id(*ids)
        return this
    }

    /**
     * Setting a layout is rejected because the view is created in buildView.
     */
    override fun layout(layoutRes: Int): EpoxyModel<ReaderPaymentSkuDialogItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    /**
     * In Epoxy's span lookup, a callback set here takes precedence over getSpanSize.
     */
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<ReaderPaymentSkuDialogItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

}
