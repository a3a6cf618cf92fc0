package com.evbetor.app.ui.booktopic.booktopiclist

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookstore.model.TopicBook
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import errors.ErrorMessages
import image.ImageOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import resource.Resource

/**
 * The books of one topic (argument "id"): a list with an add-to-shelf button per book; a tap on a
 * book opens it.
 */
class TopicFragment : Fragment() {
    val viewModel by lazy {
        TopicViewModel(arguments?.getInt("id") ?: 0, AppInjector.createRankStore(), AppInjector.createSettingRepository())
    }
    val adapter = TopicBookAdapter()
    lateinit var mLoadingDialog: LoadingDialog
    /** The book whose add-to-shelf request is pending. */
    var pendingTopicId = 0
    private lateinit var mStateHelper: StatusLayoutObserver
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var toolbar: Toolbar
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.topic_list_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(requireContext())
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        refreshLayout = view.findViewById(R.id.topic_list_refresh)
        refreshLayout.setOnRefreshListener(FunctionWrapper(this, 0))
        val list = view.findViewById<RecyclerView>(R.id.topic_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnItemTouchListener(ShelfClickListener(this))
        list.addOnItemTouchListener(FragmentItemClickListener(this, 17))
        mStateHelper = StatusLayoutObserver(view.findViewById<NewStatusLayout>(R.id.topic_list_status)).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                viewModel.refreshSubject.onNext(0)
            }
        }

        disposables.add(viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    TopicListState.empty -> mStateHelper.showLoading()
                    TopicListState.loaded -> {
                        refreshLayout.isRefreshing = false
                        mStateHelper.showEmpty()
                    }
                    is SuccessState -> {
                        refreshLayout.isRefreshing = false
                        toolbar.title = result.item.topic?.title ?: ""
                        adapter.setNewData(result.item.items)
                        mStateHelper.showContent()
                    }
                    is ErrorState -> {
                        refreshLayout.isRefreshing = false
                        mStateHelper.setErrorDesc(ErrorMessages.getMessage(requireContext(), result.message, result.code))
                        mStateHelper.showError()
                    }
                }
            })
        disposables.add(viewModel.positionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mLoadingDialog.dismiss()
                AppUtils.showToast(requireContext(), getString(R.string.add_book_to_shelf_success))
            })
        disposables.add(viewModel.addResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mLoadingDialog.dismiss()
                val state = (it as? Resource<*>)?.state as? app.state.ErrorState
                AppUtils.showToast(requireContext(), ErrorMessages.getMessage(requireContext(), state?.message, state?.code ?: -1))
            })
        viewModel.refreshSubject.onNext(0)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposables()
    }

    /** One book of the topic; its item id is the book id. */
    class TopicBookAdapter : BaseQuickAdapter<TopicBook, BaseViewHolder>(R.layout.topic_list_item, ArrayList()) {
        override fun getItemId(position: Int): Long = (getItem(position)?.bookId ?: 0).toLong()

        override fun convert(helper: BaseViewHolder, item: TopicBook) {
            Glide.with(helper.itemView.context).load(item.cover?.vert ?: "")
                .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                .transition(ImageOptions.transition())
                .into(helper.getView<ImageView>(R.id.topic_item_cover))
            helper.setText(R.id.topic_item_name, item.name)
                .setText(R.id.topic_item_intro, item.shortIntro.ifEmpty { item.intro })
                .setText(R.id.topic_item_author, item.authorName)
                .addOnClickListener(R.id.topic_item_shelf_group)
        }
    }
}
