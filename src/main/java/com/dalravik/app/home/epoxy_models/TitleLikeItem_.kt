/*
 * Concrete Epoxy model for TitleLikeItem. It adds a chainable title setter, value equality on
 * title plus the base model state, and the checks Epoxy runs to catch a model that changed after
 * it was added to a controller. With debug validation on, those checks compare the state recorded
 * at addTo with the state before and after binding, so title should change only through title()
 * and only before addTo.
 */
package com.dalravik.app.home.epoxy_models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.evbetor.app.ui.home.model_helpers.ViewBindingHolder

open class TitleLikeItem_ : TitleLikeItem(), GeneratedModel<ViewBindingHolder> {

  fun title(title: String): TitleLikeItem_ {
    // onMutation lets Epoxy reject the change if the model has already been added to a controller;
    // assigning title directly skips that check.
    onMutation()
    this.title = title
    return this
  }

  override fun addTo(modelCollector: EpoxyController) {
    super.addTo(modelCollector)
    // This records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(modelCollector)
  }

  override fun handlePostBind(`object`: ViewBindingHolder?, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  /**
   * Epoxy's diffing relies on equals and hashCode agreeing. Both cover the base state and title,
   * so a new title makes the row rebind.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is TitleLikeItem_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (title != other.title) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 28629151 * result + title.hashCode()
    return result
  }

  override fun toString(): String {
    return "TitleLikeItem_{" +
        "title=" + title +
        "}" + super.toString()
  }

  override fun handlePreBind(holder: EpoxyViewHolder?, `object`: ViewBindingHolder?, position: Int) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position
    )
  }

  override fun unbind(holder: ViewBindingHolder) {
    super.unbind(holder)
  }

  /**
   * This returns title to its initial value, so a reused model binds the fallback title until
   * title() is called again.
   */
  override fun reset(): EpoxyModel<ViewBindingHolder> {
    super.reset()
    title = ""
    return this
  }

  /**
   * withStringId and withSpanSizeOverride return TitleLikeItem_, while the id overrides below
   * return EpoxyModel. Only these two keep title() reachable in a chain without a cast.
   */
  fun withStringId(id: String): TitleLikeItem_ {
    super.id(id)
    return this
  }

  /**
   * Each id overload passes the id to Epoxy and returns this. The id is part of what the base
   * equals compares.
   */
  override fun id(vararg idPart: Number?): EpoxyModel<ViewBindingHolder> {
    super.id(*idPart)
    return this
  }

  override fun id(key1: CharSequence?): EpoxyModel<ViewBindingHolder> {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ViewBindingHolder> {
    super.id(key1, *otherKeys)
    return this
  }

  override fun id(id1: Long): EpoxyModel<ViewBindingHolder> {
    super.id(id1)
    return this
  }

  override fun id(id1: Long, id2: Long): EpoxyModel<ViewBindingHolder> {
    super.id(id1, id2)
    return this
  }

  override fun id(key1: CharSequence?, id2: Long): EpoxyModel<ViewBindingHolder> {
    super.id(key1, id2)
    return this
  }

  override fun layout(layoutRes: Int): EpoxyModel<ViewBindingHolder> {
    super.layout(layoutRes)
    return this
  }

  override fun show(): EpoxyModel<ViewBindingHolder> {
    super.show()
    return this
  }

  override fun show(show: Boolean): EpoxyModel<ViewBindingHolder> {
    super.show(show)
    return this
  }

  override fun hide(): EpoxyModel<ViewBindingHolder> {
    super.hide()
    return this
  }

  override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<ViewBindingHolder> {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  fun withSpanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): TitleLikeItem_ {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    holder: ViewBindingHolder,
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom,
        holder
    )
  }
}
