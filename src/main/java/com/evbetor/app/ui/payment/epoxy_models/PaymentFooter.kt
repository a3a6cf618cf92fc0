/*
 * Shows the payment tips layout. After each bind it turns part of the contact hint into an
 * AgreementSpan in the accent color and installs a touch listener from TextViewHelper on that
 * TextView.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.PaymentHintBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.evbetor.app.ui.authorization.AgreementSpan
import app.ui.decoration.TextViewHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentFooter @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PaymentHintBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        PaymentHintBinding.bind(view)
    }

    @AfterPropsSet
    fun bindContactHint() {
        val tipsView = binding.root.findViewById<TextView>(R.id.payment_hint_contact)
        SpannableString(tipsView.text).apply {
            // The span runs from index length-5 up to length-1, exclusive: four characters ending
            // just before the last one. For a 20-character text that is indices 15 to 18. Text
            // shorter than 5 characters gives a negative start, which setSpan rejects with an
            // exception.
            setSpan(AgreementSpan(this@PaymentFooter, ContextCompat.getColor(context, R.color.colorAccent)),
                    length - 5, length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            tipsView.text = it
        }
        tipsView.setOnTouchListener(TextViewHelper(tipsView).onTouchListener)

    }
}
