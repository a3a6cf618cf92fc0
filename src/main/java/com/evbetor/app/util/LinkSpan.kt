/*
 * Draws a clickable span in a fixed color with an underline and no background, and passes each
 * click to the RichTextBuilder that created it.
 */
package com.evbetor.app.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    private val richText: RichTextBuilder,
    token: Token,
    linkColor: Int,
    private val color: Int
) : ClickableSpan() {

    private val useColor = true
    private val underline = true

    override fun onClick(widget: View) {
        richText.onLinkClick()
    }

    override fun updateDrawState(paint: TextPaint) {
        if (useColor) {
            paint.color = color
        } else {
            paint.color = paint.linkColor
        }
        // Clearing the background keeps the link from showing a highlight fill.
        paint.bgColor = Color.TRANSPARENT
        if (underline) {
            paint.isUnderlineText = true
        }
    }
}
