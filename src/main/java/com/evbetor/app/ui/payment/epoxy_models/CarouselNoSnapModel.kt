/*
 * Describes a CarouselNoSnap row for an Epoxy controller. Callers fill the public fields and mark
 * the ones they set in setFlags; addTo rejects a model whose models bit is unset, and buildView
 * creates the view in code because layout resources are refused. Binding pushes one padding
 * option, one sizing option, the child models and the item decoration into the view: all at once
 * on a fresh view or, given the previously bound model, only what differs. hashCode and equals
 * cover every field, itemDecoration only by whether it is present, so Epoxy can detect edits made
 * between add and bind. reset and unbind return the model and the view to their defaults.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class CarouselNoSnapModel : EpoxyModel<CarouselNoSnap>(), GeneratedModel<CarouselNoSnap>,
    PaymentEpoxyModelMarker {

    // Set attributes: 1 models, 2 padding, 4 numViewsToShowOnScreen,
    // 5 initialPrefetchItemCount, 6 paddingRes, 7 paddingDp
    val setFlags = BitSet(8)

    /**
     * Compared with list equality in bind(previous), so a new list with equal contents does not
     * rebind the children. It must be non-null by bind time because bind dereferences it with !!.
     */
    var models: List<EpoxyModel<*>>? = null

    var padding: Carousel.Padding? = null

    var hasFixedSize: Boolean = false

    var numViewsToShowOnScreen: Float = 0f

    var initialPrefetchItemCount: Int = 0

    var paddingRes: Int = 0

    /**
     * -1 is the default that reset restores, and it is the value pushed when no padding option is
     * set.
     */
    var paddingDp: Int = -1

    /**
     * Only whether this is null enters equals and hashCode, not which decoration it is.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Always throws, because buildView creates the view in code and there is no layout to inflate.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The model is added first and validated afterwards, so a model missing its models bit throws
     * IllegalStateException after it has already reached the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!setFlags.get(1)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    /**
     * Width fills the parent and height wraps the content, and MarginLayoutParams lets the parent
     * apply margins.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = CarouselNoSnap(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        carouselNoSnap: CarouselNoSnap,
        position: Int
    ) {
        // Compares the model's current state with its state when it was added, which works only
        // while hashCode covers every bound field.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position)
    }

    override fun handlePostBind(
        carouselNoSnap: CarouselNoSnap,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position)
        // Walks from the last index down so that removals do not shift the indices still to visit.
        // Afterwards only the view's own itemDecoration, the one bind set, is added back.
        for (i in carouselNoSnap.getItemDecorationCount() - 1 downTo 0){
            carouselNoSnap.removeItemDecorationAt(i)
        }
        val itemDecoration = carouselNoSnap.itemDecoration
        if(itemDecoration != null)carouselNoSnap.addItemDecoration(itemDecoration)
    }

    /**
     * Asks Epoxy to save and restore this carousel's view state, such as its scroll position, when
     * it is recycled.
     */
    override fun shouldSaveViewState(): Boolean {
        return true
    }

    /**
     * These wrappers forward to the base id overloads but return Unit, so unlike the overrides
     * further down they cannot be chained.
     */
    fun idLong(id: Long) {
        super.id(id)
    }
    fun idLongLong(id1: Long, id2: Long) {
        super.id(id1, id2)
    }
    fun idCharSequence(key: CharSequence) {
        super.id(key)
    }
    fun idCharSequenceLong(key: CharSequence, id: Long) {
        super.id(key, id)
    }
    fun idCharSequences(key: CharSequence, vararg otherKeys: CharSequence) {
        super.id(key, *otherKeys)
    }
    fun idNumbers(vararg numbers: Number) {
        super.id(*numbers)
    }
    
    fun spanSizeOverrideValue(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?) {
        super.spanSizeOverride(spanSizeOverride)
    }

    /**
     * Mixes the fields in the same order that equals checks them. The float adds its raw bits only
     * when it is nonzero, so 0f contributes 0 and any other value contributes floatToIntBits of
     * that value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5: the unused slots before itemDecoration hash to 0
        result = 28629151 * result + if (itemDecoration != null) 1 else 0
        result = 31 * result + if (models != null) models!!.hashCode() else 0
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + if (hasFixedSize) 1 else 0
        result = 31 * result + if (numViewsToShowOnScreen != 0f)
            java.lang.Float.floatToIntBits(numViewsToShowOnScreen)
        else
            0
        result = 31 * result + initialPrefetchItemCount
        result = 31 * result + paddingRes
        result = 31 * result + paddingDp
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CarouselNoSnapModel) return false
        if (!super.equals(other)) return false

        if ((itemDecoration == null) != (other.itemDecoration == null)) return false
        if (models != other.models) return false
        if (padding != other.padding) return false
        if (hasFixedSize != other.hasFixedSize) return false
        if (numViewsToShowOnScreen.compareTo(other.numViewsToShowOnScreen) != 0)
            return false
        if (initialPrefetchItemCount != other.initialPrefetchItemCount) return false
        if (paddingRes != other.paddingRes) return false
        return paddingDp == other.paddingDp
    }

    /**
     * Each override here calls the base method and returns this typed as
     * EpoxyModel<CarouselNoSnap>, so chained calls stay on this model type.
     */
    override fun hide(): EpoxyModel<CarouselNoSnap> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<CarouselNoSnap> {
        super.id(id)
        return this
    }

    override fun id(vararg ids: Number?): EpoxyModel<CarouselNoSnap> {
        super.id(*ids)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<CarouselNoSnap> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<CarouselNoSnap> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<CarouselNoSnap> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<CarouselNoSnap> {
        super.id(key, id)
        return this
    }

    /**
     * Always throws, matching getDefaultLayout, because the view is built in code.
     */
    override fun layout(layoutRes: Int): EpoxyModel<CarouselNoSnap> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun show(): EpoxyModel<CarouselNoSnap> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<CarouselNoSnap> {
        super.show(show)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<CarouselNoSnap> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "CarouselNoSnapModel_{" +
            "itemDecoration_ItemDecoration=" + itemDecoration +
            ", models_List=" + models +
            ", padding_Padding=" + padding +
            ", hasFixedSize_Boolean=" + hasFixedSize +
            ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
            ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
            ", paddingRes_Int=" + paddingRes +
            ", paddingDp_Int=" + paddingDp +
            "}" + super.toString()
    }

    /**
     * Drops the item decoration and clears the view before the view is reused for another model.
     */
    override fun unbind(carouselNoSnap: CarouselNoSnap) {
        super.unbind(carouselNoSnap)
        carouselNoSnap.setItemDecoration(null)
        carouselNoSnap.clear()
    }

    /**
     * Returns every field and flag to its declared default, with paddingDp back to -1, so a reused
     * model starts as if new.
     */
    override fun reset(): EpoxyModel<CarouselNoSnap> {
        setFlags.clear()
        itemDecoration = null
        models = null
        padding = null
        hasFixedSize = false
        numViewsToShowOnScreen = 0f
        initialPrefetchItemCount = 0
        paddingRes = 0
        paddingDp = -1
        super.reset()
        return this
    }

    /**
     * Diff bind that pushes only values differing from the previously bound model. A previous
     * model of another type gives nothing to compare against, so the full bind runs.
     */
    override fun bind(carouselNoSnap: CarouselNoSnap, previousModel: EpoxyModel<*>) {
        if (previousModel !is CarouselNoSnapModel) {
            bind(carouselNoSnap)
            return
        }

        // Padding options rank padding first, then paddingRes, then paddingDp. padding is pushed
        // when the previous model did not use it or used another value.
        if (setFlags.get(2)) {
            if (!previousModel.setFlags.get(2) || padding != previousModel.padding) {
                carouselNoSnap.setPadding(padding)
            }
        } else if (setFlags.get(6)) {
            if (paddingRes != previousModel.paddingRes) {
                carouselNoSnap.setPaddingRes(paddingRes)
            }
        } else if (setFlags.get(7)) {
            if (paddingDp != previousModel.paddingDp) {
                carouselNoSnap.setPaddingDp(paddingDp)
            }
        } else {
            // When no padding option is set, the default paddingDp is pushed only if the previous
            // model had set one. For example, a previous paddingRes with nothing set now gives
            // setPaddingDp(-1). If neither model set an option, the view already holds the
            // default.
            if (!previousModel.setFlags.get(2)) {
                if (previousModel.setFlags.get(6) || previousModel.setFlags.get(7)) {
                    carouselNoSnap.setPaddingDp(paddingDp)
                }
            } else {
                carouselNoSnap.setPaddingDp(paddingDp)
            }
        }

        // hasFixedSize has no flag bit and is compared directly.
        if (hasFixedSize != previousModel.hasFixedSize) {
            carouselNoSnap.setHasFixedSize(hasFixedSize)
        }

        // Sizing follows the same scheme: numViewsToShowOnScreen outranks
        // initialPrefetchItemCount. With neither set, the default 0f is pushed only if the
        // previous model had set one.
        if (setFlags.get(4)) {
            if (previousModel.numViewsToShowOnScreen.compareTo(numViewsToShowOnScreen) != 0) {
                carouselNoSnap.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
            }
        } else if (setFlags.get(5)) {
            if (initialPrefetchItemCount != previousModel.initialPrefetchItemCount) {
                carouselNoSnap.setInitialPrefetchItemCount(initialPrefetchItemCount)
            }
        } else {
            if (previousModel.setFlags.get(4) || previousModel.setFlags.get(5)) {
                carouselNoSnap.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
            }
        }

        // The children are rebound only when the two lists differ in content.
        if (models != previousModel.models) {
            carouselNoSnap.setModels(models!!)
        }

        // Because equality looks only at presence, a swap from one non-null decoration to another
        // is not pushed here.
        if ((itemDecoration == null) != (previousModel.itemDecoration == null)) {
            carouselNoSnap.setItemDecoration(itemDecoration)
        }
    }

    /**
     * Full bind for a fresh view. It pushes one padding option, falling back to paddingDp, and one
     * sizing option, falling back to numViewsToShowOnScreen. It then pushes hasFixedSize, the
     * models and the decoration.
     */
    override fun bind(carouselNoSnap: CarouselNoSnap) {
        if (setFlags.get(2)) {
            carouselNoSnap.setPadding(padding)
        } else if (setFlags.get(6)) {
            carouselNoSnap.setPaddingRes(paddingRes)
        } else if (setFlags.get(7)) {
            carouselNoSnap.setPaddingDp(paddingDp)
        } else {
            carouselNoSnap.setPaddingDp(paddingDp)
        }
        carouselNoSnap.setHasFixedSize(hasFixedSize)
        if (setFlags.get(4)) {
            carouselNoSnap.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
        } else if (setFlags.get(5)) {
            carouselNoSnap.setInitialPrefetchItemCount(initialPrefetchItemCount)
        } else {
            carouselNoSnap.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
        }
        // Throws NullPointerException if models was never assigned.
        carouselNoSnap.setModels(models!!)
        carouselNoSnap.setItemDecoration(itemDecoration)
    }

    /**
     * Returns the full span count, so in a grid layout the carousel takes a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityChanged(visibleHeightPercentage: kotlin.Float, visibleWidthPercentage: kotlin.Float, visibilityProfileTop: kotlin.Int, visibilityProfileBottom: kotlin.Int, carouselNoSnap: CarouselNoSnap) {
        super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibilityProfileTop, visibilityProfileBottom, carouselNoSnap)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, carouselNoSnap: CarouselNoSnap) {
        super.onVisibilityStateChanged(visibilityState, carouselNoSnap)
    }
}
