/*
 * Shows a dialog listing recommended books, with a line saying how many minutes and seconds of
 * reading time remain. setRecommend must run before the view is created, because onViewCreated
 * reads the lateinit mRecommend and the time fields. On view creation the dialog fills the text
 * and binds the books to the list adapter. It then starts analytics show timers for each book and
 * for the recommendation, and wires two buttons that report 0 or 1 to listener before dismissing.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExitRecommendDialogBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import image.ImageOptions
import app.bookstore.model.Book2
import app.bookstore.model.Recommend

class ExitRecommendDialog : DialogFragment() {

    lateinit var mBinding: ExitRecommendDialogBinding

    /** Told of the buttons: 0 leave the book, 1 stay and read on. */
    var listener: DialogInterface.OnClickListener? = null

    lateinit var mRecommend: Recommend
    var totalSeconds = 0
    var seconds = 0

    /** What to offer and how long the reader has left to qualify: [secondsLeft] of reading. */
    fun setRecommend(recommend: Recommend, secondsLeft: Int, index: Int) {
        mRecommend = recommend
        totalSeconds = secondsLeft
        // Only the leftover seconds are kept here; minutes come from totalSeconds / 60 later. For
        // example, 125 seconds left gives 2 minutes and 5 seconds.
        seconds = secondsLeft % 60
    }

    /**
     * The mutable listener property already generates a JVM setter named setListener with the same
     * parameter type, so this method needs another JVM name to avoid a signature clash.
     */
    @JvmName("setClickListener")
    fun setListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    /**
     * Created on first use in onViewCreated and scoped to this fragment, so every timer call below
     * goes to the same view model.
     */
    val viewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsViewModelFactory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ExitRecommendDialogBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_exit_recommend, container, false)
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val width = resources.displayMetrics.widthPixels
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Dialog width is 70% of the screen width, so a 1080 px screen gives 756 px; the
            // height wraps the content.
            dialog?.window?.setLayout((width * 0.7).toInt(), height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descFormat = context?.getString(R.string.exit_dialog_dialog_check)
        // The format string receives whole minutes first, then the remaining seconds; if there is
        // no context, desc is null.
        val desc = descFormat?.format(totalSeconds / 60, seconds)
        mBinding.dialogExitRecommendDesc.text = desc
        val layoutManager = LinearLayoutManager(context)
        mBinding.dialogExitRecommendList.layoutManager = layoutManager
        val adapter = ExitDialogRecommendAdapter()
        // The touch listener gets both this fragment and the adapter, so it can resolve tapped
        // rows against the same data shown.
        val itemListener = RecommendItemClickListener(this, adapter)
        mBinding.dialogExitRecommendList.addOnItemTouchListener(itemListener)
        // The data is set before the adapter is attached, so the list shows the books on its first
        // layout.
        adapter.setNewData(mRecommend.books)
        mBinding.dialogExitRecommendList.adapter = adapter
        // 埋点
        mRecommend.books.forEachIndexed { index, book ->
            viewModel.startOrCancelBookShowTimer(
                true, "popup", ItemSensorData(
                    book.id.toString(),
                    indexInGroup = index,
                    indexInPage = index,
                    recommendId = mRecommend.id.toString(),
                    recommendIndex = 0,
                    traceId = book.traceId
                )
            )
        }
        // Index 0 matches the recommendIndex given to each book above, since this dialog shows a
        // single recommendation.
        viewModel.startRecommendShowTimer(
            0, mRecommend.id.toString(),
            true, "popup"
        )
        mBinding.dialogActionCancel.setOnClickListener {
            // This avoids IllegalStateException if the host state is already saved.
            dialog?.let { listener?.onClick(it, 0) }
            dismissAllowingStateLoss()
        }
        // The listener hears the choice before the dialog closes, and only while the dialog object
        // exists.
        mBinding.dialogActionCheck.setOnClickListener {
            dialog?.let { listener?.onClick(it, 1) }
            dismissAllowingStateLoss()
        }
    }


    class ExitDialogRecommendAdapter :
        BaseQuickAdapter<Book2, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {
        override fun convert(helper: BaseViewHolder, book: Book2) {
            with(helper) {
                setText(R.id.dialog_item_book_name, book.title)
                setText(R.id.dialog_item_book_category, book.category)
                // A status of 2 shows the finished label; any other value shows the publishing
                // label.
                val status = if (book.status == 2) R.string.book_finished_briefness
                else R.string.book_publishing_briefness
                setText(
                    R.id.dialog_item_book_status,
                    mContext.getString(status)
                )
                val imageView = getView<AppCompatImageView>(R.id.dialog_item_book_cover)
                Glide.with(mContext)
                    .load(book.image?.vert)
                    .apply(ImageOptions.bookCoverOptions())
                    .into(imageView)
            }

        }

        override fun getItemId(position: Int): Long {
            // Stable item IDs come from the book ID; the !! throws if no item exists at that
            // position.
            return getItem(position)!!.id.toLong()
        }

    }
}
