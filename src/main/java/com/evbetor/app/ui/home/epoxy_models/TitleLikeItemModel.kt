/*
 * Shows a title row inflated from item_home_recommend_title_like through TitleLikeItemHolder,
 * putting the title into storeItemTitleName. An empty title falls back to the store_guess_you_like
 * string. Epoxy inflates the layout, creates the holder, and has the holder build its binding
 * before bind reads it. Equality and hashing depend only on the base model state and the title, so
 * a change of title is what makes Epoxy rebind. The pre-bind and post-bind hooks check that the
 * model was not changed after being added.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.ViewParent
import and.legendnovel.app.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class TitleLikeItemModel : EpoxyModelWithHolder<TitleLikeItemHolder>(), GeneratedModel<TitleLikeItemHolder> {
    /**
     * Must be non-null when bind runs, because the !! throws on null. An empty string selects the
     * fallback text.
     */
    var title: String? = null

    public override fun getDefaultLayout() = R.layout.item_home_recommend_title_like

    /**
     * For example, a title of "" shows the store_guess_you_like string, while "Top picks" is shown
     * as is.
     */
    override fun bind(holder: TitleLikeItemHolder) {
        holder.bind.run {
            var text: String = title!!
            if (text.isEmpty()) {
                text = root.context.getString(R.string.store_guess_you_like)
            }
            storeItemTitleName.text = text
        }
    }

    /**
     * No field is checked here, so a missing title is detected only at bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Every model built with this method gets the id "MoreBooks", which Epoxy uses to match rows
     * across updates.
     */
    fun withMoreBooksId(): TitleLikeItemModel {
        super.id("MoreBooks")
        return this
    }

    fun withSpanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): TitleLikeItemModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * The holder starts empty. Its binding exists only after Epoxy calls bindView with the
     * inflated view.
     */
    public override fun createNewHolder(parent: ViewParent): TitleLikeItemHolder {
        return TitleLikeItemHolder()
    }

    /**
     * Equality covers the base model state plus a string comparison of the titles.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleLikeItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return title == other.title
    }

    /**
     * Only validation happens after bind; the holder's views are not refreshed here.
     */
    override fun handlePostBind(holder: TitleLikeItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: TitleLikeItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * For example, a base hash of 2 and a null title give 2 * 28629151 = 57258302.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        return result + (title?.hashCode() ?: 0)
    }

    override fun hide(): EpoxyModel<TitleLikeItemHolder> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<TitleLikeItemHolder> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<TitleLikeItemHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: TitleLikeItemHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TitleLikeItemHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun reset(): EpoxyModel<TitleLikeItemHolder> {
        // The title is non-null, so clearing it to null fails
        throw NullPointerException()
    }

    override fun show(): EpoxyModel<TitleLikeItemHolder> {
        super.show()
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<TitleLikeItemHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * The title is printed as-is, including "null" when unset.
     */
    override fun toString(): String {
        return "TitleLikeItem_{title=" + title + "}" + super.toString()
    }

    /**
     * The text set in bind stays on the view until the next bind.
     */
    override fun unbind(holder: TitleLikeItemHolder) {
        super.unbind(holder)
    }

    /**
     * Like the other id overloads, this returns the same model for chaining.
     */
    override fun id(vararg ids: Number?): EpoxyModel<TitleLikeItemHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<TitleLikeItemHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<TitleLikeItemHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<TitleLikeItemHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKey: CharSequence?): EpoxyModel<TitleLikeItemHolder> {
        super.id(key, *otherKey)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleLikeItemHolder> {
        super.id(key, id)
        return this
    }
}
