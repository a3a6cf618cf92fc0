/*
 * Renders the bookstore's daily-recommendation block as the single row of a vlayout
 * DelegateAdapter section. A caller sets dailyModel, and optionally a background colour. Binding
 * fills one header view with the title, one child per book inside a GridFlowLayout, and today's
 * month and day. A tap on a book child is sent back through ItemClickListener with the model id
 * and the tapped book's id.
 */
package and.legendnovel.app.ui.bookstore.adapter

import and.legendnovel.app.R
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.bookstore.model.RecommendResult
import java.text.DecimalFormat
import java.util.Calendar
import elritix.io.component.widget.GridFlowLayout

class StoreDailyAdapter(context: Context) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Applied to the header container on every bind; it stays 0 until setBackgroundColor is
     * called.
     */
    private var backgroundColor: Int = 0
    var dailyModel: RecommendResult? = null
    var itemClickListener: ItemClickListener? = null
    /**
     * Pads to at least two digits, so 3 is shown as "03".
     */
    private val twoDigitFormat = DecimalFormat("00")

    /**
     * Binds every book child, and its context is also used to inflate those children.
     */
    private val bookAdapter = DailyBookAdapter(context)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The colour is only read during onBindViewHolder, so the row is rebound to apply it.
     */
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        notifyDataSetChanged()
    }

    /**
     * Always exactly one row; a null model hides the row's contents instead of removing the row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Fixed id for the single row: (1 shl 30) - 1 = 1073741823.
        return (1 shl 30) - 1L
    }

    override fun getItemViewType(position: Int): Int {
        return 6
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dailyHolder = holder as HeaderHolder
        dailyHolder.container.setBackgroundColor(backgroundColor)
        val model = dailyModel

        // Only the group is hidden here, so book views from an earlier model stay in the list
        // until a model arrives.
        if (model == null) {
            dailyHolder.dailyGroup.visibility = View.GONE
            return
        }

        dailyHolder.title.text = model.title
        // When the child count equals the book count, the existing views are rebound in place; for
        // example, three children and three books reuse all three without inflating.
        if (dailyHolder.list.childCount == model.books.size) {
            for (i in 0 until model.books.size) {
                val child = dailyHolder.list.getChildAt(i)
                val item = model.books[i]
                bookAdapter.bind(DailyBookAdapter.DailyBookViewHolder(child), item)
            }
        } else {
            // Otherwise the list is rebuilt in model order, so child index i always matches
            // books[i], which the click handler relies on.
            dailyHolder.list.removeAllViews()
            for (book in model.books) {
                val view = LayoutInflater.from(bookAdapter.context).inflate(R.layout.cqsc_store_item_daily, dailyHolder.list, false)
                val bookHolder = DailyBookAdapter.DailyBookViewHolder(view)
                dailyHolder.list.addView(bookHolder.itemView)
                bookAdapter.bind(bookHolder, book)
            }
        }

        // Calendar.MONTH is zero-based, so March gives 2, plus one is 3, shown as "03"; the date
        // comes from the clock at bind time, not from the model.
        dailyHolder.month.text = twoDigitFormat.format(Calendar.getInstance().get(Calendar.MONTH) + 1)
        dailyHolder.day.text = twoDigitFormat.format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        dailyHolder.dailyGroup.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.cqsc_book_store_header, group, false)
        val holder = HeaderHolder(view)
        // The reported position is the child's index in the list, which equals the book's index in
        // the model.
        holder.list.setItemClickListener { parent, childView, position ->
            onItemClicked(parent, childView, position)
        }
        return holder
    }

    private fun onItemClicked(parent: View, childView: View, position: Int) {
        // dailyModel is read when the tap happens, so the ids come from the model current at that
        // moment.
        itemClickListener!!.onItemClick(dailyModel!!.id, dailyModel!!.books[position].id)
    }

    interface ItemClickListener {
        fun onItemClick(dailyId: Int, bookId: Int)
    }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.daily_book_container)
        lateinit var container: View
        @BindView(R.id.daily_books)
        lateinit var list: GridFlowLayout
        @BindView(R.id.daily_book_title)
        lateinit var title: TextView
        @BindView(R.id.daily_month)
        lateinit var month: TextView
        @BindView(R.id.daily_day)
        lateinit var day: TextView
        @BindView(R.id.daily_group)
        lateinit var dailyGroup: View

        init {
            ButterKnife.bind(this, view)
        }
    }
}
