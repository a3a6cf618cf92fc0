/*
 * Shows a channel title in an Epoxy list and picks its text color from `selected`: the light color
 * when true, the dark color when false. afterPropsSet copies nightTheme into selected before
 * calling bindTitle. On that path the color follows nightTheme and replaces any value Epoxy gave
 * to selected.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.binding.SingleTextBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ReaderPaymentChannelTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated once, on the first read of binding, and added as this FrameLayout's child.
     */
    private val binding by lazy { SingleTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.reader_payment_item_channel_title, this, false).also { addView(it) }) }

    @JvmField
    @ModelProp
    var selected: Boolean = false

    @AfterPropsSet
    fun bindTitle() {
        // For example, selected = true gives color_CCFFFFFF and false gives color_333333.
        binding.textView.setTextColor(ContextCompat.getColor(rootView.context, if (selected) R.color.color_CCFFFFFF else R.color.color_333333))
        // Makes the title consume clicks.
        binding.textView.setOnClickListener { }
    }

    /** Set by ReaderPaymentChannelTitleItemModel's bind; the night theme takes the light title color. */
    @JvmField
    var nightTheme: Boolean = false

    /** Called by ReaderPaymentChannelTitleItemModel after its props are bound. */
    fun afterPropsSet() {
        // This assignment must come before bindTitle, because bindTitle reads selected to choose
        // the color.
        selected = nightTheme
        bindTitle()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
