/*
 * Shows the paged list of records for one batch. onAttach reads the book and batch ids, builds and
 * attaches the view model, and requests the first page by emitting 0 on loadingSubject.
 * pageSubject then delivers RecordState values. The subscription made in onViewCreated renders
 * them on the main thread into the adapter, the status layout and the load-more footer. Retry and
 * load-more both emit on loadingSubject again, so every page arrives through that same
 * subscription.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable

class BatchSubscribeLogFragment : Fragment() {
    /**
     * Built on first access, which happens in onAttach after the ids are read, so it captures the
     * argument values; if it were touched earlier, both ids would stay 0 inside it.
     */
    private val mViewModel by lazy {
        BatchSubscribeLogViewModel(
                bookId = bookId,
                batchId = batchId,
                store = AppInjector.createBaseStore()
        )
    }
    /**
     * Holds only the current view's page subscription; it is cleared in onDestroyView and refilled
     * in the next onViewCreated.
     */
    private val disposables = CompositeDisposable()

    private var bookId = 0
    private var batchId = 0
    private lateinit var mAdapter: RecordDetailAdapter
    private lateinit var mToolbar: Toolbar
    private lateinit var mStatusLayout: NewStatusLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mStateHelper: StatusLayoutObserver

    /** The same view model, list adapter and state views under the names the shared listeners use. */
    val viewModel: BatchSubscribeLogViewModel get() = mViewModel
    val adapter: RecordDetailAdapter get() = mAdapter
    val stateHelper: StatusLayoutObserver get() = mStateHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, or with a key absent, the matching id stays 0.
        arguments?.let {
            bookId = it.getInt("book_id")
            batchId = it.getInt("batch_id")
        }
        // Paired with detach in onDetach, so the view model spans the whole attachment, across any
        // view recreation in between.
        mViewModel.attach()
        // Request the first page
        mViewModel.loadingSubject.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.batch_subscribe_log_frag, container, false)
    }

    override fun onDestroyView() {
        // Stops rendering into views that are about to be released.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar = view.findViewById(R.id.toolbar)
        mStatusLayout = view.findViewById(R.id.batch_log_statuslayout)
        mRecyclerView = view.findViewById(R.id.batch_log_list)

        mAdapter = RecordDetailAdapter(R.layout.item_record_detail)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)

        mStateHelper = StatusLayoutObserver(mStatusLayout).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_order_list_empty))
            // Retry emits 0 again, the same request value as the first load.
            showErrorWithRetry(getString(R.string.state_error), View.OnClickListener {
                mViewModel.loadingSubject.onNext(0)
            })
        }

        mToolbar.setNavigationOnClickListener { activity?.finish() }

        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Sends the number of rows already shown, for example 20 once rows 0 to 19 are
                // loaded, as the next request value.
                mViewModel.loadingSubject.onNext(mAdapter.data.size)
            }
        }, mRecyclerView)
        // hide stops the subject from being cast back and fed from here, and observeOn moves all
        // view updates onto the main thread.
        disposables.add(mViewModel.pageSubject
            .hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                when(it) {
                    is DefaultRecordState -> {
                        // DefaultRecordState marks a failed fetch. With no rows, the whole screen
                        // shows the error with retry; otherwise only the load-more footer reports
                        // the failure.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showError()
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }
                    is Success -> {
                        val data = it.data
                        mAdapter.addData(data)
                        // Rows are appended before this check, so an empty page after earlier rows
                        // still shows content.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                        }

                        // An empty page ends paging; any non-empty page keeps load-more enabled.
                        if (data.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                }
            }
            .subscribe())
    }
}
