/*
 * Shows one recommend section as a title row followed by a two-column grid of book cards. Position
 * 0 is always the title and positions 1 onward map to the books. Each holder gets its click
 * listener when it is created, with its own code. Binding then fills either the title row or a
 * book card. The section is shown only when it has both books and a non-blank title.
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
import app.ui.viewholder.BookViewHolder
import app.ui.viewholder.TitleViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide

class RecommendGridDelegate(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    /**
     * Takes 1 off the position to skip the title row; for example, position 3 gives books[2].
     * Because getItemCount is 0 without a title, the offset is always 1 whenever rows exist.
     */
    override fun getItem(position: Int) = recommend.books[position - (if (recommend.title.isNotBlank()) 1 else 0)]

    override fun getRecommendId() = recommend.id

    override fun getSpanCount() = recommend.spanCount

    /**
     * For example, 4 books with the title "Hot" give 5 rows. An empty book list or a blank title
     * gives 0 rows, and the whole section is hidden.
     */
    override fun getItemCount(): Int = if (recommend.books.isNotEmpty() && recommend.title.isNotBlank()) recommend.books.size + 1 else 0

    /**
     * View type 5 is the title row and type 4 is a book card; onCreateViewHolder inflates a layout
     * based on this value.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 5 else 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 5) {
            val itemView = inflater.inflate(R.layout.item_home_recommend_title, parent, false)
            val holder = TitleViewHolder(itemView)
            // The "more" button reports code 13, and a book card reports code 14; both pass this
            // delegate and the holder to MultiClickListener.
            holder.more.setOnClickListener(MultiClickListener(13, this@RecommendGridDelegate, holder))
            holder
        } else {
            val itemView = inflater.inflate(R.layout.cqsc_store_item_book_3, parent, false)
            val holder = BookViewHolder(itemView)
            holder.itemView.setOnClickListener(MultiClickListener(14, this@RecommendGridDelegate, holder))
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
            // A positive freeTime switches the button to the free-reading label and shows a styled
            // countdown that starts from freeTime. Zero or a negative value hides the countdown
            // and uses the plain label.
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
        } else if (holder is BookViewHolder) {
            val book = getItem(position)
            val cover = holder.cover
            // A book with no cover loads an empty string instead of null. The placeholder shows
            // while the image loads, and the error drawable is used if loading fails.
            Glide.with(cover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(ImageOptions.options()).into(cover)
            holder.name.text = book.name
            // Status 2 shows the finished label; any other value shows the publishing label.
            holder.status.text = context.getString(if (book.status == 2) R.string.book_finished_briefness else R.string.book_publishing_briefness)
            holder.category.text = book.category
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Sets up two columns. With lr = 8dp, the padding is 16dp at the sides and 8dp at the top
        // and bottom, and the gap is 8dp both ways.
        val helper = GridLayoutHelper(2)
        val lr = DensityUtils.dpToPx(8f).toInt()
        helper.setPadding(lr * 2, lr, lr * 2, lr)
        helper.setGap(lr)
        helper.setAutoExpand(false)
        helper.setSpanSizeLookup(HeaderSpanSizeLookup(helper))
        helper.setBgColor(Color.WHITE)
        return helper
    }
}
