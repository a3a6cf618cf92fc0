package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.ContextCompat

import app.bookstore.model.Book

import com.evbetor.app.R

import util.ScreenUtils

import layout.PageLayout

import ui.Dimens

import text.TextLine

class CoverItem(book: Book, index: Int, context: Context, showAgeWarning: Boolean) {
    val ageIcon: Drawable?
    val ageWarning: String
    val book: Book
    val canvas: Canvas
    val copyrightHint: String
    val decorationImage: Lazy<Drawable>
    val lines: MutableList<TextLine>
    val showAgeWarning: Boolean
    val textPaint: TextPaint
    val title: String

    init {
        title = ""
        textPaint = TextPaint()
        copyrightHint = context.getString(R.string.copyright_hint)
        this.showAgeWarning = showAgeWarning
        // Any age class other than the four listed, including an unknown one, falls back to the
        // 18+ icon.
        ageIcon = ContextCompat.getDrawable(
            context,
            when (book.ageClass) {
                "10+" -> R.drawable.ic_age_class_10
                "13+" -> R.drawable.ic_age_class_13
                "17+" -> R.drawable.ic_age_class_17
                "18+" -> R.drawable.ic_age_class_18
                else -> R.drawable.ic_age_class_18
            }
        )
        // An unlisted age class yields an empty warning, which makes draw2 skip both the warning
        // text and the icon.
        this.ageWarning = when (book.ageClass) {
            "10+" -> context.getString(R.string.age_warning_10)
            "13+" -> context.getString(R.string.age_warning_13)
            "17+" -> context.getString(R.string.age_warning_17)
            "18+" -> context.getString(R.string.age_warning_18)
            else -> ""
        }
        // Loaded on first use in updateLayout or draw2; the !! throws if the drawable cannot be
        // resolved.
        this.decorationImage =
            lazy {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.reader_cover_bg_default
                )!!
            }
        this.lines = ArrayList()
        this.book = book
        this.canvas = Canvas()
    }

    // Positions the decoration frame and re-wraps the book name for the given page size.
    fun updateLayout(width: Int, height: Int, layoutInfo: PageLayout) {
        // With start and end padding of 16 on a 720x1280 page, the frame bounds come out as 16,
        // 48, 704, 1232, because the vertical insets are tripled.
        this.decorationImage.value.setBounds(
            layoutInfo.padding.start(),
            layoutInfo.padding.start() * 3,
            width - layoutInfo.padding.end(),
            height - layoutInfo.padding.end() * 3
        )
        // Both paddings are subtracted twice, so 16 and 16 on a 720-wide page leave 656 for
        // wrapping.
        val lst = layoutInfo.breakText(this.book.name, width - (layoutInfo.padding.end() + layoutInfo.padding.start()) * 2f)
        // Clearing first keeps repeated layout calls from piling up old lines.
        this.lines.clear()
        this.lines.addAll(lst)
    }

    fun draw2(background: Bitmap, bitmap: Bitmap, cover: Bitmap?, layoutInfo: PageLayout) {
        val layoutWidth = layoutInfo.width
        val layoutHeight = layoutInfo.height
        this.canvas.setBitmap(bitmap)
        this.canvas.drawBitmap(background, 0f, 0f, null)
        decorationImage.value.draw(this.canvas)
        // The cover's top edge sits five start paddings down, and its left edge sits a quarter of
        // the width in.
        val height: Float = 0f + layoutInfo.padding.start() * 5
        if (cover != null) canvas.drawBitmap(cover, layoutWidth / 4, height, null)
        this.textPaint.set(layoutInfo.textStyle.paint)
        this.textPaint.textSize = Dimens.sp(24f)
        this.textPaint.textAlign = Paint.Align.CENTER
        var y: Float =
            (layoutWidth * 2f / 3) + height + Dimens.dp(42f)
        val lineHeight = layoutInfo.textStyle.lineHeight()
        lines.forEach {
            // Each wrapped line is centered by its own measured width.
            val x = (layoutWidth - it.width) / 2f
            layoutInfo.drawLine(canvas, book.name, it, x, y)
            y += lineHeight
        }
        this.textPaint.isFakeBoldText = false
        this.textPaint.textSize = Dimens.sp(14f)
        val fontM = this.textPaint.fontMetricsInt
        val h = fontM.bottom - fontM.top
        val y2 = (layoutHeight * 4) / 5
        canvas.drawText(this.title, (layoutWidth / 2).toFloat(), y2.toFloat(), this.textPaint)
        canvas.drawText(this.copyrightHint, (layoutWidth / 2).toFloat(), (y2 + h).toFloat(), this.textPaint)
        if (this.ageWarning.isNotEmpty() && this.showAgeWarning) {
            // This colour persists on textPaint until the set() call at the start of the next
            // draw2 overwrites it.
            textPaint.color = Color.parseColor("#854E1C")
            // The warning sits three font heights below y2, and its centered text is shifted 8dp
            // right to make room for the icon.
            val ageWarningY = y2 + h * 3
            val textWidth = this.textPaint.measureText(this.ageWarning)
            canvas.drawText(ageWarning, layoutWidth / 2 + ScreenUtils.dpToPx(8).toFloat(), ageWarningY.toFloat(), textPaint)
            if (this.ageIcon != null) {
                // Icon sits to the left of the centered warning text
                val x = (layoutWidth - this.ageIcon.intrinsicWidth) / 2f - textWidth / 2 - Dimens.dp(10f) + ScreenUtils.dpToPx(8)
                val left = x.toInt()
                // The icon spans from 2.3 to 3.2 font heights below y2, so it ends near the
                // warning baseline.
                val top = (y2.toDouble() + h * 2.3).toInt()
                val right = (x + Dimens.dp(16f)).toInt()
                val bottom = (y2.toDouble() + h * 3.2).toInt()
                this.ageIcon.setBounds(left, top, right, bottom)
                this.ageIcon.draw(canvas)
            }
        }
        // Detaching here stops the shared canvas from holding the caller's bitmap between draws.
        this.canvas.setBitmap(null)
    }
}
