/*
 * Draws one reader page onto a canvas and answers touch and text queries about it. The host sets
 * the fixed size through mViewWidth and mViewHeight, which also drive onMeasure, and supplies a
 * PageItem, whose page lines, style and content decide what onDraw paints. In onDraw, layers are
 * painted in order: background, bookmark, header title and chapter progress, clock and battery,
 * then the body through the PageRenderer. Style-specific overlays follow, then an optional extra
 * child view, then an edge shadow. Selection state set by selectParagraphAt or
 * setSelectionParagraph is read back both by the next draw and by the text getters.
 */
package app.framework.common.ui.reader_group.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout

import util.DpAndIndexingHelpers

import com.welvano.app.drawable.BatteryDrawable
import com.welvano.app.drawable.BookmarkDrawable
import com.welvano.app.drawable.ChapterEndAdDrawable
import com.welvano.app.drawable.ChapterEndCommentListDrawable
import com.welvano.app.drawable.ChapterEndGiftAndCommentDrawable
import com.welvano.app.drawable.CommentBgDrawable
import com.welvano.app.drawable.LongPressGuideDrawable
import com.welvano.app.drawable.SelectedParagraphDrawable
import com.welvano.app.drawable.ShieldDrawable
import com.welvano.app.drawable.StarReadDrawable
import com.welvano.app.extra.ExtraView
import com.welvano.app.model.PageItem.PageStyle

import app.framework.common.ui.reader_group.extra.PageExtraHandler
import app.reader.render.PageRenderer
import app.reader.render.TextLine
import app.reader.render.TextPage
import app.reader.page.PageItem
import turner.DefaultPageTurner
import turner.PageTurner

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import kotlin.math.abs

/**
 * Holds a single page whose drawing and hit testing take their sizes, margins, paints and theme
 * from mLayout. Many setters only call invalidate once both viewWidth and viewHeight are positive,
 * so changes made before sizing are not drawn until the next invalidate.
 */
@SuppressLint("ViewConstructor")
class PageView(
    private val mLayout: PageRenderer,
    context: Context,
    var currentPageItem: PageItem,
) : FrameLayout(context) {

    /** 书签位置标识 */
    val currentBookmarkPosition: MutableSet<Int> = linkedSetOf()

    // 当前选中的段落
    private var selectedParagraph: Int = -1

    // 当前选择了评论的段落
    internal var clickedCommentParagraph: Int = -1

    /** The selected paragraph, which a tap or a drag clears (-1). */
    var highlightedParagraph: Int
        get() = selectedParagraph
        set(value) {
            // Writing here bypasses the negative-value guard in setSelectionParagraph, so this is
            // the way to clear the selection back to -1.
            selectedParagraph = value
        }

    /** 书签图标Drawable */
    private var bookmarkDrawable: BookmarkDrawable? = null
        set(value) {
            // The equality check skips a redraw when the same drawable is set again.
            if (field != value) {
                field = value
                if (viewWidth <= 0 || viewHeight <= 0) return
                invalidate()
            }
        }

    /** 被选择的段落的Drawable */
    private var selectedParagraphDrawable: SelectedParagraphDrawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (viewWidth <= 0 || viewHeight <= 0) return
                invalidate()
            }
        }

    /**
     * Reused by onDraw to measure the clock text, so no Rect is allocated per frame.
     */
    private val textBounds = Rect()

    /** 当前章节的章节标题背景 */
    private var chapterTitleBackDrawable: Drawable? = null

    /**
     * Besides the size, this feeds onMeasure, which forces an exact measure spec of this value;
     * requestLayout runs only once both dimensions are positive.
     */
    private var viewWidth: Int = 0
        set(value) {
            field = value
            if (viewWidth<=0 || viewHeight<=0) return
            requestLayout()
        }

    private var viewHeight: Int = 0
        set(value) {
            field = value
            if (viewWidth<=0 || viewHeight<=0) return
            requestLayout()
        }

    /**
     * Reused by onDraw to measure the chapter progress text so it can be right-aligned.
     */
    private val titleBounds = Rect()

    /**
     * Lazy, so the colour is read from the theme once, on first use; later theme changes do not
     * recolour it here.
     */
    private val batteryDrawable by lazy {
        BatteryDrawable().apply {
            paint.color = mLayout.config.theme.secondaryColor()
            invalidateSelf()
        }
    }

    private val shieldDrawable by lazy {
        ShieldDrawable()
    }

    /**
     * The gradient is drawn as a strip 30 pixels wide starting at the right edge of the page.
     */
    private val shadowDrawable by lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            shadowColors
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setGradientCenter(0f, 5f)
        }
    }

    /**
     * When true, a CONTENT page draws the shield drawable in place of its body and stops onDraw
     * early.
     */
    var shield = false
        set(value) {
            if (field != value) {
                field = value
                if (viewWidth <= 0 || viewHeight <= 0) return
                invalidate()
            }
        }

    // 作品完结页书名color
    private val endBookNameColor by lazy {
        Color.parseColor("#333333")
    }
    // 作品完结页书名Paint
    private val endBookNamePaint by lazy {
        // The size is 16sp truncated to whole pixels, but onDraw overwrites it with the configured
        // primary font size before each use.
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            isLinearText = false
            isAntiAlias = true
            isDither = true
            isSubpixelText = true
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            // A negative skew slants the glyphs, and FILL_AND_STROKE with a 1px stroke thickens
            // them.
            textSkewX = -0.25f
            color = endBookNameColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }
    }

    // 作品完结页线条color
    private val endLineColor by lazy {
        Color.parseColor("#1a000000")
    }
    // 作品完结页线条Paint
    private val endLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = endLineColor
        }
    }

    /**
     * Lazy, so it keeps the margins in force at first use; later margin changes are not reflected
     * in hit tests or selection widths.
     */
    private val textWidth by lazy {
        (mLayout.pixelWidth - mLayout.config.marginStart - mLayout.config.marginEnd).toFloat()
    }

    /**
     * Ascent is negative and descent positive, so this is their span; for example, ascent -30 and
     * descent 8 give 38.
     */
    private val lineHeight by lazy { // 每一行的高度
        abs(mLayout.paints.textPaint.fontMetrics.run { ascent - descent })
    }

    var extraViewFactory: PageExtraHandler? = null
        set(value) {
            field = value
            // A null factory returns before invalidate, so clearing it never forces a redraw.
            if (viewWidth <= 0 || viewHeight <= 0 || value == null) return
            invalidate()
        }
    /**
     * Created and added as a child lazily inside onDraw; callers may only read it.
     */
    var extraView: ExtraView? = null
        private set

    var extraViewDispatch: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Mirrors the value to an existing extra view; a view created later copies it in
                // onDraw.
                extraView?.dispatch = value
            }
        }

    /**
     * Only DefaultPageTurner makes onDraw paint the edge shadow.
     */
    var render: PageTurner = DefaultPageTurner()

    // 是否是末页
    var endPage = false

    // 是否显示段落评论
    var showParagraphComments = false
        set(value) {
            // Triggers a redraw only on a real change and only once the view is sized.
            if (field != value) {
                field = value
                if (viewWidth <= 0 || viewHeight <= 0) return
                invalidate()
            }
        }

    /**
     * 段落校对数据
     */
    private val paragraphCommentMap = linkedMapOf<Int, Int>()

    init {
        setWillNotDraw(false)
        // The tag is the literal text "chapterId + pageIndex", with spaces and a plus sign, and is
        // rebuilt in setPageItem.
        tag = currentPageItem.let { "${it.chapterId} + ${it.pageIndex}" }
        // The last page of a chapter is a CONTENT page whose zero-based index is pageSize - 1; for
        // example, index 9 of 10.
        endPage = currentPageItem.pageStyle == PageStyle.CONTENT
                && currentPageItem.pageIndex == currentPageItem.pageSize - 1
    }

    /**
     * 预加载extra view
     */
    fun warmUpExtraView() {
        // Only non-content pages without an extra view can take the early path.
        if (
            currentPageItem.pageStyle != PageStyle.CONTENT
            && extraView == null
        ) {
            val h = extraViewFactory?.measureHeight(currentPageItem.pageStyle, viewHeight.toFloat()) ?: 0f
            if (h > 0) {
                // Drawing into a blank Canvas runs onDraw, whose tail creates, binds and adds the
                // extra view before the page is shown.
                draw(Canvas())
            }
        }
    }

    /**
     * 回收
     */
    fun recycle() {
        // The setter returns early on null, so this does not invalidate; the extraView field is
        // kept.
        extraViewFactory = null
        extraView?.onRecycle?.invoke()
    }

    fun refresh() {
        if (viewWidth <= 0 || viewHeight <= 0) return
        invalidate()
    }

    fun redraw() {
        // Assigning null to mCommentBgDrawable returns at once in its setter, so this block
        // changes nothing stored.
        mCommentBgDrawable?.let {
            mCommentBgDrawable = null
        }
        if (viewWidth > 0 && viewHeight > 0) {
            invalidate()
        }

        // Lets the extra view react to the same renderer, for example after a theme change.
        extraView?.onReDraw?.invoke(mLayout)

    }

    val pageType: PageStyle
        get() = currentPageItem.pageStyle

    /**
     * 根据绝对坐标xy去选择当前页被选中的段落paragraphIndex
     */
    fun selectParagraphAt(x: Float, y: Float): Boolean {
        var selectedLine: TextLine? = null
        // Hit testing works only on text pages; on any other page the previous selection is left
        // as it was.
        if (currentPageItem.page is TextPage) {
            val content = currentPageItem.page
            if (content.lines.isNotEmpty()) {
                // 找到y在哪个line区域内
                val lines = content.lines
                var high = lines.size
                var low = 0
                while (high - low > 1) {
                    val mid = (high + low) / 2
                    if (lines[mid].top > y) {
                        high = mid
                    } else {
                        low = mid
                    }
                }
                // If y is above the first line's top, low stays 0, and the rectangle test below
                // then rejects the point.
                val line = lines[low]
                // 判断点击区域
                val endX = if (line.isParagraphEnd) 0 + line.width else textWidth
                val endY = line.top + lineHeight
                val rectF = RectF(0f, line.top, endX.toFloat(), endY)
                if (rectF.contains(x, y)) {
                    selectedLine = line
                }
            }
        }
        selectedLine?.let {
            selectedParagraph = it.paragraphIndex
        }
        // A miss does not clear the selection, so this is also true when an earlier paragraph is
        // still selected.
        return selectedParagraph >= 0
    }

    /**
     * 设置手机当前电池电量
     */
    fun setBatteryLevel(level: Int) {
        updateBatteryLevel(level)
    }

    /** 设置电池电量 */
    private fun updateBatteryLevel(level: Int) {
        val max = Math.max(0, level)
        val newBatteryLevel = Math.max(max, Math.min(100, level))
        // The drawable must redraw itself because the level is stored only on it.
        batteryDrawable.batteryLevel = newBatteryLevel
        batteryDrawable.invalidateSelf()
    }

    fun setPageItem(pageItem: PageItem) {
        // The extra view is dropped on every call, even when the item is unchanged, so the next
        // draw rebuilds it.
        extraView?.onRecycle?.invoke()
        extraView = null
        // A new item or a changed pageRange on the same item both refresh endPage, tag and
        // drawing.
        if (currentPageItem != pageItem || currentPageItem.pageRange != pageItem.pageRange) {
            currentPageItem = pageItem
            endPage = pageItem.pageStyle == PageStyle.CONTENT
                    && pageItem.pageIndex == pageItem.pageSize - 1
            tag = "${pageItem.chapterId} + ${pageItem.pageIndex}"
            if (viewWidth > 0 && viewHeight > 0) {
                invalidate()
            }
        }
    }

    // 绘制布局，appView，背景，内容...
    override fun onDraw(canvas: Canvas) {
        // Each step below paints over the previous one, so this order is the z-order of the page.
        super.onDraw(canvas)
        val config = mLayout.config
        // 绘制背景
        val theme = config.theme
        val bg = theme.backgroundDrawable(context, false)
        bg.setBounds(0, 0, viewWidth, viewHeight)
        bg.draw(canvas)

        // 绘制书签
        currentBookmarkPosition.clear()
        // The bookmark, header, clock and body setup run only for text pages; the canvas.save
        // inside this block is matched by the restore in each style branch of the when below.
        if (currentPageItem.page is TextPage) {
            val content = currentPageItem.page
            if (
                currentPageItem.pageStyle == PageStyle.CONTENT
                && currentPageItem.isSelected
                && bookmarkDrawable != null
            ) {
                    // The icon sits at the top right, 4dp from the edge; without an icon the
                    // bounds are zero-sized.
                    val icon = bookmarkDrawable!!.icon
                val imageWidth = icon?.intrinsicWidth ?: DpAndIndexingHelpers.dpToPxTruncated(0)
                val imageHeight = icon?.intrinsicHeight ?: DpAndIndexingHelpers.dpToPxTruncated(0)
                val imageLeft = viewWidth - imageWidth - DpAndIndexingHelpers.dpToPxTruncated(4)
                val imageTop = DpAndIndexingHelpers.dpToPxTruncated(0)
                bookmarkDrawable!!.setBounds(
                    imageLeft,
                    imageTop,
                    imageLeft + imageWidth,
                    imageTop + imageHeight
                )
                bookmarkDrawable!!.draw(canvas)
                // The set is rebuilt on every draw, so it holds an entry only when the bookmark
                // icon was actually drawn on this pass.
                currentBookmarkPosition.add(content.pageIndexPlaceholder)
            }

            val textLeft = config.marginStart.toFloat()
            // marginTop here already includes marginTopExtra and is used as the header row's top.
            val marginTop = (config.marginTop + config.marginTopExtra).toFloat()
            var textWidth: Float
            val subTextWidth: Float
            // 绘制title
            val paints = mLayout.paints
            // Loading, error and login pages show no header title or chapter progress.
            if (
                currentPageItem.pageStyle != PageStyle.LOADING
                && currentPageItem.pageStyle != PageStyle.ERROR
                && currentPageItem.pageStyle != PageStyle.LOGIN) {
                // The title may take at most 60.3% of the view width; for example, 603 pixels in a
                // 1000-pixel view.
                textWidth = (viewWidth * 0.603).toFloat()
                val textSize: Float = paints.secondaryPaint.measureText("...")
                var textString: String = currentPageItem.hearTitle
                if (paints.secondaryPaint.measureText(textString) > textWidth) {
                    // Characters are dropped one at a time until the title plus the width of "..."
                    // fits under the limit.
                    while (paints.secondaryPaint.measureText(textString) >= textWidth - textSize) {
                        textString = textString.substring(0, textString.length - 1)
                    }
                    textString += "..."
                }

                // When a title back icon exists, textWidth becomes its width, so the title starts
                // just right of the icon; otherwise it starts at the margin.
                if (chapterTitleBackDrawable != null) {
                    textWidth = chapterTitleBackDrawable!!.intrinsicWidth.toFloat()
                    val left: Float = config.marginStart.toFloat()
                    val top: Int = (marginTop).toInt()
                    val right: Float = config.marginStart + chapterTitleBackDrawable!!.intrinsicWidth.toFloat()
                    val bottom: Int = top + chapterTitleBackDrawable!!.intrinsicHeight + 2

                    // The icon is moved down by 2 pixels from the header top, and its bottom
                    // includes the same 2 pixels.
                    chapterTitleBackDrawable!!.setBounds(left.toInt(), top + 2, right.toInt(), bottom)
                    chapterTitleBackDrawable!!.draw(canvas)
                } else {
                    textWidth = 0f
                }

                mLayout.drawSingleLine(
                    canvas, textString, config.marginStart.toFloat() + textWidth, marginTop
                )
                paints.secondaryPaint.getTextBounds(
                    currentPageItem.pageChapterProgress,
                    0,
                    currentPageItem.pageChapterProgress.length,
                    titleBounds
                )
                // The x coordinate right-aligns the progress text 7dp inside the end margin: its
                // left edge is pixelWidth minus marginEnd, 7dp and the text width.
                subTextWidth = (mLayout.pixelWidth - config.marginEnd - DpAndIndexingHelpers.dpToPxTruncated(7) - titleBounds.width()).toFloat()
                mLayout.drawSingleLine(
                    canvas,
                    currentPageItem.pageChapterProgress,
                    subTextWidth,
                    mLayout.height - config.marginBottom - paints.secondaryLineHeight()
                )
            }

            // The clock uses the device locale and is read at draw time, so it updates only when
            // the page redraws.
            if (currentPageItem.pageStyle == PageStyle.CONTENT) {
                // 绘制时钟
                val time = SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(Date(System.currentTimeMillis())) ?: ""
                mLayout.drawSingleLine(
                    canvas,
                    time,
                    textLeft,
                    mLayout.height - config.marginBottom - paints.secondaryLineHeight()
                )
                // 绘制电池
                val batteryHeight: Float = paints.secondaryLineHeight()
                // Unit 1 is COMPLEX_UNIT_DIP, so the battery is 20dp wide.
                val batteryWidth = TypedValue.applyDimension(1, 20.0f,
                    Resources.getSystem().displayMetrics)
                // Despite its name, this is the y of the bottom status row, the same row used for
                // the clock and the progress text.
                val left: Float = mLayout.height - config.marginBottom - paints.secondaryLineHeight()
                // The inset centres an 8dp-tall battery in the row; for example, a 40px row and an
                // 8dp height of 24px give an inset of 8.
                val top: Float =
                    (batteryHeight - TypedValue.applyDimension(1, 8f,
                        Resources.getSystem().displayMetrics
                    )) / 2
                paints.secondaryPaint.getTextBounds(
                    time,
                    0,
                    time.length,
                    textBounds
                )
                // The battery starts 4dp right of the measured clock text.
                val leftStart: Int = textBounds.right - textBounds.left + textLeft.toInt() +
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f,
                            Resources.getSystem().displayMetrics).toInt()
                batteryDrawable.setBounds(
                    leftStart,
                    (left + top).toInt(),
                    (leftStart + batteryWidth).toInt(),
                    (left + batteryHeight - top).toInt()
                )
                batteryDrawable.draw(canvas)
            }

            // 绘制正文
            val x = textLeft
            val paints2 = mLayout.paints
            // The body offset is the header row height plus config.marginTop plus the header top,
            // which itself holds marginTop and marginTopExtra.
            val top = paints2.secondaryLineHeight() + config.marginTop + marginTop
            // Saved here and restored by the pageStyle branch below, so body coordinates are
            // relative to the text origin.
            canvas.save()
            canvas.translate(x, top)
            // 绘制首页标题
            if (content.chapterType == 0 && !currentPageItem.isHighlighted) {
                // The first page of a chapter draws its title lines from headerMarginTop down, one
                // title-paint line height apart.
                var acc = config.headerMarginTop.toFloat()
                val h2 = abs(paints2.titlePaint.fontMetrics.run { ascent - descent })
                currentPageItem.pageTitleLines.forEach { line ->
                    textWidth = 0f
                    // Each segment indexes into hearTitle by start and length, and x advances by
                    // the segment width.
                    val measureText = currentPageItem.hearTitle
                    paints2.titlePaint.apply {
                        for (seg in line.segments) {
                            // The baseline is the line top plus the paint's ascent height.
                            val y2 = acc + abs(ascent())
                            canvas.drawText(
                                measureText,
                                seg.start,
                                seg.start + seg.length,
                                textWidth,
                                y2,
                                this
                            )
                            textWidth += seg.width
                        }
                    }
                    acc += h2
                }
            }
        }

        when (currentPageItem.pageStyle) {
            PageStyle.CONTENT -> {
                // 绘制正文
                Objects.toString(currentPageItem.pageStyle)
                if (currentPageItem.page is TextPage) {
                    val content = currentPageItem.page
                    // The canvas is restored first so the shield is placed in view coordinates,
                    // and the return skips the extra view and the shadow.
                    if (shield) {
                        canvas.restore()
                        // 屏蔽内容绘制
                        val width: Float = (mLayout.pixelWidth - config.marginEnd - config.marginStart).toFloat()
                        val height: Int = shieldDrawable.intrinsicHeight
                        val left: Int = config.marginStart
                        // Centres the shield vertically on half of mLayout.height and stretches
                        // it across the text width.
                        val top: Int = (mLayout.height / 2 - height / 2).toInt()

                        shieldDrawable.setBounds(
                            left,
                            top,
                            width.toInt() + left,
                            height + top
                        )
                        shieldDrawable.draw(canvas)
                        return
                    }

                    // The renderer draws the text; the loop below adds selection backgrounds or
                    // end-page decorations on top of it.
                    mLayout.drawPage(canvas, content, config.isIndent)
                    val isParagraphEnd = currentPageItem.pageRange
                    val list: List<TextLine> = content.lines
                    if (isParagraphEnd != null) {
                        if (isParagraphEnd as Boolean) {
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().isParagraphEnd) {
                                    break
                                }
                            }
                        }
                    }
                    val iterator2 = list.iterator()
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break
                        }
                        val line = iterator2.next()
                        // Non-highlighted pages paint the selected paragraph's background per
                        // line; highlighted chapter-type-0 pages draw the decorations instead.
                        if (!currentPageItem.isHighlighted) {
                            if (showParagraphComments && line.isParagraphEnd) {
                            }
                            if (line.paragraphIndex == selectedParagraph) {
                                // 绘制选中段背景
                                val width = if (line.isParagraphEnd) line.width + 0f else textWidth
                                // In check mode each line's background is 2dp taller.
                                val height = if (checkMode) DpAndIndexingHelpers.dpToPx(2f) + lineHeight else lineHeight
                                val drawOffsetY = line.top
                                selectedParagraphDrawable?.setBounds(0, drawOffsetY.toInt(), (width + 0f).toInt(), (drawOffsetY + height).toInt())
                                selectedParagraphDrawable?.draw(canvas)
                            }
                        } else if (content.chapterType == 0) {
                            // Paragraph 1 is drawn as a divider line and paragraph 3 as the
                            // slanted book name; other paragraphs get nothing extra.
                            val lineTop = line.top + DpAndIndexingHelpers.dpToPxTruncated(5)
                            when (line.paragraphIndex) {
                                1 -> {
                                    // Dark mode takes the theme's secondary colour; otherwise the
                                    // fixed line colour is used.
                                    endLinePaint.color = if (mLayout.config.theme.isDarkMode()) {
                                        mLayout.config.theme.secondaryColor()
                                    } else endLineColor
                                    val drawOffsetY = lineTop + DpAndIndexingHelpers.dpToPxTruncated(8)
                                    canvas.drawLine(0f, drawOffsetY, (mLayout.pixelWidth - config.marginStart - config.marginEnd).toFloat(),
                                        drawOffsetY + DpAndIndexingHelpers.dpToPxTruncated(1), endLinePaint)
                                }
                                3 -> {
                                    // The font size follows the configured primary size, so the
                                    // name scales with the reader's text size.
                                    endBookNamePaint.textSize = mLayout.config.primaryFontSize.toFloat()
                                    endBookNamePaint.color = if (mLayout.config.theme.isDarkMode()) {
                                        mLayout.config.theme.primaryColor()
                                    } else endBookNameColor
                                    val drawOffsetY = lineTop
                                    // Segments index into textContent, and x advances by each
                                    // segment width from 0.
                                    val measureOffsetY = drawOffsetY + abs(endBookNamePaint.ascent())
                                    var measureOffsetX = 0f
                                    endBookNamePaint.apply {
                                        for (seg in line.segments) {
                                            canvas.drawText(
                                                textContent,
                                                seg.start,
                                                seg.start + seg.length,
                                                measureOffsetX,
                                                measureOffsetY,
                                                this
                                            )
                                            measureOffsetX += seg.width
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Matches the canvas.save made before the body was drawn.
                    canvas.restore()
                    if (endPage) {
                        canvas.save()
                        canvas.restore()
                        canvas.save()
                        canvas.restore()
                        canvas.save()
                        canvas.restore()
                        canvas.save()
                        canvas.restore()
                    }
                }
            }
            // These pages draw their text page through the renderer with no selection or
            // decorations.
            PageStyle.LOGIN, PageStyle.UNLOCK, PageStyle.PAYMENT -> {
                // 绘制正文
                if (currentPageItem.page is TextPage) {
                    mLayout.drawPage(canvas, currentPageItem.page, config.isIndent)
                    canvas.restore()
                }
            }
            // Nothing is drawn, but the restore still balances the earlier save.
            PageStyle.ERROR,PageStyle.LOADING -> {
                if (currentPageItem.page is TextPage) {
                    canvas.restore()
                }
            }
            else -> {}
        }

        // 动态添加的extra view
        val extraViewHeight = extraViewFactory?.measureHeight(
            currentPageItem.pageStyle,
            viewHeight.toFloat()
        ) ?: 0f
        // A zero height from the factory, or no factory, means no extra view on this page.
        if (extraViewHeight != 0f) {
            if (extraView == null) {
                // createdByPage marks the view as made here rather than supplied from outside.
                val newAppView = ExtraView(context)
                newAppView.createdByPage = true
                extraView = newAppView
                // 同步dispatch状态
                if (newAppView.dispatch != extraViewDispatch) {
                    // The page's current dispatch flag is copied so a newly built view matches the
                    // earlier setting.
                    newAppView.dispatch = extraViewDispatch
                }
                // 绑定自定义appView
                extraViewFactory?.bindExtra(
                    currentPageItem.pageStyle,
                    currentPageItem.pageRange,
                    newAppView
                )
            }
            // The view is added only once; later draws find it already a child and skip this.
            extraView?.let { newAppView ->
                if (indexOfChild(newAppView) == -1) {
                    // Existing layout params are reused when they are FrameLayout params; the size
                    // is set to the full width and the measured height.
                    val lp = (newAppView.layoutParams as? LayoutParams)
                        ?: LayoutParams(LayoutParams.MATCH_PARENT, extraViewHeight.toInt())
                    lp.width = viewWidth
                    lp.height = extraViewHeight.toInt()
                    lp.gravity = Gravity.NO_GRAVITY // 从顶部开始布局
                    newAppView.layoutParams = lp
                    // 添加且触发requestLayout()
                    addView(newAppView)
                    Objects.toString(currentPageItem.pageStyle)
                }
            }
        }
        // 阴影线
        if (render is DefaultPageTurner) {
            // Translating by viewWidth places the 30-pixel shadow strip to the right of the page's
            // own area.
            canvas.save()
            canvas.translate(viewWidth.toFloat(), 0f)
            shadowDrawable.setBounds(0, 0, 30, viewHeight)
            shadowDrawable.draw(canvas)
            canvas.restore()
        }
    }

    private val textContent: String
        get() {
            // A blank page content, including whitespace-only text, is replaced by a fixed
            // message, so substring offsets read from that text instead.
            return currentPageItem.pageContent.ifBlank {
                "Content is empty, please report the error to us."
            }
        }

    // 使用固定的宽高测量
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored; the page always measures to viewWidth by viewHeight, or
        // zero before these are set.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Replaces the map with the given data.
     */
    fun setChapterProofread(proofreads: Map<String, Int>) {
        // 清空老数据
        paragraphCommentMap.clear()
        // Keys are parsed with toInt, so a non-numeric key throws; keys that parse to the same
        // number keep the later entry.
        proofreads.map {
            it.key.toInt() to it.value
        }.also { list ->
            list.toMap(paragraphCommentMap)
        }
    }

    fun setSelectionParagraph(selectedParagraph: Int) {
        // Negative values are ignored, so this cannot clear the selection; highlightedParagraph
        // can.
        if (selectedParagraph < 0) return
        this.selectedParagraph = selectedParagraph
    }

    /**
     * Returns a one-based index, so no selection (-1) gives 0.
     */
    fun getSelectedParagraph() = selectedParagraph + 1

    /** 段落界面点击下评论时传递的段落index */

    fun getClickedCommentParagraphIndex() = clickedCommentParagraph + 1

    /** 段落界面点击下评论时传递的段落内容 */

    fun getTextOfParagraph(): String {
        // Joins the text of every line in the clicked-comment paragraph, in line order.
        val sb = StringBuilder()
        currentPageItem.page.lines.forEach { textLine ->
            if (textLine.paragraphIndex == clickedCommentParagraph) {
                var length = 0
                textLine.segments.forEach { seg ->
                    length += seg.length
                }
                // Each line contributes the characters from startX onward for the sum of its
                // segment lengths; for example, startX 10 with segments of 3 and 4 adds characters
                // 10 to 16.
                sb.append(textContent, textLine.startX, length + textLine.startX)
            }
        }
        return sb.toString()
    }

    fun updatePageItem(pageItem: PageItem) = setPageItem(pageItem)

    fun updateBattery(level: Int) = setBatteryLevel(level)

    /** Drops the extra view, so the next draw builds it again for the new theme. */
    fun clearListener() {
        // The extra view is recycled and forgotten, and refresh then draws, which builds a fresh
        // one when the factory still gives a height.
        extraView?.onRecycle?.invoke()
        extraView = null
        refresh()
    }

    /** Puts the page back in place after a turn moved it. */
    fun reset() {
        // Only the translations are reset; other properties a turn might change are left as they
        // are.
        translationX = 0f
        translationY = 0f
    }

    val chapterBackIcon: Drawable? get() = chapterTitleBackDrawable

    /** Tap areas of the paragraph comment marks, by paragraph. */
    val paragraphCommentRects = HashMap<Int, Rect>()

    /**
     * This has the same side effect as selectParagraphAt: a hit changes the selected paragraph.
     */
    fun isTouchPoint(x: Float, y: Float): Boolean = selectParagraphAt(x, y)

    /** The index of the line at [y] on a text page, or -1. */
    fun getClickLineIndex(y: Float): Int {
        val page = currentPageItem.page
        val lines = page.lines
        // Lines are scanned from the top; the last one whose top is at or above y is kept.
        if (lines.isEmpty()) return -1
        var index = -1
        for (i in lines.indices) {
            if (lines[i].top <= y) index = i else break
        }
        // The point must also fall within that line's height. With tops 0, 40 and 80, a line
        // height of 38 and y = 50, index 1 is found but 50 > 78 fails, so -1 is returned.
        return if (index >= 0 && y <= lines[index].top + lineHeight) index else -1
    }

    private val shadowColors = intArrayOf(0x4A000000, 0x19000000, 0x00000000)

    // 检查模式
    var checkMode: Boolean = false
        set(value) {
            // Changes the selection background height, so it redraws when sized.
            if (field != value) {
                field = value
                if (viewWidth <= 0 || viewHeight <= 0) return
                invalidate()
            }
        }

    val paragraphEdited: Boolean
        get() = false

    /** 获取选中段落的内容(不存在返回空字符串) */
    fun getSelectionText(): String {
        val sb = StringBuilder()
        // With no selection the result is an empty string.
        if (selectedParagraph >= 0) {
            currentPageItem.page.lines.forEach { textLine ->
                if (textLine.paragraphIndex == selectedParagraph) {
                    var count = 0
                    textLine.segments.forEach { seg ->
                        count += seg.length
                    }
                    // Offsets come from startX plus the summed segment lengths, as in
                    // getTextOfParagraph.
                    sb.append(textContent, textLine.startX, count + textLine.startX)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Public access to the bookmark icon; the private setter redraws when the value changes.
     */
    var mBookmarkDrawable: BookmarkDrawable?
        get() = bookmarkDrawable
        set(value) { bookmarkDrawable = value }

    var mSelectedParagraphDrawable: SelectedParagraphDrawable?
        get() = selectedParagraphDrawable
        set(value) { selectedParagraphDrawable = value }

    var mChapterTitleBackDrawable: Drawable?
        get() = chapterTitleBackDrawable
        set(value) { chapterTitleBackDrawable = value }

    var mViewHeight: Int
        get() = viewHeight
        set(value) { viewHeight = value }

    var mViewWidth: Int
        get() = viewWidth
        set(value) { viewWidth = value }

    /**
     * Reading always gives null and the value is not kept; setting a non-null value only triggers
     * a redraw on a sized view. The setters below follow the same pattern.
     */
    var mCommentBgDrawable: CommentBgDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mAuthorCommentBgDrawable: CommentBgDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mNormalCommentBgDrawable: CommentBgDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mStarReadDrawable: StarReadDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mLongPressGuideDrawable: LongPressGuideDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mChapterEndAdDrawable: ChapterEndAdDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mChapterEndCommentListDrawable: ChapterEndCommentListDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }

    var mChapterEndGiftAndCommentDrawable: ChapterEndGiftAndCommentDrawable?
        get() = null
        set(value) {
            if (value == null || viewWidth <= 0 || viewHeight <= 0) return
            invalidate()
        }
}
