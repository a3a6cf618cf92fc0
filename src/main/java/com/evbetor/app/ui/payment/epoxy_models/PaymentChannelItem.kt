/*
 * Epoxy model for one payment channel row outside the dialog, bound from four fields: the channel,
 * its listener, selected and enableSwitch. bindChannel shows the name, the discount label whenever
 * the discount text is not blank, an icon that is either bundled or loaded by Glide, and the
 * selected background and icon. It also enables or disables the card and installs its tap handler.
 * The fluent setters call onMutation before each write, and equals and hashCode cover all four
 * fields, so Epoxy can diff models and detect changes made after addTo.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.view.View
import android.view.ViewParent
import androidx.core.view.isGone
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.PaymentChannel

class PaymentChannelItem : EpoxyModelWithHolder<PaymentChannelItemHolder>(),
    GeneratedModel<PaymentChannelItemHolder> {

    /**
     * Receives the bound channel on tap; null leaves taps without effect. Compared in equals, so a
     * fresh lambda on each build counts as a change.
     */
    @JvmField
    var clickListener: ((PaymentChannel) -> Unit)? = null

    @JvmField
    var paymentChannel: PaymentChannel? = null

    @JvmField
    var selected = false

    /**
     * Copied into channelCard.isEnabled on every bind.
     */
    @JvmField
    var enableSwitch = false

    fun bindChannel(holder: PaymentChannelItemHolder) {
        val binding = holder.binding
        binding.channelName.text = requirePaymentChannel().name
        // Unlike the dialog row, only the discount text decides here: "10%" shows the label, an
        // empty or whitespace-only string hides it.
        if (requirePaymentChannel().extraDiscount.isNotBlank()) {
            binding.channelExtraDiscount.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the label's space so rows with and without a discount line up.
            binding.channelExtraDiscount.visibility = View.INVISIBLE
        }
        binding.channelExtraDiscount.text = requirePaymentChannel().extraDiscount
        // Drops any Glide load still pending on this recycled view, so an earlier channel's icon
        // cannot replace a bundled drawable set below.
        Glide.with(binding.channelIcon).clear(binding.channelIcon)
        // Three exact codes use bundled drawables; every other code loads iconUrl through Glide.
        when (requirePaymentChannel().code) {
            "googleplay" -> binding.channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "paypal" -> binding.channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            "huawei" -> binding.channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            else -> {
                Glide.with(binding.channelIcon)
                    .load(requirePaymentChannel().iconUrl)
                    .apply(ImageOptions.defaultOptions())
                    .into(binding.channelIcon)
            }
        }
        val background =
            if (selected) {
                R.drawable.bg_payment_item_channel_selected
            } else {
                R.drawable.bg_payment_item_channel_unselected
            }
        binding.clContainer.setBackgroundResource(background)
        // Example: selected false sets isGone true and removes the icon from layout; selected true
        // shows it.
        binding.selectedIcon.isGone = !selected
        binding.channelCard.isEnabled = enableSwitch
        // The listener is set whatever enableSwitch holds, and the channel is read when the tap
        // happens rather than at bind time.
        binding.channelCard.setOnClickListener {
            clickListener?.invoke(requirePaymentChannel())
        }
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Throws UninitializedPropertyAccessException while paymentChannel is null, so binding a model
     * without a channel fails at once.
     */
    fun requirePaymentChannel(): PaymentChannel {
        return paymentChannel
            ?: throw UninitializedPropertyAccessException("lateinit property paymentChannel has not been initialized")
    }

    override fun bind(holder: PaymentChannelItemHolder) {
        bindChannel(holder)
    }

    /**
     * onMutation runs before the write so Epoxy can flag a change to a model that was already
     * added to a controller; the other three setters follow the same order and return this for
     * chaining.
     */
    fun paymentChannel(value: PaymentChannel): PaymentChannelItem {
        onMutation()
        paymentChannel = value
        return this
    }

    fun enableSwitch(value: Boolean): PaymentChannelItem {
        onMutation()
        enableSwitch = value
        return this
    }

    fun selected(value: Boolean): PaymentChannelItem {
        onMutation()
        selected = value
        return this
    }

    fun clickListener(value: (PaymentChannel) -> Unit): PaymentChannelItem {
        onMutation()
        clickListener = value
        return this
    }

    /**
     * Sets a string id and returns this class, so the setters above can follow in one chain.
     */
    fun withId(key: String): PaymentChannelItem {
        super.id(key)
        return this
    }

    override fun createNewHolder(parent: ViewParent): PaymentChannelItemHolder {
        return PaymentChannelItemHolder()
    }

    /**
     * Equal only when EpoxyModel's own state and all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PaymentChannelItem) {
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
        if (selected != other.selected) {
            return false
        }
        return enableSwitch == other.enableSwitch
    }

    /**
     * Compares the current hashCode with the one stored by addWithDebugValidation and reports a
     * change made while binding.
     */
    override fun handlePostBind(objectToBind: PaymentChannelItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Reports a field written after addTo but before binding.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: PaymentChannelItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Example: super.hashCode() 0, null listener and channel, selected true, enableSwitch true
     * gives (0 * 31 + 1) * 961 + 1 = 962; overflow wraps silently.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5; 961 == 31^2 since singlePurchase is always false
        val base = super.hashCode() * 28629151
        val listenerHash = (base + (clickListener?.hashCode() ?: 0)) * 31
        return ((listenerHash + (paymentChannel?.hashCode() ?: 0)) * 31 + (if (selected) 1 else 0)) * 961 +
                (if (enableSwitch) 1 else 0)
    }

    /**
     * This override and the other show, hide, id, layout and spanSizeOverride overrides only call
     * EpoxyModel and return this.
     */
    override fun hide(): EpoxyModel<PaymentChannelItemHolder> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<PaymentChannelItemHolder> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<PaymentChannelItemHolder> {
        super.layout(layoutRes)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PaymentChannelItemHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: PaymentChannelItemHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    /**
     * Clears all four fields before EpoxyModel's own reset, leaving the model without a channel
     * until one is set again.
     */
    override fun reset(): EpoxyModel<PaymentChannelItemHolder> {
        clickListener = null
        paymentChannel = null
        selected = false
        enableSwitch = false
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<PaymentChannelItemHolder> {
        super.show()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<PaymentChannelItemHolder> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * The singlePurchase entry is fixed text and is not read from any field.
     */
    override fun toString(): String {
        return "PaymentChannelItem_{paymentChannel=" + paymentChannel + ", selected=" + selected +
                ", singlePurchase=false, enableSwitch=" + enableSwitch + "}" + super.toString()
    }

    override fun unbind(holder: PaymentChannelItemHolder) {
        super.unbind(holder)
    }

    override fun id(vararg ids: Number?): EpoxyModel<PaymentChannelItemHolder> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<PaymentChannelItemHolder> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<PaymentChannelItemHolder> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<PaymentChannelItemHolder> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<PaymentChannelItemHolder> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<PaymentChannelItemHolder> {
        super.id(key, id)
        return this
    }

    /**
     * Used unless layout() has set another resource.
     */
    public override fun getDefaultLayout(): Int {
        return R.layout.payment_item_channel
    }
}
