/*
 * Turns the tokens list into styled text, where type 0 tokens are text and a type 1 or 2 token
 * just before them styles only the next text token. A type 1 token makes that text a LinkSpan, and
 * a type 2 token colors it with the token's value.
 */
package com.evbetor.app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class RichTextBuilder(source: String) {

    companion object {
        /**
         * Matches an opening or closing tag named a or c with an optional colon. Group 1 is the
         * slash, group 2 the name and group 3 the argument text.
         */
        val TAG_PATTERN = "<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>".toRegex()
    }

    val tokens = ArrayList<Token>()

    fun onLinkClick() {
        // Link clicks have no action.
    }

    fun buildSpannable(): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        // A second effect token before any text replaces the first.
        var lastStartEffectTokenPos: Token? = null
        for (t in tokens) {
            if (t.type == 0) {
                val text = t.value
                val startEffectToken = lastStartEffectTokenPos
                if (startEffectToken == null) {
                    sb.append(text)
                } else {
                    val spannable = SpannableString(text)

                    if (startEffectToken.type == 1) {
                        val linkColor = Color.parseColor("#3900ff")
                        spannable.setSpan(
                            LinkSpan(this, startEffectToken, linkColor, Color.parseColor("#3900ff")),
                            0,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else if (startEffectToken.type == 2) {
                        // The value must be a color string that Color.parseColor accepts, or it
                        // throws IllegalArgumentException.
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor(startEffectToken.value)),
                            0,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    sb.append(spannable)
                    // The reset limits the effect to one text token: with tokens [1, 0 "a", 0
                    // "b"], only "a" is a link.
                    lastStartEffectTokenPos = null
                }

            } else if (t.type == 1 || t.type == 2) {
                lastStartEffectTokenPos = t
            }
        }
        return sb
    }
}
