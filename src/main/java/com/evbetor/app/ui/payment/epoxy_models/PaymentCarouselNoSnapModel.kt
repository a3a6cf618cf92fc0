/*
 * Describes a PaymentCarouselNoSnap row for an Epoxy controller in which only models, paddingDp
 * and itemDecoration vary. padding, hasFixedSize, numViewsToShowOnScreen, initialPrefetchItemCount
 * and paddingRes stay fixed at null, false, 0f, 0 and 0, and bind pushes them as those constants.
 * Callers assign the fields and mark them in setFlags, addTo requires the models bit, and
 * buildView creates the view in code with padding clipping and nested scrolling turned off. bind
 * pushes everything on a fresh view or, given a previous model of this type, only what changed.
 * hashCode and equals cover the varying fields so Epoxy can detect edits made between add and
 * bind.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import app.framework.common.ui.reader_group.payment.PaymentItemDecoration
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.ArrayList
import java.util.BitSet

class PaymentCarouselNoSnapModel : EpoxyModel<PaymentCarouselNoSnap>(), GeneratedModel<PaymentCarouselNoSnap> {

    // Set attributes: 1 models, 2 padding, 4 numViewsToShowOnScreen,
    // 5 initialPrefetchItemCount, 6 paddingRes, 7 paddingDp
    val setFlags = BitSet(8)

    /**
     * Compared by content. A null list is bound as an empty one through orEmpty.
     */
    var models: ArrayList<EpoxyModel<*>>? = null

    /**
     * -1 is the default that reset restores and the value pushed when no padding option is set.
     */
    var paddingDp: Int = -1

    /**
     * Only whether this is null counts in equals and hashCode.
     */
    var itemDecoration: PaymentItemDecoration? = null

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Validation runs after the model is added, so a missing models bit throws
     * IllegalStateException with the model already in the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!setFlags.get(1)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    /**
     * Uses a fixed string id, so every model given this id shares it, and two of them in one
     * controller build would carry the same id.
     */
    fun idCarouselNoSnap(): PaymentCarouselNoSnapModel {
        super.id("carouselNoSnap")
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        // clipToPadding off lets children draw into the padding area while they scroll. Nested
        // scrolling off keeps the carousel from passing nested scroll events to a scrolling
        // parent.
        val view = PaymentCarouselNoSnap(parent.context).also {
            it.clipToPadding = false
            it.isNestedScrollingEnabled = false
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        carouselNoSnap: PaymentCarouselNoSnap,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position)
    }

    override fun handlePostBind(
        carouselNoSnap: PaymentCarouselNoSnap,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position)
        // Removes the decorations from the last index down, then adds back only the view's own
        // itemDecoration, so decorations do not pile up across binds.
        for (i in carouselNoSnap.getItemDecorationCount() - 1 downTo 0){
            carouselNoSnap.removeItemDecorationAt(i)
        }
        val itemDecoration = carouselNoSnap.itemDecoration
        if(itemDecoration != null)carouselNoSnap.addItemDecoration(itemDecoration)
    }

    /**
     * Asks Epoxy to save and restore the carousel's view state, such as its scroll position,
     * across recycling.
     */
    override fun shouldSaveViewState(): Boolean {
        return true
    }

    override fun hashCode(): Int {
        // Only the presence of itemDecoration, the content of models and paddingDp can change the
        // result.
        var result = super.hashCode()
        // 28629151 is 31^5: the unused slots before itemDecoration hash to 0
        result = 28629151 * result + if (itemDecoration != null) 1 else 0
        result = 31 * result + if (models != null) models!!.hashCode() else 0
        // 887503681 is 31^6: padding, hasFixedSize, numViewsToShowOnScreen,
        // initialPrefetchItemCount and paddingRes are fixed and hash to 0
        result = 887503681 * result + paddingDp
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentCarouselNoSnapModel) return false
        if (!super.equals(other)) return false

        if ((itemDecoration == null) != (other.itemDecoration == null)) return false
        if (models != other.models) return false
        if (0.0f.compareTo(0.0f) != 0) return false
        return paddingDp == other.paddingDp
    }

    override fun hide(): EpoxyModel<PaymentCarouselNoSnap> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(*ids)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<PaymentCarouselNoSnap> {
        super.id(key, id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<PaymentCarouselNoSnap> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun show(): EpoxyModel<PaymentCarouselNoSnap> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<PaymentCarouselNoSnap> {
        super.show(show)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<PaymentCarouselNoSnap> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "PaymentCarouselNoSnapModel_{" +
                "itemDecoration_ItemDecoration=" + itemDecoration +
                ", models_List=" + models +
                ", padding_Padding=null" +
                ", hasFixedSize_Boolean=" + false +
                ", numViewsToShowOnScreen_Float=" + 0.0f +
                ", initialPrefetchItemCount_Int=" + 0 +
                ", paddingRes_Int=" + 0 +
                ", paddingDp_Int=" + paddingDp +
                "}" + super.toString()
    }

    /**
     * Drops the decoration and clears the view before the view is reused.
     */
    override fun unbind(carouselNoSnap: PaymentCarouselNoSnap) {
        super.unbind(carouselNoSnap)
        carouselNoSnap.itemDecoration = null
        carouselNoSnap.clear()
    }

    /**
     * Clears the flags and restores the three varying fields to their defaults, with paddingDp
     * back to -1.
     */
    override fun reset(): EpoxyModel<PaymentCarouselNoSnap> {
        setFlags.clear()
        itemDecoration = null
        models = null
        paddingDp = -1
        super.reset()
        return this
    }

    override fun bind(carouselNoSnap: PaymentCarouselNoSnap, previousModel: EpoxyModel<*>) {
        // Any other previous model type falls back to the full bind.
        if (previousModel !is PaymentCarouselNoSnapModel) {
            bind(carouselNoSnap)
            return
        }

        if (setFlags.get(2)) {
            // padding is always null, so it is pushed only when switching from a model that did
            // not use the padding option.
            if (!previousModel.setFlags.get(2)) {
                carouselNoSnap.setPadding(null)
            }
        } else if (setFlags.get(6)) {
            // paddingRes is fixed at 0, so there is nothing to update
        } else if (setFlags.get(7)) {
            if (paddingDp != previousModel.paddingDp) {
                carouselNoSnap.setPaddingDp(paddingDp)
            }
        } else {
            // When no padding option is set, paddingDp is pushed only if the previous model used
            // one. For example, a previous padding option with nothing set now and default fields
            // gives setPaddingDp(-1).
            if (!previousModel.setFlags.get(2)) {
                if (previousModel.setFlags.get(6) || previousModel.setFlags.get(7)) {
                    carouselNoSnap.setPaddingDp(paddingDp)
                }
            } else {
                carouselNoSnap.setPaddingDp(paddingDp)
            }
        }

        if (setFlags.get(4)) {
            if (0.0f.compareTo(0.0f) != 0) {
                carouselNoSnap.setNumViewsToShowOnScreen(0.0f)
            }
        } else if (setFlags.get(5)) {
            // initialPrefetchItemCount is fixed at 0, so there is nothing to update
        } else {
            // When neither sizing option is set, 0f is pushed only if the previous model had set
            // one.
            if (previousModel.setFlags.get(4) || previousModel.setFlags.get(5)) {
                carouselNoSnap.setNumViewsToShowOnScreen(0.0f)
            }
        }

        // The children are rebound only when the list contents differ from the previous model's.
        if (models != previousModel.models) {
            carouselNoSnap.setModels(models.orEmpty())
        }

        // Pushed only when presence changes, matching equals, so a different non-null decoration
        // is not pushed here.
        if ((itemDecoration == null) != (previousModel.itemDecoration == null)) {
            carouselNoSnap.itemDecoration = itemDecoration
        }
    }

    /**
     * Full bind. It pushes the chosen padding option, hasFixedSize false, the chosen sizing option
     * as its constant, the children and the decoration.
     */
    override fun bind(carouselNoSnap: PaymentCarouselNoSnap) {
        if (setFlags.get(2)) {
            carouselNoSnap.setPadding(null)
        } else if (setFlags.get(6)) {
            carouselNoSnap.setPaddingRes(0)
        } else if (setFlags.get(7)) {
            carouselNoSnap.setPaddingDp(paddingDp)
        } else {
            carouselNoSnap.setPaddingDp(paddingDp)
        }
        carouselNoSnap.setHasFixedSize(false)
        if (setFlags.get(4)) {
            carouselNoSnap.setNumViewsToShowOnScreen(0.0f)
        } else if (setFlags.get(5)) {
            carouselNoSnap.setInitialPrefetchItemCount(0)
        } else {
            carouselNoSnap.setNumViewsToShowOnScreen(0.0f)
        }
        carouselNoSnap.setModels(models.orEmpty())
        carouselNoSnap.itemDecoration = itemDecoration
    }

    /**
     * Returns the full span count, so the carousel fills a whole grid row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityChanged(visibleHeightPercentage: kotlin.Float, visibleWidthPercentage: kotlin.Float, visibilityProfileTop: kotlin.Int, visibilityProfileBottom: kotlin.Int, carouselNoSnap: PaymentCarouselNoSnap) {
        super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibilityProfileTop, visibilityProfileBottom, carouselNoSnap)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, carouselNoSnap: PaymentCarouselNoSnap) {
        super.onVisibilityStateChanged(visibilityState, carouselNoSnap)
    }
}
