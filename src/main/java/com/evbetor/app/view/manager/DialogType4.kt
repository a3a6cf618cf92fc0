/*
 * Shows a popup dialog that lists recommended books and reports its display and clicks to
 * SensorsAnalytics, built on BaseActionDialog. inflateView must run first, because it creates the
 * binding that initListeners and bindData both read. bindData stores the action, fills the title
 * and a vertical list from data.p, and records a show event. Tapping a row goes through
 * PopupItemClickListener, which records a click and opens that book's detail page, while the close
 * button records a click and dismisses the dialog.
 */
package com.evbetor.app.view.manager

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.DialogCallback
import com.evbetor.app.DialogListener
import databinding.DialogUserActionType4Binding
import com.bumptech.glide.Glide
import router.BookDetailLauncher
import com.telrezo.app.analytics.SensorsAnalytics
import image.ImageOptions
import java.util.HashMap
import app.bookstore.model.RecommendItem
import app.bookstore.model.ActionDetail as PopupAction

class DialogType4(context: Context) : BaseActionDialog(context) {
    /**
     * Assigned only in inflateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogUserActionType4Binding

    override fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }

    override fun initListeners() {
        // Reads the data stored by bindData, so the close button only works once bindData has run.
        mBinding.close.setOnClickListener {
            SensorsAnalytics.trackPopupClick(
                    data.id.toString(),
                    "1",
                    data.position,
                    data.eventType,
                    data.eventName
            )
            dismiss()
        }
    }

    override fun inflateView() {
        mBinding = DialogUserActionType4Binding.bind(LayoutInflater.from(mContext).inflate(R.layout.dialog_user_action_type4, null, false))
        attachView(mBinding.root)
    }

    override fun bindData(data: PopupAction) {
        // Kept on the dialog so the close handler in initListeners can report the same action
        // later.
        this.data = data
        mBinding.title.text = data.title
        val layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.layoutManager = layoutManager
        val adapter = ExitDialogUserActionPopActionDetailAdapter()
        val listener = PopupItemClickListener(adapter, data, this@DialogType4)
        // Row taps are caught by a touch listener on the RecyclerView, and each bindData call adds
        // one more listener to the same view.
        mBinding.recyclerView.addOnItemTouchListener(listener)
        adapter.setNewData(data.p)
        mBinding.recyclerView.adapter = adapter
        SensorsAnalytics.trackPopupShow(
                data.id.toString(),
                "1",
                data.position,
                data.eventType,
                data.eventName
        )
    }

    override fun setCallback(callback: DialogCallback?) {
        this.callback = callback
    }

    /**
     * Holds the adapter to turn a tapped position into a book id, the action for the analytics
     * fields, and the dialog for its context.
     */
    private class PopupItemClickListener(
            private val clickedAdapter: ExitDialogUserActionPopActionDetailAdapter,
            private val item: PopupAction,
            private val dialog: DialogType4
    ) :
            OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            // The book id comes from getItemId and is narrowed to Int for the book page.
            val id = clickedAdapter.getItemId(position).toInt()
            HashMap<String, String>().put("book_id", "${id}")
            SensorsAnalytics.trackPopupClick(
                    item.id.toString(),
                    "1",
                    item.position,
                    item.eventType,
                    item.eventName
            )
            // Opens the book page with source "popup" and leaves the dialog showing.
            BookDetailLauncher.open(dialog.mContext, "popup", id)
        }
    }

    /**
     * Renders each RecommendItem as a cover, a name and a category row.
     */
    class ExitDialogUserActionPopActionDetailAdapter :
            BaseQuickAdapter<RecommendItem, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {
        /**
         * Returns the book's own id instead of the row position, so position 2 holding a book with
         * id 5071 yields 5071.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }

        override fun convert(helper: BaseViewHolder, book: RecommendItem) {
            // While the cover loads it shows place_holder_cover, and if the load fails it shows
            // default_cover.
            Glide.with(helper.itemView.context)
                .load(book.cover!!.url)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .transition(ImageOptions.transition())
                .into(helper.getView<ImageView>(R.id.dialog_item_book_cover))

            helper
                    .setText(R.id.dialog_item_book_name, book.name)
                    .setText(R.id.dialog_item_book_category, book.category)
        }
    }
}
