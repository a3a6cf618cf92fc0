/*
 * Shows a paged list of book topics with swipe-to-refresh and load-more. The view model emits
 * BookTopicSelection states through results, and this fragment renders them into the adapter and
 * refresh layout. BookTopicLoadListener pushes offsets back into the view model. Data flows from
 * offsets through the repository to results and then to the UI.
 */
package com.evbetor.app.ui.booktopic

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.AppInjector
import app.binding.BookTopicFragmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import statusbar.setLightStatusBar

class BookTopicFragment : Fragment() {

    /**
     * Created on first access, which is in onAttach.
     */
    internal val viewModel by lazy {
        BookTopicViewModel(AppInjector.createSettingRepository())
    }

    private var binding: BookTopicFragmentBinding? = null
    internal val adapter by lazy {
        BookTopicAdapter()
    }

    private val disposables by lazy { CompositeDisposable() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This first access builds the view model and its offsets subscription, so offset 0 loads
        // at once; results keeps the latest state until the view subscribes.
        viewModel.offsets.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The latest state is replayed on subscribe, and observeOn moves handling to the main
        // thread scheduler, which by default posts it to run later rather than inside this call.
        val disposable = viewModel.results.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            when (result) {
                is SuccessResult -> {
                    result.item.let {
                        // When a load-more is in progress the page is appended; otherwise it came
                        // from a refresh and replaces the list.
                        if (adapter.isLoading) {
                            adapter.addData(it)
                        } else {
                            adapter.setNewData(it)
                            binding!!.refreshLayout.isRefreshing = false
                        }
                        // An empty page ends paging; for example, a request at offset 20 that
                        // returns nothing calls loadMoreEnd.
                        if (it.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                }
                // This is the starting state from startWith, so the spinner shows during the first
                // load.
                BookTopicSelectionItem.empty -> {
                    binding!!.refreshLayout.isRefreshing = true
                }
                // The first page came back empty, so the list is cleared and the common empty
                // layout is shown.
                BookTopicSelectionItem.loaded -> {
                    binding!!.refreshLayout.isRefreshing = false
                    adapter.setNewData(null)
                    adapter.isUseEmpty(true)
                    adapter.setEmptyView(R.layout.layout_empty_common, binding!!.bookTopicList)
                }
                is ErrorResult -> {
                    // A failed page only marks load-more as failed and keeps the rows already
                    // shown.
                    if (adapter.isLoading) {
                        adapter.loadMoreFail()
                    } else {
                        binding!!.refreshLayout.isRefreshing = false
                        adapter.isUseEmpty(true)
                        adapter.setEmptyView(R.layout.layout_error_common, binding!!.bookTopicList)
                    }
                }
                else -> {
                }
            }
        }.subscribe()
        disposables.add(disposable)

        binding = BookTopicFragmentBinding.bind(inflater.inflate(R.layout.book_topic_frag, container, false))
        requireActivity().window.setLightStatusBar(true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, and clear() leaves the CompositeDisposable usable
        // for the next onCreateView.
        binding = null
        viewModel.clearDisposables()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener(BookTopicBackClickListener(this))
        binding!!.bookTopicList.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The empty view stays off until a loaded or error state turns it on, so it does not flash
        // during the first load.
        adapter.isUseEmpty(false)
        binding!!.bookTopicList.adapter = adapter
        adapter.run {
            setEnableLoadMore(true)
            // One listener class serves both load-more and pull-to-refresh.
            setOnLoadMoreListener(BookTopicLoadListener(this@BookTopicFragment), binding!!.bookTopicList)
        }

        binding!!.refreshLayout.setOnRefreshListener(BookTopicLoadListener(this))

        binding!!.bookTopicList.addOnItemTouchListener(FragmentItemClickListener(this, 16))
        binding!!.bookTopicList.addItemDecoration(EpoxySpacingDecoration(11))
    }
}
