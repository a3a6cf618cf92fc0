/*
 * Declares an abstract Epoxy view that spans the parent's width and wraps its height, and holds
 * the payment dialog's bottom tips layout.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewAllBinding
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
abstract class PaymentDialogFooter @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this footer on first access and added as its only child, as PaymentFooter does.
     */
    private val binding: ViewAllBinding by lazy {
        // attachToRoot is false, so the addView below is what adds the layout, once, as this
        // footer's child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_dialog_bottom_tips, this, false)
        addView(view)
        ViewAllBinding.bind(view)
    }
}
