/*
 * A clickable text span that, when tapped, opens the service terms or privacy policy page from a
 * sign-in fragment, or the online customer service screen from a payment footer. Every constructor
 * chains to the primary one, which fixes the colors and the underline. The secondary ones then set
 * type and target, and onClick casts target according to type, so the two must match.
 * updateDrawState applies the text color, background and underline to the paint on each draw.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evbetor.app.ui.payment.epoxy_models.PaymentFooter
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import config.WebUrls
import app.ui.decoration.SelectionListener
import app.dispatch.DensityUtils

class AgreementSpan : ClickableSpan, SelectionListener {

    // 0: service terms, 1: privacy policy, 2: online customer service
    var type = 0x0
    /**
     * Holds the SocialSignInFragment for types 0 and 1 and the PaymentFooter otherwise; a mismatch
     * makes the cast in onClick throw ClassCastException.
     */
    var target: Any? = null

    val hasTextColor: Boolean
    val textColor: Int
    /**
     * The only mutable look field; while it is false the background is reset to 0 (transparent) on
     * every draw.
     */
    var hasHighlight = false
    val underlined: Boolean
    val highlightColor: Int

    constructor(highlightColor: Int, textColor: Int) : super() {
        this.highlightColor = highlightColor
        this.textColor = textColor
        hasTextColor = true
        underlined = true
    }

    /**
     * Footer spans get a light grey highlight and type 2, so onClick takes the else branch.
     */
    constructor(footer: PaymentFooter, color: Int) : this(0xffcccccc.toInt(), color) {
        this.type = 0x2
        this.target = footer
    }

    /**
     * Sign-in spans use opaque blue for both text and highlight; type must be 0 or 1 to reach a
     * URL branch.
     */
    constructor(socialSignInFragment: SocialSignInFragment, type: Int) : this(0xff0000ff.toInt(), 0xff0000ff.toInt()) {
        this.type = type
        this.target = socialSignInFragment
    }

    override fun onClick(widget: View) {
        when (type) {
            0x0 -> DensityUtils.openUrl((target as SocialSignInFragment).requireActivity(), WebUrls.SERVICE_TERMS_URL)
            0x1 -> DensityUtils.openUrl((target as SocialSignInFragment).requireActivity(), WebUrls.PRIVACY_POLICY_URL)
            else -> {
                (target as PaymentFooter).apply {
                    val source = ConsultSource(context.getString(R.string.app_name), context.getString(R.string.app_name), "test")
                    Unicorn.openServiceActivity(context, context.getString(R.string.title_service_online), source)
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        if (hasTextColor) {
            ds.color = textColor
        } else {
            ds.color = ds.linkColor
        }
        if (hasHighlight) {
            ds.bgColor = highlightColor
        } else {
            ds.bgColor = 0
        }
        // Underline is only ever switched on here, never off.
        if (underlined) {
            ds.isUnderlineText = true
        }
    }
}
