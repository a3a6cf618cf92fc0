/*
 * Shows a non-cancelable dialog with a horizontal, snapping list of books from an ActionDetail,
 * and marks the books that are already on the bookshelf. bindInfo must run before onAttach,
 * because onAttach starts the lazy view model, which reads the lateinit mActionDetail. The view
 * model's resultSubject feeds shelf book ids into the adapter, which redraws each add button as
 * enabled or disabled. Its detailSubject reports errors: code -3 becomes a toast, and any other
 * code queues a bookshelf add for folderId if it is set. The subscriptions belong to the view and
 * are cleared with it, while the view model runs from attach until onDestroy.
 */
package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendBookBinding
import app.bookstore.model.Book2
import app.dispatch.AppHelper
import app.tasks.AppPreferences
import com.evbetor.app.injection.AppInjector
import image.ImageOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.GravitySnapHelper
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedHashSet
import resource.ErrorState
import app.bookstore.model.ActionDetail
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discover.ranking.RankingClickListener

class DialogType6 : DialogFragment(), DialogController {

    /**
     * Built on first access; if bindInfo has not run yet, reading mActionDetail throws
     * UninitializedPropertyAccessException.
     */
    val mViewModel by lazy {
        DialogType6ViewModel(AppInjector.createRankStore(), mActionDetail)
    }

    override fun show() {
        // not impl
    }

    override fun setSubtitle(page: String) {
        // not impl
    }

    override fun bindInfo(detail: ActionDetail) {
        mActionDetail = detail
    }

    override fun onBookAdded(listener: RankingClickListener?) {
        rankingFilter = listener
    }

    override fun onBookRemoved(listener: RankingClickListener?) {
        // not impl
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        // not impl
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started here and stopped in onDestroy, so the view model outlives any single view
        // created between those calls.
        mViewModel.start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), and.legendnovel.app.R.style.Theme_AppCompat_Dialog_Loading)
        dialog.setCancelable(false)
        // The fragment flag is set as well, because DialogFragment applies its own isCancelable to
        // the dialog after onCreateDialog and would otherwise reset it to true.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RecommendBookBinding.bind(inflater.inflate(and.legendnovel.app.R.layout.dialog_user_action_type6, container, false))
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stop()
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose, so the same CompositeDisposable accepts new
        // subscriptions if the view is created again; it runs before super so no emission reaches
        // a destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width, as tall as its content and centered, with a transparent
        // background so only the inflated layout's background shows.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no shelf ids, so every book shows as addable until resultSubject emits.
        adapter = BookListAdapter(mActionDetail.title, LinkedHashSet())
        mBinding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@DialogType6.adapter
            addItemDecoration(EpoxySpacingDecoration(22))
        }
        GravitySnapHelper().attachToRecyclerView(mBinding.rvRecommendBookList)
        adapter?.run {
            setNewData(mActionDetail.books)
            // The same listener class handles both row taps and taps on the add button that
            // convert registers as a child view.
            setOnItemClickListener(BookListItemListener(this@DialogType6))
            setOnItemChildClickListener(BookListItemListener(this@DialogType6))
        }
        SensorsAnalytics.trackPopupShow(mActionDetail.id.toString(), "1", mActionDetail.eventPosition, mActionDetail.eventType, mActionDetail.eventName)
        mBinding.btnClose.setOnClickListener(DialogOpenClickListener(this, 1))
        // Each emission replaces the whole id set, so a book that has left the shelf becomes
        // addable again; notifyDataSetChanged rebinds every row because convert reads the set.
        val subscribe = mViewModel.resultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    adapter?.run {
                        bookIds.clear()
                        bookIds.addAll(it.toSet())
                        notifyDataSetChanged()
                    }
                }
                .subscribe()
        val errorMsg = mViewModel.detailSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only ErrorState is acted on; all other states pass without effect.
                    when (val state = it.state) {
                        is ErrorState -> {
                            val message = AppPreferences.errorMessage(requireContext(), state.desc, state.code)
                            // For example, code -3 shows the message as a toast, while code 500
                            // calls enqueueAddToBookShelf only when folderId is non-null and
                            // otherwise does nothing.
                            if (state.code == -3) AppUtils.showToast(requireContext(), message) else {
                                folderId?.let { id -> AppHelper.enqueueAddToBookShelf(id) }
                            }
                        }
                        else -> {}
                    }
                }
        disposables.add(errorMsg)
        disposables.add(subscribe)
    }

    /**
     * bookIds is the same set that the fragment's subscription refills, so the adapter never owns
     * a copy of it.
     */
    class BookListAdapter(val title: String, val bookIds: LinkedHashSet<Int>)
        : BaseQuickAdapter<Book2?, BaseViewHolder>(and.legendnovel.app.R.layout.item_user_action_dialog_book) {

        override fun convert(helper: BaseViewHolder, item: Book2?) {
            // A null item gives a null id, which the Int set never contains, so the row shows as
            // not added.
            val added = bookIds.contains(item?.id)
            helper.setText(and.legendnovel.app.R.id.tv_title, title)
                    .setText(and.legendnovel.app.R.id.book_name, item?.title)
                    .setText(and.legendnovel.app.R.id.btn_add_library, if (added) and.legendnovel.app.R.string.already_bookshelf else and.legendnovel.app.R.string.add_to_bookshelf)
                    .setEnabled(and.legendnovel.app.R.id.btn_add_library, !added)
                    .addOnClickListener(and.legendnovel.app.R.id.btn_add_library)
            // Shows place_holder_cover while the cover loads and default_cover if the load fails.
            Glide.with(helper.itemView.context)
                    .load(item?.image?.vert)
                    .apply(RequestOptions()
                            .placeholder(and.legendnovel.app.R.drawable.place_holder_cover)
                            .error(and.legendnovel.app.R.drawable.default_cover))
                    .transition(ImageOptions.defaultTransition())
                    .into(helper.getView<View>(and.legendnovel.app.R.id.book_cover) as AppCompatImageView)
        }

        override fun getItemId(position: Int): Long {
            // Throws a NullPointerException if the item at this position is null, even though the
            // adapter's item type allows null.
            return getItem(position)!!.id.toLong()
        }
    }

    val disposables = CompositeDisposable()

    /**
     * Null until onViewCreated, so the adapter?.run blocks do nothing before the view exists.
     */
    var adapter: BookListAdapter? = null

    lateinit var mActionDetail: ActionDetail

    var rankingFilter: RankingClickListener? = null

    /**
     * When this is null, a non -3 error is dropped without queuing a bookshelf add.
     */
    var folderId: Int? = null

    lateinit var mBinding: RecommendBookBinding
}
