/*
 * Epoxy model that builds a TitleItem in code and copies its title and click callback onto it.
 * Builder setters call onMutation, and titleString() marks the required flag that addTo checks.
 * bind copies the fields, and handlePostBind then calls the view's bindView so it renders the
 * values just set. equals and hashCode use the title and only whether a listener exists, so
 * swapping one lambda for another does not count as a change.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * A custom EpoxyModel for displaying an instance of `TitleItem`.
 */
class TitleItemModel : EpoxyModel<Any>(), GeneratedModel<Any> {
    var titleString: String? = null
    var listener: (() -> Unit)? = null

    /**
     * Bit 0 records that titleString() was called. Assigning the property directly does not set
     * it.
     */
    private val requiredFlags = BitSet(2)

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        super.addWithDebugValidation(controller)
        // Checked after adding, so a model with no title throws during the controller's build.
        if (!requiredFlags.get(0)) {
            throw IllegalStateException("A value is required for titleString")
        }
    }

    override fun bind(view: Any) {
        view as TitleItem

        // The !! relies on the addTo check, so a null title here throws.
        view.titleString = titleString!!
        view.listener = listener
    }

    override fun bind(
        view: Any,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        view as TitleItem

        // A model of another type gives nothing to compare against, so every field is copied.
        if (previouslyBoundModel !is TitleItemModel) {
            view.titleString = titleString!!
            view.listener = listener
            return
        }

        if (titleString != previouslyBoundModel.titleString) view.titleString = titleString!!
        // The listener is reassigned only when it changes between null and non-null. A new lambda
        // replacing an old non-null one leaves the old one on the view.
        if ((listener == null) != (previouslyBoundModel.listener == null)) view.listener = listener
    }

    override fun buildView(parent: ViewGroup): View {
        val view = TitleItem(parent.context)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        return view
    }

    /**
     * Clearing the listener on unbind stops a recycled view from calling back into the old owner.
     */
    override fun unbind(view: Any) {
        super.unbind(view as TitleItem)
        view.listener = null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitleItemModel) return false

        if (!super.equals(other)) return false
        if (titleString != other.titleString) return false
        return (listener == null) == (other.listener == null)
    }

    override fun hashCode(): Int {
        // Mirrors equals by using the title hash and listener presence only, so models with
        // different non-null lambdas hash the same.
        var result = super.hashCode() * 28629151
        result = 31 * (result + (titleString?.hashCode() ?: 0))
        result += if (listener != null) 1 else 0
        return result
    }

    override fun toString(): String =
        "TitleItemModel_{" +
            "titleString_String=" + titleString +
            "}" + super.toString()

    /**
     * The view is made in code by buildView, so both layout-resource hooks throw.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun layout(layoutRes: Int): EpoxyModel<Any> =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    /**
     * Clears the required flag too, so a reused model needs titleString() again before addTo.
     */
    override fun reset(): EpoxyModel<Any> {
        requiredFlags.clear()
        titleString = null
        listener = null

        super.reset()
        return this
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        boundObject: Any,
        position: Int,
    ) {
        val view = boundObject as TitleItem

        // Fails when the model's state differs from what it had when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(
        boundObject: Any,
        position: Int,
    ) {
        val view = boundObject as TitleItem

        // bindView runs only after bind has copied the fields, so the view renders the current
        // title and listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bindView()
    }

    override fun id(id: CharSequence?): TitleItemModel {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TitleItemModel {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(id: CharSequence?, id2: Long): TitleItemModel {
        super.id(id, id2)
        return this
    }

    override fun id(id: Long): TitleItemModel {
        super.id(id)
        return this
    }

    override fun id(id: Long, id2: Long): TitleItemModel {
        super.id(id, id2)
        return this
    }

    override fun id(vararg ids: Number?): TitleItemModel {
        super.id(*ids)
        return this
    }

    /**
     * onMutation comes before the write so Epoxy can reject changes to a model that was already
     * added.
     */
    fun titleString(titleString: String): TitleItemModel {
        requiredFlags.set(0)
        onMutation()
        this.titleString = titleString
        return this
    }

    fun listener(listener: (() -> Unit)?): TitleItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun titleId(titleId: String): TitleItemModel {
        super.id(titleId)
        return this
    }

    fun withSpanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    /**
     * Always spans the whole grid row whatever the span count. For example, with 3 spans it
     * returns 3.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: Any,
    ) {
        super.onVisibilityStateChanged(visibilityState, view as TitleItem)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: Any,
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view as TitleItem)
    }

    override fun show(): EpoxyModel<Any> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<Any> {
        super.show(show)
        return this
    }

    override fun hide(): EpoxyModel<Any> {
        super.hide()
        return this
    }
}
