/*
 * Binds read-log books to list rows and holds the edit-mode selection state for the fragment.
 * convert fills each row's name, chapter texts, checkbox, cover, update badge, progress and status
 * from a BookDetail. selectedIds holds the checked book ids, and selectSubject carries a selection
 * count; clearSelection empties the ids, pushes 0 and redraws. setNewData replaces the backing
 * list with a copy and redraws every row.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import and.legendnovel.app.R

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.collection.ArraySet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.reactivex.subjects.BehaviorSubject

import app.bookstore.model.BookDetail

class ReadLogAdapter() : BaseQuickAdapter<BookDetail, BaseViewHolder>(R.layout.cqsc_item_read_log_list, ArrayList()) {
  /**
   * Fixed at 1, equal to BOOK_SHELF, so every row is bound as a shelf row.
   */
  val viewType = 1
  /**
   * When true, convert shows each row's shadow overlay.
   */
  var editMode = false
  /**
   * Book ids of the checked rows; as a set, each id is held at most once.
   */
  val selectedIds = ArraySet<Int>(0)
  /**
   * A BehaviorSubject replays its latest count to new subscribers, so a later subscriber still
   * gets the current value.
   */
  val selectSubject = BehaviorSubject.create<Int>()
  /**
   * Pushes 0 after clearing and redraws every row so all checkboxes show unchecked.
   */
  fun clearSelection() {
    selectedIds.clear()
    selectSubject.onNext(0)
    notifyDataSetChanged()
  }

  /**
   * Every branch yields Unit; a null item binds nothing.
   */
  override fun convert(helper: BaseViewHolder, item: BookDetail?) = when (viewType) {
    BOOK_SHELF -> {
      if (item != null) {
        val book = item.book
        val textView = helper.getView<ProgressBar>(R.id.item_read_progress)
        // A missing vertical cover falls back to an empty string.
        val cover = book.cover?.vert ?: ""

        // Each chapter line stays empty when its title is empty, otherwise the title fills the
        // format string; the checkbox follows selectedIds.
        helper.setText(R.id.item_read_log_name, book.name)
          .setText(R.id.item_read_log_last_chapter, if (TextUtils.isEmpty(book.lastChapterTitle)) "" else String.format(mContext.getString(R.string.read_update_progress), book.lastChapterTitle))
          .setText(R.id.item_read_log_last_read, if (TextUtils.isEmpty(item.libraryItem.chapterTitle)) "" else String.format(mContext.getString(R.string.read_latest_reading_progress), item.libraryItem.chapterTitle))
          .setChecked(R.id.item_read_log_checkbox, selectedIds.contains(book.bookId))
          .setVisible(R.id.item_read_log_shadow, editMode)

        val imageView = helper.getView<ImageView>(R.id.item_read_log_cover)
        Glide.with(mContext).load(cover).apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)).transition(image.ImageOptions.crossFade()).into(imageView)

        helper.setVisible(R.id.item_read_log_update, item.libraryItem.hasUpdate)

        // Progress counts chapters from 1: chapterIndex 0 of a 10-chapter book shows 1 of 10.
        textView.setMax(book.chapterCount)
        textView.setProgress(item.libraryItem.chapterIndex + 1)
        // Status 2 shows the finished label; 1 and every other value show the publishing label.
        when (book.status) {
          1 -> helper.setText(R.id.item_read_log_status, mContext.getString(R.string.book_publishing_briefness))
          2 -> helper.setText(R.id.item_read_log_status, mContext.getString(R.string.book_finished_briefness))
          else -> helper.setText(R.id.item_read_log_status, mContext.getString(R.string.book_publishing_briefness))
        }
        Unit
      }
      Unit
    }
    else -> Unit
  }

  /**
   * Positions include header rows, so the header count is subtracted: with one header, position 3
   * maps to mData[2].
   */
  override fun getItem(position: Int): BookDetail {
    return mData[position - headerLayoutCount] as BookDetail
  }

  /**
   * Every row reports the same type.
   */
  override fun getDefItemViewType(position: Int): Int {
    return viewType
  }

  /**
   * Copies the given list into a new mutable list, or uses an empty one for null, then redraws all
   * rows.
   */
  override fun setNewData(data: List<BookDetail>?) {
    mData = (data?.toMutableList() ?: ArrayList())
    notifyDataSetChanged()
  }

  /**
   * After the base binding, types 0 and BOOK_SHELF are passed to convert with this position's
   * item; other types get nothing more.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
    super.onBindViewHolder(holder, position, payloads)
    val type = getItemViewType(position)
    when (type) {
      0,
      BOOK_SHELF,
      -> convert(holder, getItem(position))
      else -> {
      }
    }
  }

  companion object {
    const val BOOK_SHELF = 1
  }
}
