/*
 * Collapses long text to foldLine lines ending in "... " plus unFoldText, or, when expanded, shows
 * it in full, optionally followed by foldText. setText stores the untruncated string in fullText.
 * While layoutDone is false, the next onDraw measures that string with a StaticLayout of the
 * content width and sets the truncated or extended version, with settingText raised so fullText
 * survives. onMeasure clamps the collapsed height to foldLine lines, and setExpand clears
 * layoutDone to force a rebuild.
 */
package com.evbetor.app.widget

import and.legendnovel.app.R
import and.legendnovel.app.ViewStyleables
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evbetor.app.util.SharedHelpers

class FolderTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    var fullText: String? = null
        private set
    /**
     * False means the next onDraw rebuilds the shown text; onDraw sets it true after each draw.
     */
    internal var layoutDone = false
    private var foldText: String? = null
    private var unFoldText: String? = null
    internal var expanded = false
    private var foldLine=0
    private var lineSpacingMultiplier = 1.2f
    private var lineSpacingExtra = 0.0f
    private var tailColor = 0
    private var canFoldAgain=false
    /**
     * Raised only around onDraw's own setText so that call does not replace fullText.
     */
    private var settingText=false
    /**
     * One span instance, reused on every rebuild and laid over the whole shown text.
     */
    private val foldSpan: FolderSpan = FolderSpan(this)
    private var touchDisabled = false

    fun getFoldLine(): Int {
        return this.foldLine
    }

    fun getFoldText(): String? {
        return this.foldText
    }

    fun getTailColor(): Int {
        return this.tailColor
    }

    fun getUnFoldText(): String? {
        return this.unFoldText
    }

    /**
     * These setters only invalidate; since layoutDone stays true, a new value shows only after
     * setText or setExpand forces a rebuild.
     */
    fun setFoldText(charSequence: String?) {
        foldText = charSequence
        super.invalidate()
    }
    fun setUnFoldText(charSequence: String?) {
        unFoldText = charSequence
        super.invalidate()
    }
    fun setFoldLine(foldLine: Int) {
        this.foldLine = foldLine
        super.invalidate()
    }

    fun setTailColor(tailColor: Int) {
        this.tailColor = tailColor
        super.invalidate()
    }

    fun setFoldListener(scrollMarker: ScrollMarker?) {
    }

    fun setCanFoldAgain(canFoldAgain: Boolean) {
        this.canFoldAgain = canFoldAgain
        super.invalidate()
    }

    fun setDisableTouche(disable: Boolean) {
        this.touchDisabled = disable
    }

    fun setExpand(expand: Boolean) {
        this.expanded = expand
        this.layoutDone = false
        this.requestLayout()
    }

    // 0: the cut text fills exactly the fold lines, 1: too long, -1: too short
    fun compareFoldAt(i: Int, str: String): Int {
        val substring = str.substring(0, i)
        val candidate = SharedHelpers.concat(substring, "... ", unFoldText)
        val layout = buildLayout(candidate)
        // One more character tests whether the cut fills the last line. With foldLine 2, line
        // counts of 2 and 3 give 0, 3 and 4 give 1, and 2 and 2 give -1.
        val layoutWithExtra: StaticLayout? = buildLayout(candidate + "A")
        // buildLayout returns null when the content width is not positive, so this needs a
        // measured view.
        val lineCount = layout!!.getLineCount()
        val lineCount2: Int = layoutWithExtra!!.getLineCount()
        return if (lineCount == foldLine && lineCount2 == foldLine + 1) {
            0
        } else if (lineCount > foldLine) {
            1
        } else {
            -1
        }
    }

    fun needsFold(): Boolean {
        return (this.buildLayout(this.fullText)?.lineCount ?: 0) > this.foldLine
    }

    fun buildLayout(str: String?): StaticLayout? {
        // Uses the view's paint and the spacing stored by setLineSpacing so measured line breaks
        // match what the TextView draws.
        if (this.measuredWidth - this.paddingLeft - this.paddingRight > 0) {
            return StaticLayout(
                    str,
                    this.paint,
                    this.measuredWidth - this.paddingLeft - this.paddingRight,
                    Layout.Alignment.ALIGN_NORMAL,
                    this.lineSpacingMultiplier,
                    this.lineSpacingExtra,
                    true
                )
        }
        return null
    }

    // Binary search for the cut position that fills the fold lines
    fun truncateToFold(str: String): String? {
        var low = 0
        var high = str.length - 1
        var mid = high / 2
        // Each probe builds two layouts. Length 101 first probes 50, then 24 if that was too long
        // or 75 if too short.
        var comparison = compareFoldAt(mid, str)
        while (comparison != 0 && high > low) {
            if (comparison > 0) {
                high = mid - 1
            } else if (comparison < 0) {
                low = mid + 1
            }
            mid = (low + high) / 2
            comparison = compareFoldAt(mid, str)
        }
        return if (comparison == 0) {
            val substring = str.substring(0, mid)
            SharedHelpers.concat(substring, "... ", this.unFoldText)
        } else {
            // With no exact cut, the whole string plus suffix is tried. If that still overflows,
            // the string is cut just before the end of line foldLine and searched again; each pass
            // is strictly shorter, so recursion ends.
            val candidate = SharedHelpers.concat(str, "... ", unFoldText)
            val layout = buildLayout(candidate)
            if (layout!!.getLineCount() > foldLine) {
                var lineEnd = layout.getLineEnd(foldLine - 1)
                // The layout also holds the suffix, so its line end can lie beyond str.
                if (str.length < lineEnd) {
                    lineEnd = str.length
                }
                if (lineEnd <= 1) {
                    return SharedHelpers.concat("... ", unFoldText)
                }
                val substring2 = str.substring(0, lineEnd - 1)
                return truncateToFold(substring2)
            }
            candidate
        }
    }

    override fun onDraw(canvas: Canvas) {
        val measuredHeight: Int = measuredHeight
        // Rebuilding only while layoutDone is false keeps the redraw caused by the setText below
        // from rebuilding again.
        if (!this.layoutDone) {
            val candidate: String
            val length: Int
            // Without a positive content width the layout is null and counts as 0 lines.
            if ((this.buildLayout(this.fullText)?.lineCount ?: 0) > this.foldLine) {
                var spannableString = SpannableString(this.fullText)
                if (this.expanded) {
                    // Expanded without canFoldAgain shows the plain full text.
                    if (this.canFoldAgain) {
                        candidate = SharedHelpers.concat(this.fullText, this.foldText)
                        length = candidate.length
                        val foldStart = length - this.foldText!!.length
                        val length2 = candidate.length
                        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_top_arrow)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        spannableString = SpannableString(candidate)
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the alignment span sits on
                        // foldText's first character, so it applies to the paragraph holding it.
                        spannableString.setSpan(
                            AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                            foldStart,
                            foldStart + 1,
                            33
                        )
                        spannableString.setSpan(this.foldSpan, 0, length2, 33)
                    }
                } else {
                    val text = this.fullText
                    System.currentTimeMillis()
                    candidate = truncateToFold(text!!)!!
                    System.currentTimeMillis()
                    length = candidate.length
                    val drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_detail_expand)
                    drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                    val spannableString2 = SpannableString(candidate)
                    spannableString2.setSpan(this.foldSpan, 0, length, 33)
                    spannableString = spannableString2
                }
                // Without this flag the setText below would overwrite fullText with the truncated
                // text.
                this.settingText = true
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
            } else {
                this.setText(this.fullText)
            }
        }
        super.onDraw(canvas)
        // Set after drawing, so it overrides the reset done by the setText calls above.
        this.layoutDone = true
        this.settingText = false
    }

    override fun onMeasure(i: Int, i2: Int) {
        super.onMeasure(i, i2)
        if (!this.expanded) {
            val layout: Layout? = layout
            if (layout != null && foldLine < layout.lineCount) {
                val lineEnd = layout.getLineEnd(foldLine - 1)
                if (lineEnd > 0) {
                    val foldedLayout = buildLayout(text.subSequence(0, lineEnd).toString())
                    if (foldedLayout != null) {
                        setMeasuredDimension(measuredWidth, paddingBottom + paddingTop + foldedLayout.height)
                    }
                }
            }
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Skipping super leaves the touch unconsumed, so neither clicks nor span taps fire.
        return if (this.touchDisabled) {
            false
        } else super.onTouchEvent(motionEvent)
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // Stored so buildLayout measures with the same spacing as the displayed text.
        this.lineSpacingExtra = add
        this.lineSpacingMultiplier = mult
        super.setLineSpacing(add, mult)
    }

    override fun setText(charSequence: CharSequence, bufferType: TextView.BufferType) {
        // fullText is replaced by any outside call, and also by onDraw's own call while fullText
        // is still empty.
        if (TextUtils.isEmpty(this.fullText) || !this.settingText) {
            this.layoutDone = false
            this.fullText = charSequence.toString()
        }
        super.setText(charSequence, bufferType)
    }

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, ViewStyleables.FolderTextView)
        foldText = obtainStyledAttributes.getString(3) ?: "\u3000"
        unFoldText = obtainStyledAttributes.getString(6) ?: "\u3000"
        foldLine = obtainStyledAttributes.getInt(2, 2)
        // foldLine - 1 is used as a line index in onMeasure and truncateToFold, so values below 1
        // are rejected.
        if (this.foldLine < 1) {
            throw RuntimeException("foldLine must not less than 1")
        }
        tailColor = obtainStyledAttributes.getColor(5, -7829368)
        canFoldAgain = obtainStyledAttributes.getBoolean(0, true)
        obtainStyledAttributes.recycle()
    }

    private fun setDrawableLeft(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(drawable, null, null, null)
    }
}
