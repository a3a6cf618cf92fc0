/*
 * Shows the reading-history list with pull-to-refresh, load-more paging and loading, empty and
 * error states. The view model is asked for the first page in onAttach. onViewCreated then wires
 * up the list, the listeners and the status layout, and subscribes to the view model's subject,
 * which replays the latest result. Each result either replaces or extends the adapter's data,
 * depending on whether a load-more was in progress, and onDestroyView drops both the pending
 * requests and the subscription.
 */
package com.evbetor.app.ui.user.readlog

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookHistoryBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.splash.SplashFunctionAdapter
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.bookstore.model.BookListPage
import app.bookstore.model.AudioBookItem
import app.bookstore.model.PagedResult
import io.reactivex.android.schedulers.AndroidSchedulers
import uistate.ComponentStateSuccess
import uistate.ErrorState
import uistate.LoadResult
import uistate.LoadingState
import uistate.SuccessState

class BookHistoryFragment : Fragment() {

    val mAdapter: BookHistoryAdapter by lazy { BookHistoryAdapter(requireContext()) }
    val mViewModel: BookHistoryViewModel by lazy { BookHistoryViewModel(AppInjector.createRankStore()) }
    private val mDisposables: CompositeDisposable by lazy{CompositeDisposable()}
    lateinit var mStateHelper: StatusLayoutObserver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The request starts before the view exists, and the BehaviorSubject keeps the result
        // until onViewCreated subscribes.
        mViewModel.page = 0
        mViewModel.requestHistory()
    }

    private lateinit var mBinding: BookHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = BookHistoryBinding.bind(inflater.inflate(R.layout.book_history_frag,container,false))
        return mBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing both here stops results from reaching the binding after its view is gone, and
        // onViewCreated subscribes again when a new view is built.
        mViewModel.clearDisposables()
        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(BookHistoryClickListener(this, 0))

        mBinding.bookHistoryList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.bookHistoryList.addItemDecoration(BookHistoryItemDecoration())
        mBinding.bookHistoryList.adapter = mAdapter
        mAdapter.bindToRecyclerView(mBinding.bookHistoryList)
        // Keeps the load-more footer from triggering when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(BookHistoryLoadListener(this), mBinding.bookHistoryList)
        mBinding.bookHistoryRefresh.setOnRefreshListener(BookHistoryLoadListener(this))
        mBinding.bookHistoryList.addOnItemTouchListener(FragmentItemClickListener(this, 22))

        mStateHelper = StatusLayoutObserver(mBinding.bookHistoryStatus)
        val emptyDesc: String = getString(R.string.state_empty)
        mStateHelper.setEmptyImageAndDesc(R.drawable.img_shelf_empty, emptyDesc)
        mStateHelper.showErrorWithRetry(getString(R.string.state_error), BookHistoryClickListener(this, 1))

        // Renders each load result the view model publishes, on the main thread.
        mDisposables.add(mViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(SplashFunctionAdapter(1) { result: Any? -> result as LoadResult<*>
    val state = result.state
    // Any finished state stops the refresh spinner, and only a loading result leaves it running.
    if (state !is LoadingState) {
        mBinding.bookHistoryRefresh.isRefreshing = false
    }
    when (state) {
        is SuccessState -> {
            mStateHelper.showContent()
            mBinding.bookHistoryRefresh.isRefreshing = false
            val data = result.data as PagedResult<AudioBookItem>?
            if (mAdapter.isLoading) {
                data?.items?.let { it1 -> mAdapter.addData(it1) }
            } else {
                mAdapter.setNewData(data?.items)
            }
            // A next of -1 marks the last page, so the footer shows the end instead of asking for
            // more.
            if (data?.next == -1) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
        // ComponentStateSuccess is matched by equality rather than by type, and it shows the empty
        // view.
        ComponentStateSuccess -> {
            mStateHelper.showEmpty()
        }
        is ErrorState -> {
            // A failed load-more only marks the footer as failed and keeps the rows already
            // loaded, while other failures show the full error view with its retry button.
            if (mAdapter.isLoading) {
                mAdapter.loadMoreFail()
            } else {
                mStateHelper.showError()
            }
        }
    }
}).subscribe())
    }
}
