/*
 * Epoxy model for the heading of the payment channel dialog. Its one field, onlyOneChannel, picks
 * which of two string resources bindTitle writes into the heading text. The model keeps a fixed id
 * across builds and includes that flag in equals and hashCode, so Epoxy rebinds the heading only
 * when the flag changes. addTo stores the model's state and the pre- and post-bind hooks check it,
 * so the flag must be set before the model is added. The other overrides only forward to
 * EpoxyModel and return this.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class PaymentChannelTitleDialogItem : EpoxyModelWithHolder<PaymentChannelTitleDialogItemHolder>(),
    GeneratedModel<PaymentChannelTitleDialogItemHolder> {

    /**
     * Chooses the singular heading when true; reset returns it to false.
     */
    @JvmField
    var onlyOneChannel: Boolean = false

    fun bindTitle(holder: PaymentChannelTitleDialogItemHolder) {
        val binding = holder.binding
        // Strings are resolved from the bound view's context, so they follow that context's
        // current locale and configuration.
        val title = if (onlyOneChannel) {
            binding.root.context.getString(R.string.payment_channel_single)
        } else {
            binding.root.context.getString(R.string.payment_channel_choice)
        }
        binding.channelTitleClose.text = title
    }

    /**
     * addWithDebugValidation records the hashCode used by handlePreBind and handlePostBind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Uses the same string id on every build, so Epoxy matches this heading to the previous one
     * and only rebinds it when equals reports a difference.
     */
    fun withDefaultId(): PaymentChannelTitleDialogItem {
        super.id("paymentChannelTitleDialogItem")
        return this
    }

    override fun bind(holder: PaymentChannelTitleDialogItemHolder) {
        bindTitle(holder)
    }

    override fun createNewHolder(parent: ViewParent): PaymentChannelTitleDialogItemHolder {
        return PaymentChannelTitleDialogItemHolder()
    }

    /**
     * Equal when EpoxyModel's own state matches and both models carry the same onlyOneChannel.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PaymentChannelTitleDialogItem) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return onlyOneChannel == other.onlyOneChannel
    }

    /**
     * Reports the model as changed if binding altered onlyOneChannel, since the hashCode would
     * then differ from the one stored in addTo.
     */
    override fun handlePostBind(objectToBind: PaymentChannelTitleDialogItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Reports a write to onlyOneChannel made after addTo but before this bind.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: PaymentChannelTitleDialogItemHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Example: with super.hashCode() 1 the result is 28629152 when onlyOneChannel is true and
     * 28629151 when it is false; larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        return super.hashCode() * 28629151 + (if (onlyOneChannel) 1 else 0)
    }

    /**
     * This override and the other show, hide, id, layout and spanSizeOverride overrides only call
     * EpoxyModel and return this.
     */
    override fun hide(): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PaymentChannelTitleDialogItemHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: PaymentChannelTitleDialogItemHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    /**
     * Clears the flag before EpoxyModel resets its own state.
     */
    override fun reset(): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        onlyOneChannel = false
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.show()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Prints the flag, then EpoxyModel's own description.
     */
    override fun toString(): String {
        return "PaymentChannelTitleDialogItem_{onlyOneChannel=" + onlyOneChannel + "}" + super.toString()
    }

    override fun unbind(holder: PaymentChannelTitleDialogItemHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<PaymentChannelTitleDialogItemHolder> {
        super.id(key, id)
        return this
    }

    /**
     * Used unless layout() has set another resource.
     */
    public override fun getDefaultLayout(): Int {
        return R.layout.payment_item_channel_dialog_title
    }
}
