/*
 * Describes a full-width title row for an Epoxy list, backed by a TitleItem view, that carries a
 * StoreRecommend and an optional callback taking a String. Callers must set recommend, which addTo
 * requires, and may set listener; bits 0 and 1 of assignedFlags pick the background and the top
 * margin. A full bind goes through applyItemState, while bind with a previous model of the same
 * type rewrites only the margin, background, callback and recommend pieces that differ. After
 * binding, handlePostBind checks that the model was not changed and calls bindRecommend on the
 * view.
 */
package com.dalravik.app.home.epoxy_models

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class TitleItemModel : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem> {
    @JvmField
    var recommend: StoreRecommend? = null

    // Bit 0 gives a transparent background, bit 1 drops the top margin, bit 2 marks recommend as set.
    @JvmField
    val assignedFlags = BitSet(4)

    @JvmField
    var listener: Function1<*, *>? = null

    fun applyItemState(item: TitleItem) {
        // The cast relies on buildView having given the view MarginLayoutParams; a view carrying
        // any other layout params would throw ClassCastException here.
        item.layoutParams = (item.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = if (assignedFlags.get(1)) 0 else DensityUtils.dpToPx(0).toInt()
        }
        // A color int of 0 is fully transparent, so bit 0 set gives a see-through row and bit 0
        // clear gives a white one.
        item.setBackgroundColor(if (assignedFlags.get(0)) 0 else Color.WHITE)
        // The unchecked cast restores the callback type; recommend is then forced non-null, so
        // binding a model without recommend throws NullPointerException.
        @Suppress("UNCHECKED_CAST")
        item.listener = listener as ((String) -> Unit)?
        item.recommend = recommend!!
    }

    fun recommend(recommend: StoreRecommend): TitleItemModel {
        // Bit 2 is the marker that addTo requires; onMutation runs before the write so Epoxy can
        // refuse changes to a model that is already added.
        assignedFlags.set(2)
        onMutation()
        this.recommend = recommend
        return this
    }

    fun listener(listener: ((moreUrl: String) -> Unit)?): TitleItemModel {
        // No flag bit is set, so the callback stays optional and null clears it.
        onMutation()
        this.listener = listener
        return this
    }

    fun setStringId(stringId: String): TitleItemModel {
        // The caller's string becomes the Epoxy id, so rows in one list need distinct strings to
        // be told apart.
        super.id(
            stringId
        )
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Runs after the model is handed to the controller, so a missing recommend surfaces as
        // IllegalStateException during the build.
        if (!assignedFlags.get(2)) {
            throw IllegalStateException("A value is required for recommend")
        }
    }

    /**
     * Specify a custom callback to return the span size for this model in a grid.
     */
    fun withSpanSize(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback): TitleItemModel {
        // Once set, this callback is consulted by Epoxy ahead of getSpanSize below.
        super.spanSizeOverride(spanSizeCallback)
        return this
    }


    override fun bind(view: TitleItem) {
        // A bind with no previous model takes the same full path as a bind that follows a model of
        // another type.
        applyItemState(view)
    }

    public override fun buildView(parent: ViewGroup): View {
        // The margin layout params set here are what the casts in applyItemState and the diffing
        // bind depend on.
        return TitleItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        // Null-safe equals on recommend, so two models holding equal recommends match.
        if (if (recommend != null) recommend != other.recommend else other.recommend != null) {
            return false
        }
        // Callbacks compare only by presence, so swapping one non-null callback for another keeps
        // the models equal.
        return (listener == null) == (other.listener == null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returns the full span count, so in a grid the title spans the whole width unless
        // withSpanSize set an override.
        return totalSpanCount
    }

    override fun handlePostBind(`object`: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
        // Throws if a setter ran during bind; bindRecommend runs only after recommend and the
        // callback are on the view.
        `object`.bindRecommend()
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder, view: TitleItem,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // Follows equals: with super hash s, recommend hash r and a callback set, the result is 31
        // * (s * 1742810335 + r) + 1 in wrapping Int arithmetic.
        var result = super.hashCode() * 1742810335
        result += if (recommend != null) recommend.hashCode() else 0
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    override fun hide(): EpoxyModel<TitleItem> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<TitleItem> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<TitleItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TitleItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: TitleItem
    ) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun reset(): EpoxyModel<TitleItem> {
        // Clearing all bits returns a reused model to a white background and the non-zeroed margin
        // branch, and it must be given recommend again before addTo accepts it.
        assignedFlags.clear()
        recommend = null
        listener = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<TitleItem> {
        super.show()
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<TitleItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return ("TitleItemModel_{" +
                "color_Int=0" +
                ", margin_Int=0" +
                ", recommend_StoreRecommend=" + recommend +
                "}" + super.toString())
    }

    override fun unbind(view: TitleItem) {
        super.unbind(view)
        // Leaves the recycled view holding no reference to this model's callback.
        view.listener = null
    }

    override fun id(vararg ids: Number): EpoxyModel<TitleItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<TitleItem> {
        super.show(show)
        return this
    }

    override fun id(key1: Long, key2: Long): EpoxyModel<TitleItem> {
        super.id(key1, key2)
        return this
    }

    override fun getViewType(): Int {
        return 0;
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleItem> {
        super.id(key, id)
        return this
    }

    override fun bind(
        view: TitleItem,
        previousModel: EpoxyModel<*>) {
        when(previousModel){
            // Another model type gave the view its state, so everything is written through
            // applyItemState.
            !is TitleItemModel -> applyItemState(view)
            else -> {
                previousModel.let {
                    // Margin only changes when the previous model had the flag and this one has not; background changes whenever its flag differs.
                    if (!assignedFlags.get(1) && it.assignedFlags.get(1)) {
                        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = DensityUtils.dpToPx(0).toInt()
                        }
                    }

                    // For example, if the previous model had bit 0 set (transparent) and this one
                    // does not, the view is repainted white.
                    if (assignedFlags.get(0) != it.assignedFlags.get(0)) {
                        view.setBackgroundColor(if (assignedFlags.get(0)) 0 else Color.WHITE)
                    }
                    // The callback is pushed only when its presence changes, matching equals.
                    if (listener == null != (it.listener == null)) {
                        @Suppress("UNCHECKED_CAST")
                        view.listener = listener as ((String) -> Unit)?
                    }
                    // Compared with equals; when recommend differs the view gets the new value,
                    // and the !! relies on addTo having seen bit 2.
                    if (recommend != it.recommend) {
                        view.recommend = recommend!!
                    }
                }
            }
        }

    }
}
