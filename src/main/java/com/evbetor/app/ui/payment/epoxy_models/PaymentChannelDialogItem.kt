/*
 * Epoxy model for one payment channel row inside a dialog. A controller sets the six public
 * fields, then Epoxy calls bind, and bindChannel writes the name, an optional discount label, an
 * icon, the selected background, the check mark and a tap handler into the holder's binding. The
 * same six fields feed equals and hashCode, which Epoxy uses to diff models between builds. addTo
 * records the model's state and the pre- and post-bind hooks compare against it, so all fields
 * must be set before the model is added and left unchanged afterwards.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.view.View
import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.PaymentChannel

class PaymentChannelDialogItem : EpoxyModelWithHolder<PaymentChannelDialogItemHolder>(),
    GeneratedModel<PaymentChannelDialogItemHolder> {
    /**
     * Receives the bound channel when the row is tapped; null makes taps do nothing. It takes part
     * in equals, so a new lambda instance on each build makes an otherwise identical model count
     * as changed.
     */
    @JvmField
    var clickListener: ((PaymentChannel) -> Unit)? = null

    @JvmField
    var paymentChannel: PaymentChannel? = null

    /**
     * Only compared with 4 in bindChannel, where 4 hides the discount label whatever the other
     * fields hold.
     */
    @JvmField
    var orderType: Int = 0

    @JvmField
    var selected = false

    /**
     * When true the check mark stays hidden even on the selected row; the background still follows
     * selected.
     */
    @JvmField
    var onlyOneChannel: Boolean = false

    @JvmField
    var skusIsSelect: Boolean = false

    fun bindChannel(holder: PaymentChannelDialogItemHolder) {
        val binding = holder.binding
        binding.tvChannelName.text = requirePaymentChannel().name
        // All three conditions must hold. With extraDiscount "5%", orderType 2 and skusIsSelect
        // true the label shows; the same channel with orderType 4, or with skusIsSelect false,
        // hides it, and a blank or whitespace-only extraDiscount hides it in every case.
        if (requirePaymentChannel().extraDiscount.isNotBlank() && orderType != 4 && skusIsSelect) {
            binding.tvChannelExtraDiscount.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
            // discount keep the same layout; the text below is still set while hidden.
            binding.tvChannelExtraDiscount.visibility = View.INVISIBLE
        }
        binding.tvChannelExtraDiscount.text = requirePaymentChannel().extraDiscount
        // Cancels any Glide request left on a recycled icon view, so a URL load started for an
        // earlier channel cannot finish later and overwrite a bundled drawable set below.
        Glide.with(binding.ivChannelIcon).clear(binding.ivChannelIcon)
        // Codes are matched exactly; three get bundled drawables and any other code loads iconUrl
        // through Glide with the shared default options.
        when (requirePaymentChannel().code) {
            "googleplay" -> binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "paypal" -> binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            "huawei" -> binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            else -> {
                Glide.with(binding.ivChannelIcon)
                    .load(requirePaymentChannel().iconUrl)
                    .apply(ImageOptions.defaultOptions())
                    .into(binding.ivChannelIcon)
            }
        }
        val background =
            if (selected) {
                R.drawable.bg_payment_item_channel_dialog_selected
            } else {
                R.drawable.bg_payment_item_channel_dialog_unselected
            }
        binding.itemLayout.setBackgroundResource(background)
        // Example: selected true with onlyOneChannel false shows the mark; selected true with
        // onlyOneChannel true hides it.
        binding.ivSelected.isVisible = selected && !onlyOneChannel
        // The channel is read at tap time, not at bind time, so a model whose paymentChannel was
        // cleared by reset throws here.
        binding.itemLayout.setOnClickListener {
            clickListener?.invoke(requirePaymentChannel())
        }
    }

    /**
     * addWithDebugValidation stores the model's hashCode at this point; handlePreBind and
     * handlePostBind compare against that value.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Throws UninitializedPropertyAccessException while paymentChannel is null, so a model added
     * without a channel fails on bind instead of showing an empty row.
     */
    fun requirePaymentChannel(): PaymentChannel {
        return paymentChannel
            ?: throw UninitializedPropertyAccessException("lateinit property paymentChannel has not been initialized")
    }

    override fun bind(holder: PaymentChannelDialogItemHolder) {
        bindChannel(holder)
    }

    /**
     * Returns this class rather than EpoxyModel, so the caller can keep setting fields on the
     * result.
     */
    fun withId(key: String): PaymentChannelDialogItem {
        super.id(key)
        return this
    }

    override fun createNewHolder(parent: ViewParent): PaymentChannelDialogItemHolder {
        return PaymentChannelDialogItemHolder()
    }

    /**
     * Two models are equal only if EpoxyModel's own state and all six fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PaymentChannelDialogItem) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (clickListener != other.clickListener) {
            return false
        }
        if (paymentChannel != other.paymentChannel) {
            return false
        }
        if (orderType != other.orderType) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        if (onlyOneChannel != other.onlyOneChannel) {
            return false
        }
        return skusIsSelect == other.skusIsSelect
    }

    /**
     * Runs after bindChannel; if binding changed a field, the hashCode no longer matches the value
     * stored in addTo and Epoxy reports this message with the position.
     */
    override fun handlePostBind(objectToBind: PaymentChannelDialogItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Catches a field written after addTo but before the row was bound.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: PaymentChannelDialogItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Each field is folded in with a factor of 31, wrapping silently on Int overflow. Example:
     * super.hashCode() 0, null listener and channel, orderType 4, selected true, other flags false
     * gives 4, 124, 125, 3875, 3875, 120125.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        val base = super.hashCode() * 28629151
        val listenerHash = (base + (clickListener?.hashCode() ?: 0)) * 31
        return ((((listenerHash + (paymentChannel?.hashCode() ?: 0)) * 31 + orderType) * 31 +
                (if (selected) 1 else 0)) * 31 + (if (onlyOneChannel) 1 else 0)) * 31 +
                (if (skusIsSelect) 1 else 0)
    }

    /**
     * This override and the other show, hide, id, layout and spanSizeOverride overrides only call
     * EpoxyModel and return this.
     */
    override fun hide(): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PaymentChannelDialogItemHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: PaymentChannelDialogItemHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    /**
     * Returns every field to its default before EpoxyModel clears its own state, so
     * requirePaymentChannel throws until a channel is set again.
     */
    override fun reset(): EpoxyModel<PaymentChannelDialogItemHolder> {
        clickListener = null
        paymentChannel = null
        orderType = 0
        selected = false
        onlyOneChannel = false
        skusIsSelect = false
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.show()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Lists every field except clickListener, then appends EpoxyModel's own description.
     */
    override fun toString(): String {
        return "PaymentChannelDialogItem_{paymentChannel=" + paymentChannel + ", orderType=" + orderType +
                ", selected=" + selected + ", onlyOneChannel=" + onlyOneChannel + ", skusIsSelect=" +
                skusIsSelect + "}" + super.toString()
    }

    override fun unbind(holder: PaymentChannelDialogItemHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<PaymentChannelDialogItemHolder> {
        super.id(key, id)
        return this
    }

    /**
     * Used unless layout() has set another resource.
     */
    public override fun getDefaultLayout(): Int {
        return R.layout.payment_item_channel_dialog
    }
}
