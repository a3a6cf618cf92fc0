package elritix.io.component.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.bookstore.model.BannerData
import app.bookstore.model.BannerItem
import app.ui.decoration.BannerItemListener
import app.ui.decoration.BannerScrollListener
import banner.BannerOnClickListener
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.epoxy_models.BannerOrTopicHolder

/**
 * A looping image carousel: a horizontal RecyclerView that snaps page by page, dot indicators at
 * the bottom and a timed auto scroll. [setData] takes the banner list; a click hands the item
 * (unwrapped from a BannerOrTopicHolder) to the click listener.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Views a banner without the item's own view: (view, position in the list, item). */
    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, data: Any?)
    }

    /** Placeholder and error images for the banner pictures; 0 for none. */
    class ImageConfig {
        var placeholderRes: Int = 0
        var errorRes: Int = 0
    }

    private val density = resources.displayMetrics.density
    private val indicatorSize = (6 * density).toInt()

    val recyclerView: RecyclerView = RecyclerView(context)
    val indicatorLayout: LinearLayout = LinearLayout(context)
    var normalIndicator: Drawable = dot(0x7BFFFFFF)
    var selectedIndicator: Drawable = dot(Color.WHITE)
    val imageConfig = ImageConfig()

    /** The adapter position shown; its remainder by the data size is the banner index. */
    var currentPosition: Int = 0

    /** The banner index shown. */
    val currentIndex: Int
        get() = if (items.isEmpty()) 0 else currentPosition % items.size

    /** Told when the page settles (read by BannerScrollListener). */
    var onPageChangeListener: BannerItemListener? = null

    var autoScrollInterval: Long = 3000L
    /** 0 not started, 1 running, 2 stopped (dragged, hidden or detached). */
    var autoScrollState: Int = 0
    val autoScrollHandler = Handler(Looper.getMainLooper())

    private val items = ArrayList<Any?>()
    private var clickListener: OnItemClickListener? = null

    private val autoScrollTask = object : Runnable {
        override fun run() {
            if (autoScrollState != 1 || items.size < 2) return
            currentPosition++
            recyclerView.smoothScrollToPosition(currentPosition)
            autoScrollHandler.postDelayed(this, autoScrollInterval)
        }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = if (items.size > 1) Int.MAX_VALUE else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val index = position % items.size
            val item = items[index]
            val image = holder.itemView as ImageView
            var request = Glide.with(image).load(imageUrlOf(item))
            if (imageConfig.placeholderRes != 0) request = request.placeholder(imageConfig.placeholderRes)
            if (imageConfig.errorRes != 0) request = request.error(imageConfig.errorRes)
            request.into(image)
            image.setOnClickListener { clickListener?.onItemClick(it, index, unwrap(item)) }
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(BannerScrollListener(this))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        indicatorLayout.gravity = Gravity.CENTER
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.bottomMargin = indicatorSize
        addView(indicatorLayout, params)
    }

    /** Replaces the banners and shows the first one. */
    fun setData(data: List<*>?) {
        autoScrollHandler.removeCallbacksAndMessages(null)
        if (autoScrollState == 1) autoScrollState = 2
        items.clear()
        if (data != null) items.addAll(data)
        indicatorLayout.removeAllViews()
        if (items.size > 1) {
            for (i in items.indices) {
                val dot = ImageView(context)
                dot.setImageDrawable(if (i == 0) selectedIndicator else normalIndicator)
                dot.setPadding(indicatorSize / 3, 0, indicatorSize / 3, 0)
                indicatorLayout.addView(dot)
            }
        }
        adapter.notifyDataSetChanged()
        // Starts far from both ends, on a multiple of the size, so the first banner shows and the
        // loop can run either way.
        currentPosition = if (items.size > 1) (Int.MAX_VALUE / 2 / items.size) * items.size else 0
        recyclerView.scrollToPosition(currentPosition)
        if (isAttachedToWindow) startAutoScroll(autoScrollInterval)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    fun setOnItemClickListener(listener: BannerOnClickListener?) {
        clickListener = listener?.let { l -> OnItemClickListener { _, position, data -> l.onItemClick(position, data) } }
    }

    fun setOnIndicatorPositionChangedListener(listener: BannerItemListener?) {
        onPageChangeListener = listener
    }

    fun getDataCount(): Int = items.size

    fun startAutoScroll(interval: Long) {
        autoScrollInterval = interval
        if (autoScrollState == 1 || items.size < 2) return
        autoScrollState = 1
        autoScrollHandler.postDelayed(autoScrollTask, interval)
    }

    fun stopAutoScroll() {
        if (autoScrollState == 1) {
            autoScrollState = 2
            autoScrollHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The nearest ViewPager may not take horizontal swipes away from the banner.
        var p = parent
        var child = parent
        while (p != null) {
            if (p is ViewPager || p is androidx.viewpager2.widget.ViewPager2) {
                (if (p is ViewPager) p else child).requestDisallowInterceptTouchEvent(true)
                break
            }
            child = p
            p = p.parent
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll(autoScrollInterval)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (isAttachedToWindow) startAutoScroll(autoScrollInterval)
        } else {
            stopAutoScroll()
        }
    }

    private fun dot(color: Int): Drawable = GradientDrawable().apply {
        setSize(indicatorSize, indicatorSize)
        setColor(color)
        cornerRadius = indicatorSize.toFloat()
    }

    private fun unwrap(item: Any?): Any? = if (item is BannerOrTopicHolder) item.data else item

    private fun imageUrlOf(item: Any?): String? = when (item) {
        is BannerOrTopicHolder -> item.title
        is BannerData -> item.image
        is BannerItem -> item.image
        is String -> item
        else -> null
    }
}
