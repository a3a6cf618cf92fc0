/*
 * Shows one recommend section as a title row followed by a three-column grid of compact book
 * cells. Only the cover and the name are filled in. The row numbering, the rule for showing the
 * section and the title binding match the two-column grid. This class differs in view type 1,
 * click codes 15 and 16, wider gaps between columns and a footer span lookup.
 */
package app.grid

import and.legendnovel.app.R
import and.legendnovel.app.ui.coupon.MultiClickListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import image.ImageOptions
import app.ui.viewholder.BookCompactViewHolder
import app.ui.viewholder.TitleViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide

class RecommendThreeColumnDelegate(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    /**
     * Position minus 1 indexes the books, because the title takes position 0 whenever the section
     * has rows.
     */
    override fun getItem(position: Int) = recommend.books[position - (if (recommend.title.isNotBlank()) 1 else 0)]

    override fun getRecommendId() = recommend.id

    override fun getSpanCount() = recommend.spanCount

    /**
     * Zero rows when there are no books or the title is blank. Otherwise there is one row per
     * book, plus one for the title.
     */
    override fun getItemCount(): Int = if (recommend.books.isNotEmpty() && recommend.title.isNotBlank()) recommend.books.size + 1 else 0

    /**
     * Type 5 is the title row and type 1 is a compact book cell.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 5 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 5) {
            val itemView = inflater.inflate(R.layout.item_home_recommend_title, parent, false)
            val holder = TitleViewHolder(itemView)
            // The title's "more" button sends code 15, and each book cell sends code 16.
            holder.more.setOnClickListener(MultiClickListener(15, this@RecommendThreeColumnDelegate, holder))
            holder
        } else {
            val itemView = inflater.inflate(R.layout.cqsc_store_item_book_1, parent, false)
            val holder = BookCompactViewHolder(itemView)
            holder.itemView.setOnClickListener(MultiClickListener(16, this@RecommendThreeColumnDelegate, holder))
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is TitleViewHolder) {
            holder.more.setVisibility(View.VISIBLE)
            holder.hint.visibility = if (recommend.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            holder.name.text = recommend.title
            holder.hint.text = recommend.subtitle
            val freeTime = recommend.freeTime
            val chronometer = holder.chronometer
            // A positive freeTime shows and starts the countdown with the free-reading label.
            // Otherwise the countdown is hidden.
            if (freeTime > 0L) {
                holder.more.text = context.getString(R.string.text_view_more_free)
                chronometer.visibility = View.VISIBLE
                chronometer.styled = true
                chronometer.setElapseTime(freeTime)
                chronometer.startTimer()
            } else {
                holder.more.text = context.getString(R.string.text_view_more)
                chronometer.visibility = View.GONE
            }
        } else if (holder is BookCompactViewHolder) {
            val book = getItem(position)
            val cover = holder.cover
            // A null cover falls back to an empty string. The error and placeholder drawables are
            // the same as in the two-column grid.
            Glide.with(cover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(ImageOptions.options()).into(cover)
            holder.name.text = book.name
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Sets up three columns. With lr = 8dp, the padding is 16dp at the sides and 8dp at the
        // top and bottom. Columns are 32dp apart and rows 8dp apart.
        val helper = GridLayoutHelper(3)
        val lr = DensityUtils.dpToPx(8f).toInt()
        helper.setPadding(lr * 2, lr, lr * 2, lr)
        helper.setHGap(lr * 4)
        helper.setVGap(lr)
        helper.setAutoExpand(false)
        helper.setSpanSizeLookup(FooterSpanSizeLookup(helper))
        helper.setBgColor(Color.WHITE)
        return helper
    }
}
